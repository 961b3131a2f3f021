/*
 * Composes chat widgets on their own in a bare ComponentActivity and checks what they show for a
 * given payload. It also checks the sponsored deal matcher directly. Payloads are JSON or text,
 * the way a reply's fenced block would pass them. The assertions use exact texts, including titles
 * shown in uppercase and bullet-prefixed lines. The rule chain registers ComponentActivity with
 * the package manager before the compose rule launches it. The matcher tests draw indexes from a
 * counter shared by all tests, because the matcher keeps its last deal index for the whole
 * process.
 */
package com.dordalio.app.ui.chat.widgets

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.width
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.data.monetization.SponsoredDealsKt
import com.dordalio.app.data.monetization.SponsoredMatcher
import com.dordalio.app.ui.chat.MarkdownText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ChatWidgetsTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    // The compose rule launches ComponentActivity, which the app manifest doesn't name.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    /**
     * Each text must match a whole node text exactly, with no substring matching.
     */
    private fun shows(vararg texts: String) = texts.forEach { compose.onNodeWithText(it).assertExists() }

    @Test
    fun statGridShowsEachStatsValueDeltaLabelAndDescription() {
        compose.setContent {
            // The bare 7 among the items must not stop the other two from showing, and the second
            // item has no delta or description.
            StatGrid("""{"items": [{"value": "42%", "label": "Growth", "delta": "+5%", "description": "Quarter on quarter"}, 7, {"value": "1.2k", "label": "Users"}]}""")
        }
        shows("42%", "+5%", "Growth", "Quarter on quarter", "1.2k", "Users")
    }

    @Test
    fun compareCardsShowEachSideItsPointsAndTheVerdict() {
        compose.setContent {
            // The title shows in uppercase. Both a features list and a specs map become bullet
            // lines, with specs written as "key: value".
            CompareCards("""{"title": "Phones", "items": [{"name": "Pixel", "price": "$599", "features": ["Clean Android"]}, {"name": "iPhone", "specs": {"Battery": "20h"}}], "verdict": "Pixel for value"}""")
        }
        shows("PHONES", "Pixel", "$599", "\u2022 Clean Android", "iPhone", "\u2022 Battery: 20h", "Pixel for value")
    }

    @Test
    fun prosConsCardShowsTitleAndBothColumns() {
        // A blank entry sits among the pros; the title shows in uppercase above both column
        // headings.
        compose.setContent { ProsConsCard("""{"title": "Remote work", "pros": ["No commute", " "], "cons": ["Isolation"]}""") }
        shows("REMOTE WORK", "Advantages & Strengths", "No commute", "Trade-offs & Considerations", "Isolation")
    }

    @Test
    fun tabsCardShowsTheFirstTabThenTheTappedOne() {
        // The payload is a bare array of tabs, and the first tab's content shows before any tap.
        compose.setContent { TabsCard("""[{"title": "Setup", "content": "Install it"}, {"title": "Usage", "content": "Run it"}]""") }
        shows("Setup", "Usage", "Install it")
        compose.onNodeWithText("Usage").performClick()
        shows("Run it")
        compose.onNodeWithText("Install it").assertDoesNotExist()
    }

    @Test
    fun visualFlowNumbersStepsFromJsonAndFromAnArrowLine() {
        // parseFlow returns the title paired with its steps. An arrow line has no title, and each
        // of its steps has an empty description.
        assertEquals(
            "" to listOf(FlowStep("Plan", ""), FlowStep("Build", ""), FlowStep("Ship", "")),
            parseFlow("Plan -> Build -> Ship"),
        )
        // Steps can be objects or bare strings, and each is numbered from 1.
        compose.setContent { VisualFlow("""{"title": "Release", "steps": [{"title": "Branch", "description": "cut from main"}, "Tag"]}""") }
        shows("RELEASE", "1", "Branch", "cut from main", "2", "Tag")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so cells of different lengths differ
    fun aMarkdownTableLinesUpItsColumnsAcrossRowsAndFillsAShortRow() {
        // The last row has one cell for a two-column table.
        compose.setContent { MarkdownText("| Plan | Price |\n|---|---|\n| Free for one user on one device | \$0 |\n| Pro |") }
        fun bounds(text: String) = compose.onNodeWithText(text).getBoundsInRoot()
        // The long first cell does not push the second column: the header and the body cell start
        // at the same x.
        assertEquals(bounds("Price").left, bounds("\$0").left)
        // The short text "Pro" takes the column's full width, the same as the header "Plan".
        assertEquals(bounds("Plan").width, bounds("Pro").width)
    }

    /**
     * Walks the view tree depth first, so WebViews come back in layout order.
     */
    private fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view) else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun codeRunnerLoadsTheScriptInAPageAndHtmlAsItIs() {
        compose.setContent {
            Column {
                CodeRunner("console.log(6 * 7)", "javascript")
                CodeRunner("<h1>Hi</h1>", "html")
            }
        }
        // Waits for the composition, so both WebViews exist before the tree is walked.
        compose.waitForIdle()
        // In column order, the first WebView is the script runner and the second the HTML one.
        val (js, html) = webViews(compose.activity.window.decorView)
        assertTrue(js.settings.javaScriptEnabled)
        assertTrue(shadowOf(js).webViewClient is CodeRunnerWebViewClient)
        val page = shadowOf(js).lastLoadDataWithBaseURL
        assertEquals("text/html", page.mimeType)
        // The script is wrapped in a script tag, on lines of its own, inside an HTML page.
        assertTrue(page.data, page.data.contains("<script>\nconsole.log(6 * 7)\n</script>"))

        // HTML is loaded exactly as given, with JavaScript off.
        assertFalse(html.settings.javaScriptEnabled)
        assertEquals("<h1>Hi</h1>", shadowOf(html).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun matcherPicksTheBestDealAndNoneForShortBlacklistedOrUnrelatedReplies() {
        // A fresh index above any index an earlier test used.
        val index = nextIndex()
        val hosting = "To deploy the backend, put it in a docker container on a cloud server."
        // Two words are too short for any deal.
        assertNull(SponsoredMatcher.INSTANCE.match("docker cloud", index))
        // Hosting words that would otherwise qualify still get no deal here, which matches the
        // blacklisted case in the test's name.
        assertNull(SponsoredMatcher.INSTANCE.match("Dear sir, please deploy my docker backend to the cloud today.", index))
        assertNull(SponsoredMatcher.INSTANCE.match("The mitochondria is the powerhouse of the cell, as biology says.", index))
        // The hosting reply scores for the hosting campaign at this index.
        assertEquals("dev-digitalocean-credits", SponsoredDealsKt.matchSponsoredDeal(hosting, index)?.id)
        // The next reply is too close to the one that got a deal.
        assertNull(SponsoredDealsKt.matchSponsoredDeal(hosting, index + 1))
        // On equal scores the earlier campaign wins: "tv" + "smart tv" and "tv" + "wall mount" both score 3.
        assertEquals("gadget-hdmi-cable", SponsoredDealsKt.matchSponsoredDeal("Pick a smart tv and a wall mount for the tv.", index + 2)?.id)
    }

    companion object {
        // The matcher keeps the last index that got a deal for the whole process, so each test
        // takes indexes above every earlier one.
        private var last = 1_000_000
        /**
         * Steps of 100 keep every test far past the gap after any deal an earlier test left
         * behind; the first index handed out is 1,000,100.
         */
        fun nextIndex(): Int = (last + 100).also { last = it }
    }
}
