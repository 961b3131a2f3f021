package com.dordalio.app.ui.chat

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.dordalio.app.AppRule
import com.dordalio.app.MainActivity

// A user's hands on the chat screen of the running app (AppRule): start, read, tap, type.

/** Leaves out the closed drawer's nodes, which lie left of the screen. */
val onScreen = SemanticsMatcher("on screen") { it.boundsInRoot.left >= 0f }

/** Starts MainActivity as the launcher does (signed in first, if asked) and waits for the config. */
fun AppRule.startChat(signedIn: Boolean = false): ActivityScenario<MainActivity> {
    if (signedIn) backend.signIn()
    val scenario = launch()
    waitUntil { viewModel.config.fetchedAt > 0 }
    settle()
    return scenario
}

fun AppRule.shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

fun AppRule.node(text: String): SemanticsNodeInteraction = compose.onNodeWithText(text, substring = true)

fun AppRule.count(description: String) = compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().size

fun AppRule.tap(description: String) {
    compose.onNodeWithContentDescription(description).performClick()
}

val AppRule.composerField: SemanticsNodeInteraction get() = compose.onNode(hasSetTextAction())

/** Opens the composer's "+" sheet and taps one of its rows. */
fun AppRule.plus(row: String) {
    tap("Open actions menu")
    settle(500)
    node(row).performClick()
    settle(500)
}

fun AppRule.send(text: String) {
    composerField.performTextInput(text)
    tap("Send message")
}

/** Waits until the stand-in's reply has come in full. */
fun AppRule.awaitReply() = waitUntil { !viewModel.isStreaming && shown("answered by") }
