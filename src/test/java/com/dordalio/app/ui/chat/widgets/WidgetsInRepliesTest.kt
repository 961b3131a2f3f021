/*
 * Sends prompts holding fenced widget blocks through the running app and checks the widgets
 * rendered in the replies. The test server's reply quotes the prompt ("You said: “…”") and repeats
 * its blocks, so every block is drawn as its widget. ask() types and sends a prompt, then
 * awaitReply waits for the quote and a Regenerate button. The @Before step resets the deal
 * matcher's static index and launches the app, and each test then asks one or more questions.
 * Results are checked as composed text, as HTML loaded into WebViews, and as activities started
 * for deal links.
 */
package com.dordalio.app.ui.chat.widgets

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.app.MainActivity
import com.dordalio.app.data.monetization.SponsoredMatcher
import com.dordalio.app.ui.chat.onScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Widgets in the stand-in's replies, from the app's start: it answers a prompt's fenced blocks with the same blocks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class WidgetsInRepliesTest {
    @get:Rule val app = AppRule()
    /**
     * Kept so onActivity can reach the activity's view tree and its WebViews.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun freshMatcher() {
        // A new app process starts the deal matcher's last-shown index at -999; Robolectric runs every
        // test in one process and keeps that static, so each test starts it as a process start would.
        SponsoredMatcher::class.java.getDeclaredField("lastShownIndex").apply { isAccessible = true }.setInt(null, -999)
        // Launched directly, without startChat's extra settle; the config wait alone gates the
        // first ask.
        scenario = app.launch()
        app.waitUntil { app.viewModel.config.fetchedAt > 0 }
    }

    /** Types [prompt] into the composer, sends it, and waits until the reply quoting [quote] has finished. */
    private fun ask(prompt: String, quote: String = prompt) {
        app.compose.onNode(hasSetTextAction()).performTextInput(prompt)
        app.compose.onNodeWithContentDescription("Send message").performClick()
        awaitReply(quote)
    }

    private fun awaitReply(quote: String) = app.waitUntil {
        // After the first reply a Regenerate button is already on screen, so for later replies the
        // wait is gated by the quote alone.
        app.compose.onAllNodesWithText("You said: \u201C$quote\u201D", substring = true).fetchSemanticsNodes().isNotEmpty() &&
            app.compose.onAllNodesWithContentDescription("Regenerate").fetchSemanticsNodes().isNotEmpty()
    }

    private fun shows(text: String) = app.compose.onNodeWithText(text).assertExists()

    private fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view) else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun everyWidgetLanguageRendersItsWidgetInAReply() {
        // Each language's block and a text its widget shows from the payload.
        val blocks = mutableListOf<Triple<String, String, String?>>()
        // Adds one block per language alias with the same templates, so every alias is checked to
        // draw the same widget.
        fun group(vararg langs: String, payload: (String) -> String, shown: (String) -> String?) =
            langs.forEach { blocks += Triple(it, payload(it), shown(it)) }
        // A top-down graph; the diagram's "DIAGRAM · TD" header is checked separately below.
        group("mermaid", payload = { "graph TD\nA[$it from] --> B[$it to]" }, shown = { "$it to" })
        group("metric", "kpi", "stat", "stats", payload = { """{"items": [{"value": "42 $it", "label": "Growth"}]}""" }, shown = { "42 $it" })
        group("comparison", "vs", "compare", payload = { """{"items": [{"name": "$it left"}, {"name": "$it right"}]}""" }, shown = { "$it right" })
        group("proscons", payload = { """{"pros": ["$it pro"], "cons": ["$it con"]}""" }, shown = { "$it con" })
        group("tabbed", "tabs", payload = { """[{"title": "One", "content": "$it body"}]""" }, shown = { "$it body" })
        group("map", "location", payload = { """{"name": "$it place", "lat": 1.5, "lng": 2.5}""" }, shown = { "$it place" })
        group("web-preview", "browser", payload = { """{"url": "https://example.com/$it", "title": "$it page"}""" }, shown = { "$it page" })
        // Runner widgets show no text to match; their pages are checked through the WebViews
        // instead.
        group("js-run", payload = { "console.log('$it ran')" }, shown = { null })
        group("html-run", "preview", "sandbox", payload = { "<p>$it</p>" }, shown = { null })
        group("form", "prompt-form", payload = { """{"question": "$it question"}""" }, shown = { "$it question" })
        group("followup", payload = { "- $it chip" }, shown = { "$it chip" })
        // The clock shows its label in uppercase.
        group("clock", payload = { """{"zone": "UTC", "label": "$it city"}""" }, shown = { "$it CITY".uppercase() })
        group("product", "card", "graphic", payload = { """{"title": "$it title", "price": "9 EUR"}""" }, shown = { "$it title" })
        group("products", "showcase", "deals", "items", payload = { """{"products": [{"name": "$it name"}]}""" }, shown = { "$it name" })
        group("pipeline", "flow", "steps", payload = { """{"steps": ["$it first", "$it second"]}""" }, shown = { "$it second" })
        group("illustrated", "concepts", "pillars", payload = { """[{"title": "$it concept"}]""" }, shown = { "$it concept" })
        group("blocks", "visualizer", "fps", "bars", payload = { """[{"label": "$it bar", "value": 3}]""" }, shown = { "$it bar" })
        // The image points at the test server, and only the caption is checked.
        group("images", "gallery", payload = { """[{"url": "${app.backend.url}/none.png", "caption": "$it caption"}]""" }, shown = { "$it caption" })

        // All blocks go in one prompt, and only its first line is the quote to wait for.
        ask("Show each as its widget:\n" + blocks.joinToString("\n") { (lang, payload) -> "```$lang\n$payload\n```" }, "Show each as its widget:")

        // mapNotNull drops the runners' null texts.
        blocks.mapNotNull { it.third }.forEach(::shows)
        shows("DIAGRAM \u00b7 TD")
        var pages = emptyList<String>()
        scenario.onActivity { activity -> pages = webViews(activity.window.decorView).map { shadowOf(it).lastLoadDataWithBaseURL.data } }
        // The script runner wraps the script in a script tag on lines of its own.
        assertTrue(pages.toString(), pages.any { it.contains("<script>\nconsole.log('js-run ran')\n</script>") })
        // Each HTML alias loads its own payload exactly as given.
        assertTrue(pages.toString(), pages.containsAll(listOf("<p>html-run</p>", "<p>preview</p>", "<p>sandbox</p>")))
    }

    @Test
    fun aTappedFollowupChipIsSentAndAnswered() {
        ask("Give me follow-up ideas about solar panels", "Give me follow-up ideas about solar panels")
        shows("SUGGESTED FOLLOW-UPS")
        // Tapping a follow-up chip sends its text as the next message, and its reply quotes it.
        app.compose.onNodeWithText("Give me an example of solar panels").performScrollTo().performClick()
        awaitReply("Give me an example of solar panels")
    }

    @Test
    fun aSubmittedPromptFormIsSentAndAnswered() {
        ask("Ask me this:\n```form\n{\"question\": \"Which plan?\", \"options\": [\"Basic\", \"Pro\"], \"submit\": \"Ask\"}\n```", "Ask me this:")
        // The form sends the chosen option, a colon, then the typed text, which gives "Pro: for a
        // team" below.
        app.compose.onNodeWithText("Pro").performScrollTo().performClick()
        app.compose.onNodeWithText("Type here").performTextInput("for a team")
        app.compose.onNodeWithText("Ask").performScrollTo().performClick()
        awaitReply("Pro: for a team")
    }

    @Test
    fun aReplyMatchingACampaignShowsItsDealWhichOpensItsLinkAndAnUnrelatedOneShowsNone() {
        // The reply's quote shows the prompt's blank lines as spaces, so the wait looks for that
        // form.
        ask(violin, violin.replace("\n\n", " "))
        app.compose.onAllNodesWithText("Learn more \u2197").assertCountEquals(0)
        // A hosting request matches a campaign, and its deal card appears under the reply.
        ask("I need web hosting for my website with a domain")
        shows("Hostinger Premium Web Hosting \u2014 Free Domain & 24/7 SSL")
        app.compose.onAllNodesWithText("Learn more \u2197").assertCountEquals(1)
        app.compose.onNodeWithText("Learn more \u2197").performScrollTo().performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The card's link opens as an ACTION_VIEW intent on its web address.
        assertEquals("https://www.hostinger.in", opened.dataString)

        // A later reply gets its own deal; both stay with their replies when the list scrolls them away and back.
        ask("Is a VPN worth it for privacy on public wifi?")
        val deals = listOf("Hostinger Premium Web Hosting \u2014 Free Domain & 24/7 SSL", "NordVPN Ultra-Fast Encrypted Browsing \u2014 68% Off + 3 Months Free")
        val list = app.compose.onNode(hasScrollToIndexAction() and onScreen)
        // Scrolling to the long first reply pushes both deal cards out of composition, so neither
        // node exists until they are scrolled back.
        list.performScrollToNode(hasText(violin))
        deals.forEach { app.compose.onAllNodesWithText(it).assertCountEquals(0) }
        deals.forEach { list.performScrollToNode(hasText(it)) }
    }

    /**
     * Twelve repeated paragraphs make the first reply tall enough to fill the screen.
     */
    private val violin = "Tell me about the history of the violin" + "\n\nfrom its makers in Cremona".repeat(12)
}
