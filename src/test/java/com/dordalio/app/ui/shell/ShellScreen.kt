package com.dordalio.app.ui.shell

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.dordalio.app.AppRule

// Reading and driving the running MainActivity's screen. The closed drawer stays composed off
// screen to the left, so "shown" means laid out on screen.

private fun onScreen(node: SemanticsNode) = node.boundsInRoot.left >= 0f && node.boundsInRoot.width > 0f

fun AppRule.shown(text: String) =
    compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().any(::onScreen)

fun AppRule.waitShown(text: String) = waitUntil { shown(text) }

fun AppRule.waitGone(text: String) = waitUntil { !shown(text) }

fun AppRule.click(node: SemanticsNode) =
    compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()

/** Taps the chat header's sidebar toggle (it carries no label): the top-left control on screen. */
fun AppRule.openDrawer() {
    click(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter(::onScreen)
        .minBy { it.boundsInRoot.top + it.boundsInRoot.left })
    waitShown("Recent")
}

/** Wide screens: taps the rail's wordmark, which unfolds the sidebar panel. */
fun AppRule.expandPanel() {
    click(compose.onAllNodes(hasClickAction() and hasContentDescription("DordaLio")).fetchSemanticsNodes()
        .minBy { it.boundsInRoot.left })
    waitShown("Recent")
}
