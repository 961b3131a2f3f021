/*
 * Robolectric tests of the theme layer: how withAccent swaps a palette's accent tokens, how
 * SmaxTheme turns its mode, step and accent arguments into the palette, Material colours and body
 * text style its content reads, and whether each custom mark and icon paints in the colour it is
 * given. Native graphics mode is needed so captureToImage returns real drawn pixels.
 */
package com.dordalio.app.ui.theme

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dordalio.app.ui.withComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeRulesTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    @Test
    fun accentReplacesTheFourAccentTokensAndAnUnknownIdKeepsThePalette() {
        val blue = Color(0xFF3B82F6)
        // Dark palettes get alpha 0.14 for accentSubtle and 0.35 for accentBorder; the light case
        // below expects 0.10 and 0.30.
        assertEquals(
            SmaxDarkPalette.copy(
                accent = blue, onAccent = Color.White,
                accentSubtle = blue.copy(alpha = 0.14f), accentBorder = blue.copy(alpha = 0.35f),
            ),
            SmaxDarkPalette.withAccent("Blue"),
        )
        val cyan = Color(0xFF0891B2)
        assertEquals(
            SmaxLightPalette.copy(
                accent = cyan, onAccent = Color.White,
                accentSubtle = cyan.copy(alpha = 0.10f), accentBorder = cyan.copy(alpha = 0.30f),
            ),
            SmaxLightPalette.withAccent("cyan"),
        )
        // assertSame, not assertEquals: a null, "monochrome" or unrecognised id must hand back the
        // very same palette instance.
        for (id in listOf(null, "monochrome", "teal")) assertSame(SmaxDarkPalette, SmaxDarkPalette.withAccent(id))
    }

    @Test
    fun themeAppliesModeAccentHighContrastAndFontStep() {
        // Mode and step are snapshot state, so changing them later recomposes SmaxTheme, and each
        // change needs waitForIdle before the captured values are read.
        var mode by mutableIntStateOf(2)
        var step by mutableIntStateOf(0)
        lateinit var palette: SmaxPalette
        lateinit var body: TextStyle
        var primary = Color.Unspecified
        compose.setContent {
            SmaxTheme(mode, step, "rose", disableServerStyles = true) {
                palette = smaxColors()
                body = LocalTextStyle.current
                primary = MaterialTheme.colorScheme.primary
            }
        }
        compose.waitForIdle()
        val rose = SmaxDarkPalette.withAccent("rose")
        // Expected: the dark rose palette with border raised to borderStrong and textSecondary to
        // textPrimary.
        assertEquals(rose.copy(border = rose.borderStrong, textSecondary = rose.textPrimary), palette)
        assertEquals(Color(0xFFF43F5E), primary)
        // Body text scales with the step: step 0 gives 15 × 0.94 = 14.1 sp over a 22.56 sp line
        // height, while step 5, like step 1, falls back to scale 1.
        for ((s, scale) in listOf(0 to 0.94f, 1 to 1f, 2 to 1.1f, 5 to 1f)) {
            step = s
            compose.waitForIdle()
            assertEquals(15f * scale, body.fontSize.value, 0.001f)
            assertEquals(24f * scale, body.lineHeight.value, 0.001f)
        }
        mode = 1
        compose.waitForIdle()
        assertFalse(palette.isDark)
        // Mode 1 switches to the light palette, whose rose accent is a different shade from the
        // dark one.
        assertEquals(Color(0xFFE11D48), palette.accent)
        assertEquals(palette.borderStrong, palette.border)
    }

    @Test
    fun marksAndIconsDrawInTheirColours() {
        val red = Color(0xFFFF0000)
        val background = Color(0xFF0000FF)
        compose.setContent {
            SmaxTheme(mode = 2) {
                Row {
                    NewChatMark(24.dp, red, Modifier.testTag("newChat"))
                    SettingsMark(24.dp, red, Modifier.testTag("settings"))
                    CreativeStudioMark(24.dp, red, background, Modifier.testTag("studio"))
                    AgentsMark(24.dp, red, background, Modifier.testTag("agents"))
                    ProjectsMark(24.dp, red, background, Modifier.testTag("projects"))
                    SidebarToggleMark(24.dp, red, true, Modifier.testTag("toggle"))
                    Icon(SmaxIcons.Person, null, Modifier.size(24.dp).testTag("icon"), tint = red)
                }
            }
        }
        for (tag in listOf("newChat", "settings", "studio", "agents", "projects", "toggle", "icon")) {
            val pixels = compose.onNodeWithTag(tag).captureToImage().toPixelMap()
            // Counts strongly red pixels (red above 0.6, green below 0.2); the blue background has
            // no red, so only the mark's own strokes are counted.
            val reds = (0 until pixels.width).sumOf { x -> (0 until pixels.height).count { y -> pixels[x, y].red > 0.6f && pixels[x, y].green < 0.2f } }
            // More than 10 such pixels shows the mark drew in its colour.
            assertTrue("$tag draws nothing in its colour", reds > 10)
        }
    }
}
