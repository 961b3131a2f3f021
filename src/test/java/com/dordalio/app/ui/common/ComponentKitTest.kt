/*
 * Renders the shared Smax components and the chat dialogs on their own, inside a themed Column,
 * under Robolectric with native graphics, and drives them through Compose semantics. Each test
 * builds its content once through kit and records callback effects in local lists or counters.
 * Between assertions it flips mutableStateOf variables so that recomposition shows the changed
 * state. Taps are checked by the order they land in a list, so the order of the performClick calls
 * is part of each assertion. Native graphics mode is what lets captureToImage return real pixels
 * for the drawing check.
 */
package com.dordalio.app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.dordalio.app.data.config.ReleaseInfo
import com.dordalio.app.ui.chat.ConfirmDialog
import com.dordalio.app.ui.chat.UpgradeDialog
import com.dordalio.app.ui.theme.SmaxTheme
import com.dordalio.app.ui.withComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComponentKitTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    /**
     * Every test's content goes inside the theme and a Column so the pieces stack vertically. The
     * compose rule accepts setContent once per test, so each test calls kit exactly once and
     * changes state afterwards instead.
     */
    private fun kit(content: @Composable () -> Unit) = compose.setContent { SmaxTheme(mode = 2) { Column { content() } } }

    @Test
    fun settingsPiecesDrawAndReportTapsAndTheSwitchToggles() {
        val taps = mutableListOf<String>()
        // This is kept in snapshot state so that assigning it from the switch's callback
        // recomposes the switch with the new value. A plain var would change without the switch
        // redrawing.
        var checked by mutableStateOf(false)
        kit {
            SmaxTopBar("Aura", "Talk to Lumen", action = { taps += "settings" })
            SectionLabel("Account")
            SettingsRow("Version", value = "2.5.4 · 254", onClick = { taps += "row" })
            SettingsRow("Endpoint", "Production", trailing = { SmaxPill("Edit") { taps += "trailing" } })
            SmaxDivider()
            SettingsSwitch("Send on Enter", "Press the keyboard action to send", checked) { checked = it }
            Row {
                SmaxPill("Sign in") { taps += "pill" }
                BrandMark(40.dp)
            }
        }
        // The label is passed as "Account" but found as "ACCOUNT", so SectionLabel shows its text
        // upper-cased.
        compose.onNodeWithText("ACCOUNT").assertExists()
        compose.onNodeWithText("2.5.4 · 254").assertExists()
        // The top bar's action has no text, so it is found by its content description.
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Version").performClick()
        compose.onNodeWithText("Sign in").performClick()
        compose.onNodeWithText("Edit").performClick()
        // The expected order follows the clicks above, not the declaration order: the trailing
        // Edit pill is declared before Sign in but tapped after it.
        assertEquals(listOf("settings", "row", "pill", "trailing"), taps)

        // The switch is the only toggleable node. It starts off because checked is false, and one
        // click turns it on through the onChange lambda that writes checked.
        compose.onNode(isToggleable()).assertIsOff().performClick().assertIsOn()
        assertTrue(checked)
        compose.onNode(isToggleable()).performClick().assertIsOff()

        // This samples every fourth pixel in both directions and collects the distinct colours. A
        // root that drew nothing, or only a background, would give one or very few colours, so
        // more than three is required.
        val pixels = compose.onRoot().captureToImage().toPixelMap()
        val colours = (0 until pixels.width step 4).flatMap { x -> (0 until pixels.height step 4).map { y -> pixels[x, y] } }.toSet()
        assertTrue("the kit draws nothing", colours.size > 3)
    }

    @Test
    fun primaryButtonClicksOnlyWhenEnabledAndNotBusy() {
        var clicks = 0
        var busy by mutableStateOf(false)
        var enabled by mutableStateOf(true)
        kit {
            SmaxPrimaryButton("Continue", enabled = enabled, busy = busy) { clicks++ }
            // The ghost button adds 10 per click, so its clicks can be told apart from the primary
            // button's single increments in the same counter.
            SmaxGhostButton(text = "Cancel") { clicks += 10 }
        }
        compose.onNodeWithText("Continue").performClick()
        assertEquals(1, clicks)
        busy = true
        // While busy is true the click is ignored, so the count stays at 1.
        compose.onNodeWithText("Continue").performClick()
        assertEquals(1, clicks)
        // busy is cleared before enabled is set false, so this step tests the disabled state
        // alone.
        busy = false
        enabled = false
        compose.onNodeWithText("Continue").performClick()
        assertEquals(1, clicks)
        compose.onNodeWithText("Cancel").performClick()
        // The total is 1 from the primary button plus 10 from the ghost button.
        assertEquals(11, clicks)
    }

    @Test
    fun chatBannersShowHideAndReportDismissInstallAndSkip() {
        val taps = mutableListOf<String>()
        var offline by mutableStateOf(true)
        var release by mutableStateOf(ReleaseInfo(30, "2.6.0", null, null, 42.6, false, 1, "Faster replies", ""))
        // When progress is null, no download is under way and the banner offers Update now and Not
        // now. Once it holds a Float, a progress line replaces the install button.
        var progress by mutableStateOf<Float?>(null)
        kit {
            OfflineBanner(offline)
            AnnouncementBar("Maintenance tonight") { taps += "dismiss" }
            UpdateBanner(release, progress, null, { taps += "install" }, { taps += "skip" })
        }
        val offlineText = "Offline \u2014 replies resume when you reconnect"
        compose.onNodeWithText(offlineText).assertExists()
        // substring is needed because the ready line carries more text around the version.
        compose.onNodeWithText("2.6.0 is ready", substring = true).assertExists()
        compose.onNodeWithText("43 MB").assertExists()
        compose.onNodeWithContentDescription("Dismiss").performClick()
        compose.onNodeWithText("Update now").performClick()
        compose.onNodeWithText("Not now").performClick()
        assertEquals(listOf("dismiss", "install", "skip"), taps)

        offline = false
        compose.onNodeWithText(offlineText).assertDoesNotExist()
        // A mandatory release loses its Not now choice, so it can no longer be skipped.
        release = release.copy(mandatory = true)
        compose.onNodeWithText("Not now").assertDoesNotExist()
        progress = 0.456f
        // 0.456 is shown as 45%, so the percentage is truncated, not rounded; rounding would give
        // 46%.
        compose.onNodeWithText("Downloading\u2026 45%").assertExists()
        compose.onNodeWithText("Update now").assertDoesNotExist()
    }

    @Test
    fun dialogActionsRunThenDismissAndTheirCancelOnlyDismisses() {
        val calls = mutableListOf<String>()
        var dialog by mutableStateOf("confirm")
        kit {
            // An empty string matches no branch, so clearing dialog from onDismiss removes the
            // dialog from composition. Each step sets dialog again before it interacts.
            when (dialog) {
                "confirm" -> ConfirmDialog(
                    title = "Clear chat history?",
                    message = "Every local conversation will be deleted from this device.",
                    confirmText = "Delete all",
                    onConfirm = { calls += "confirm" },
                    onDismiss = { calls += "dismiss"; dialog = "" },
                )
                "default" -> ConfirmDialog("Sure?", "This can't be undone.", onConfirm = {}, onDismiss = {})
                "upgrade" -> UpgradeDialog(null, { calls += "upgrade" }, { calls += "dismiss"; dialog = "" })
            }
        }
        compose.onNodeWithText("Delete all").performClick()
        // Confirming runs onConfirm and then onDismiss, so the dialog closes itself after its
        // action.
        assertEquals(listOf("confirm", "dismiss"), calls)
        dialog = "confirm"
        compose.onNodeWithText("Cancel").performClick()
        // Cancel adds only "dismiss"; onConfirm is not called.
        assertEquals(listOf("confirm", "dismiss", "dismiss"), calls)
        dialog = "default"
        // Without a confirmText argument, the confirm button reads Confirm.
        compose.onNodeWithText("Confirm").assertExists()

        calls.clear()
        dialog = "upgrade"
        compose.onNodeWithText("PRO Plan Required").assertExists()
        compose.onNodeWithText("This model is reserved for PRO accounts.").assertExists()
        compose.onNodeWithText("Upgrade").performClick()
        // With null as its first argument, UpgradeDialog shows the PRO text, and Upgrade runs the
        // upgrade callback and then dismisses.
        assertEquals(listOf("upgrade", "dismiss"), calls)
        dialog = "upgrade"
        compose.onNodeWithText("Not now").performClick()
        // Not now only dismisses; the upgrade callback does not run.
        assertEquals(listOf("upgrade", "dismiss", "dismiss"), calls)
    }
}
