/*
 * Turns the payload of a chat reply's widget block into Compose cards. The shared helpers come
 * first. parseJson tries the payload as a JSON object and then as an array. The text, array, items
 * and strings extensions pick the first usable value among several accepted key names, and text
 * ignores blank values and the literal word null. lines is the plain-text fallback. Each widget
 * caches its parse with remember on the payload, so parsing reruns only when the payload changes.
 * Most widgets share WidgetCard, Caption and ActionChip for their frame, header and button.
 */
package com.dordalio.app.ui.chat.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.dordalio.app.data.monetization.SponsoredCampaigns
import com.dordalio.app.data.monetization.SponsoredDeal
import com.dordalio.app.data.monetization.SponsoredDealsKt
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.SmaxPalette
import com.dordalio.app.ui.theme.smaxColors
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

// The chat widgets written in Kotlin. Each reads its fenced block's payload leniently, the way the
// Java widgets in ChatWidgetsKt.java do: JSON when it parses, else plain lines, and draws nothing
// (or only what it found) when the payload holds no data.

/** The payload as a JSON object or array, or null when it is neither. */
internal fun parseJson(payload: String): Any? {
    // Trimmed so the whitespace and newlines around a fenced block do not affect the parse.
    val text = payload.trim()
    // An object is tried first, then an array. Each constructor throws on text that is not that
    // JSON shape, and runCatching turns the throw into null. So plain text such as "Plan -> Build"
    // yields null, and callers fall back to lines.
    return runCatching { JSONObject(text) }.getOrNull() ?: runCatching { JSONArray(text) }.getOrNull()
}

/** The first non-blank string among [keys]. */
internal fun JSONObject.text(vararg keys: String): String =
    keys.firstNotNullOfOrNull { key -> optString(key).takeIf { has(key) && it.isNotBlank() && it != "null" } } ?: ""

/** The first array among [keys]. */
internal fun JSONObject.array(vararg keys: String): JSONArray? = keys.firstNotNullOfOrNull { optJSONArray(it) }

/** The root's items: the root itself when it is an array, else its first array among [keys]. */
internal fun items(root: Any?, vararg keys: String): JSONArray? = when (root) {
    is JSONArray -> root
    is JSONObject -> root.array(*keys)
    else -> null
}

/**
 * Keeps only the elements that are JSON objects and drops the rest, so [{"name":"A"}, "x", 3]
 * gives one object.
 */
internal fun JSONArray.objects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }

/** The non-blank strings of the array; objects give their first text among [keys]. */
internal fun JSONArray?.strings(vararg keys: String): List<String> = if (this == null) emptyList() else
    (0 until length()).map { i -> optJSONObject(i)?.text(*keys) ?: optString(i) }.filter { it.isNotBlank() }

/** Plain-text lines with list markers ("-", "*", "•", "1.") stripped; blank ones dropped. */
internal fun lines(payload: String): List<String> =
    payload.lines().map { it.trim().replace(Regex("^([-*\u2022]|\\d+[.)])\\s*"), "").trim() }.filter { it.isNotEmpty() }

/** The widgets' card: rounded, bordered, on the surface colour. */
@Composable
private fun WidgetCard(palette: SmaxPalette, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The caller's modifier comes first in the chain, so a clickable passed in covers the whole
    // card, padding included. clip precedes background so the fill takes the rounded shape, and
    // the border uses the same 14 dp corners.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(palette.surface)
            .border(1.dp, palette.border, RoundedCornerShape(14.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) { content() }
}

/**
 * Draws nothing for blank text, so widgets can pass an absent title or label straight in.
 */
@Composable
private fun Caption(text: String, palette: SmaxPalette) {
    if (text.isNotBlank()) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language; a Turkish
        // locale, for example, would otherwise turn "i" into a dotted capital.
        Text(text.uppercase(Locale.ROOT), color = palette.textTertiary, fontSize = 9.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
    }
}

/**
 * A small tappable pill. The fill and the ripple share the 10 dp rounded shape, and the padding
 * comes after clickable so the whole pill is the touch target.
 */
@Composable
private fun ActionChip(label: String, icon: ImageVector, palette: SmaxPalette, onClick: () -> Unit) {
    Row(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(palette.accentSubtle)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(13.dp), tint = palette.accent)
        Spacer(Modifier.width(6.dp))
        Text(label, color = palette.accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** Opens [uri] in whatever app handles it; a device with none does nothing. */
internal fun openUri(context: Context, uri: String) {
    // runCatching swallows the exception that startActivity throws when no activity matches the
    // intent, so the tap just has no effect.
    runCatching {
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an Activity;
        // Android rejects such a launch without the flag.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** One side of a comparison: its name, an optional note (price, tagline) and its points. */
internal data class CompareItem(val name: String, val note: String, val points: List<String>)

/**
 * A comparison: `{"title", "items"|"options"|"columns": [{"name", "note"|"price", "points"|"features"|"pros":
 * [...]}], "verdict"|"winner"}`, a bare array of such items, or `"specs"` objects read as "key: value".
 */
internal fun parseCompare(payload: String): Triple<String, List<CompareItem>, String> {
    val root = parseJson(payload)
    /**
     * Items come from the root array or from the first of four list keys, and non-object elements
     * are skipped. For example, {"items":[{"name":"Basic","price":"5 a
     * month","pros":["Fast"],"specs":{"RAM":"8GB"}}]} gives ("Basic", "5 a month", ["Fast", "RAM:
     * 8GB"]). Point lists come first, and spec lines are appended in the order the object's keys
     * iterate.
     */
    val items = items(root, "items", "options", "columns", "products")?.objects().orEmpty().map { item ->
        val specs = item.optJSONObject("specs")?.let { s -> s.keys().asSequence().map { "$it: ${s.optString(it)}" }.toList() }
        CompareItem(
            item.text("name", "title", "label"),
            item.text("note", "price", "subtitle", "tagline"),
            item.array("points", "features", "pros", "highlights").strings("text", "label") + specs.orEmpty(),
        )
    }
    /**
     * Only an object root has a title and a verdict. A bare array gives "" for both, and
     * CompareCards then hides them.
     */
    val obj = root as? JSONObject
    return Triple(obj?.text("title").orEmpty(), items, obj?.text("verdict", "winner", "summary").orEmpty())
}

@Composable
fun CompareCards(payload: String) {
    val palette = smaxColors()
    val (title, items, verdict) = remember(payload) { parseCompare(payload) }
    // With no items nothing at all is drawn, even when a title or verdict was found.
    if (items.isEmpty()) return
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Caption(title, palette)
        // Every item sits in one row with weight 1f, so the items split the width equally; three
        // items get about a third each, with no wrapping or scrolling.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items.forEach { item ->
                WidgetCard(palette, Modifier.weight(1f)) {
                    Text(item.name, color = palette.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    if (item.note.isNotBlank()) Text(item.note, color = palette.accent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    item.points.forEach { Text("\u2022 $it", color = palette.textSecondary, fontSize = 11.5.sp, lineHeight = 16.sp) }
                }
            }
        }
        if (verdict.isNotBlank()) Text(verdict, color = palette.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

/** A step of a flow: its title and an optional detail line. */
internal data class FlowStep(val title: String, val detail: String)

/**
 * Steps: a JSON array (or `"steps"|"items"|"stages"`) of strings or `{"title"|"name"|"label",
 * "description"|"detail"}`; else text, one step a line, or one line of steps joined by "->".
 */
internal fun parseFlow(payload: String): Pair<String, List<FlowStep>> {
    val root = parseJson(payload)
    /**
     * With an array, each object element reads its title and detail through the key lists, each
     * string element becomes a title with no detail, and any step whose title is blank is dropped.
     */
    val array = items(root, "steps", "items", "stages", "nodes")
    if (array != null) {
        val steps = (0 until array.length()).mapNotNull { i ->
            val o = array.optJSONObject(i)
            if (o != null) FlowStep(o.text("title", "name", "label", "step"), o.text("description", "detail", "desc", "text"))
            else array.optString(i).takeIf { it.isNotBlank() }?.let { FlowStep(it, "") }
        }.filter { it.title.isNotBlank() }
        return (root as? JSONObject)?.text("title").orEmpty() to steps
    }
    /**
     * JSON that parsed but holds no step array gives no steps; it is not reread as text.
     */
    if (root != null) return "" to emptyList()
    val lines = lines(payload)
    /**
     * A single line is split on ->, → or =>, so "Plan -> Build => Ship" becomes three parts. With
     * several lines, each line is one step and any arrows stay inside it.
     */
    val parts = if (lines.size == 1) lines[0].split(Regex("\\s*(->|→|=>)\\s*")) else lines
    return "" to parts.filter { it.isNotBlank() }.map { line ->
        val split = line.split(Regex("\\s+[-–—:]\\s+|:\\s+"), limit = 2)
        // A part with no separator gets an empty detail.
        FlowStep(split[0].trim(), split.getOrNull(1)?.trim().orEmpty())
    }
}

@Composable
fun VisualFlow(payload: String) {
    val palette = smaxColors()
    val (title, steps) = remember(payload) { parseFlow(payload) }
    if (steps.isEmpty()) return
    WidgetCard(palette) {
        Caption(title, palette)
        steps.forEachIndexed { index, step ->
            Row(verticalAlignment = Alignment.Top) {
                // A 22 dp box with 11 dp corners is a circle, and it holds the step's one-based
                // number.
                Box(Modifier.size(22.dp).clip(RoundedCornerShape(11.dp)).background(palette.accent), contentAlignment = Alignment.Center) {
                    Text("${index + 1}", color = palette.onAccent, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(step.title, color = palette.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    if (step.detail.isNotBlank()) Text(step.detail, color = palette.textSecondary, fontSize = 11.5.sp, lineHeight = 16.sp)
                }
            }
            // A down arrow separates steps and is left out after the last one.
            if (index < steps.lastIndex) Text("\u2193", color = palette.textTertiary, fontSize = 12.sp, modifier = Modifier.padding(start = 6.dp))
        }
    }
}

/** Cards of concepts: `[{"title", "description", "icon"|"emoji", "image"}]` or under `"items"|"concepts"|"pillars"|"cards"`. */
@Composable
fun IllustratedCards(payload: String) {
    val palette = smaxColors()
    // Each card is held as four strings in the order title, description, icon, image, and the
    // forEach below destructures them in that same order. Cards without a title are dropped.
    val cards = remember(payload) {
        items(parseJson(payload), "items", "concepts", "pillars", "cards")?.objects().orEmpty()
            .map { listOf(it.text("title", "name", "label"), it.text("description", "text", "detail"), it.text("icon", "emoji"), it.text("image", "imageUrl", "url")) }
            .filter { it[0].isNotBlank() }
    }
    if (cards.isEmpty()) return
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        cards.forEach { (title, description, icon, image) ->
            WidgetCard(palette) {
                if (image.isNotBlank()) {
                    AsyncImage(image, title, Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(10.dp)), contentScale = ContentScale.Crop)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is drawn as text, so an emoji payload shows as a glyph before the
                    // title.
                    if (icon.isNotBlank()) Text(icon, fontSize = 18.sp, modifier = Modifier.padding(end = 8.dp))
                    Text(title, color = palette.textPrimary, fontSize = 13.5.sp, fontWeight = FontWeight.Bold)
                }
                if (description.isNotBlank()) Text(description, color = palette.textSecondary, fontSize = 12.sp, lineHeight = 17.sp)
            }
        }
    }
}

/**
 * Bars: `[{"label"|"name", "value"}]`, under `"items"|"bars"|"data"|"blocks"` with an optional
 * `"title"` and `"unit"`, or text lines "label: value".
 */
internal fun parseBars(payload: String): Triple<String, String, List<Pair<String, Double>>> {
    val root = parseJson(payload)
    val array = items(root, "items", "bars", "data", "blocks", "values")
    val bars = if (array != null) {
        // When value is missing or not numeric, the fps key is tried next and then 0.0, so a bar
        // without a number is still listed at zero length.
        array.objects().map { it.text("label", "name", "title") to it.optDouble("value", it.optDouble("fps", 0.0)) }
    } else if (root == null) {
        // A text line needs a label, a separator (colon, equals sign or whitespace) and a number,
        // optionally followed by one unit token. "Render: 60 fps" gives ("Render", 60.0) and "Load
        // 12.5%" gives ("Load", 12.5). The unit text is discarded, and lines without such a number
        // are skipped.
        lines(payload).mapNotNull { line ->
            val m = Regex("^(.*?)[:=\\s]\\s*(-?\\d+(?:\\.\\d+)?)\\s*\\S*$").find(line) ?: return@mapNotNull null
            m.groupValues[1].trim() to m.groupValues[2].toDouble()
        }
    } else emptyList()
    val obj = root as? JSONObject
    // Bars with a blank label are dropped for both sources. The unit is read only from an object
    // root.
    return Triple(obj?.text("title").orEmpty(), obj?.text("unit").orEmpty(), bars.filter { it.first.isNotBlank() })
}

@Composable
fun BlockVisualizer(payload: String) {
    val palette = smaxColors()
    val (title, unit, bars) = remember(payload) { parseBars(payload) }
    if (bars.isEmpty()) return
    // Bar lengths are scaled against the largest value; when that value is zero or negative the
    // divisor becomes 1.0. Values 30 and 60 give fills of 0.5 and 1.0, and a negative value is
    // clamped to an empty bar.
    val max = bars.maxOf { it.second }.takeIf { it > 0 } ?: 1.0
    WidgetCard(palette) {
        Caption(title, palette)
        bars.forEach { (label, value) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(label, color = palette.textSecondary, fontSize = 11.sp, modifier = Modifier.width(90.dp), maxLines = 1)
                Box(Modifier.weight(1f).height(12.dp).clip(RoundedCornerShape(6.dp)).background(palette.surfaceElevated)) {
                    Box(Modifier.fillMaxWidth((value / max).coerceIn(0.0, 1.0).toFloat()).height(12.dp).background(palette.accent))
                }
                // Whole numbers print without a decimal part, so 60.0 shows as "60" while 12.5
                // stays "12.5". The unit is appended with no space, as in "60fps".
                val number = if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
                Text(" $number$unit", color = palette.textPrimary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** A clock ticking each second; the payload names its zone (`{"zone"|"timezone"|"tz", "label"|"city"}` or the zone id). */
@Composable
fun LiveClock(payload: String) {
    val palette = smaxColors()
    val (zone, label) = remember(payload) {
        val obj = parseJson(payload) as? JSONObject
        // The plain-text id is used only when the payload is not a JSON object. An object without
        // any zone key gives "", which ZoneId.of rejects.
        val id = obj?.text("zone", "timezone", "tz", "timeZone") ?: payload.trim()
        // An unknown or malformed zone id falls back to the device's default zone instead of
        // failing.
        val zone = runCatching { ZoneId.of(id) }.getOrElse { ZoneId.systemDefault() }
        // Without a label, the zone id itself is shown as the caption.
        zone to (obj?.text("label", "city", "title")?.takeIf { it.isNotBlank() } ?: zone.id)
    }
    // Keyed by zone, so a new zone replaces the shown time at once rather than at the next tick.
    var now by remember(zone) { mutableStateOf(ZonedDateTime.now(zone)) }
    // The loop runs for as long as this zone stays in composition; leaving composition or changing
    // the zone cancels it inside delay.
    LaunchedEffect(zone) {
        while (true) {
            // Sleeps until the next whole second of the wall clock, so the display changes near
            // the real second boundary. At a millisecond reading ending in 678, the delay is 322
            // ms.
            delay(1000L - System.currentTimeMillis() % 1000L)
            now = ZonedDateTime.now(zone)
        }
    }
    WidgetCard(palette) {
        Caption(label, palette)
        Text(now.format(DateTimeFormatter.ofPattern("HH:mm:ss")), color = palette.textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Black)
        // Day and month names follow the device's default locale.
        Text(now.format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.getDefault())), color = palette.textSecondary, fontSize = 12.sp)
    }
}

/** A place: `{"name"|"title"|"place", "address", "lat"|"latitude", "lng"|"lon"|"longitude"}` or its name as text. */
@Composable
fun LocationMap(payload: String) {
    val palette = smaxColors()
    val context = LocalContext.current
    val place = remember(payload) {
        val obj = parseJson(payload) as? JSONObject
        // The first text line is used only when the payload is not a JSON object.
        val name = obj?.text("name", "title", "place", "query", "location") ?: lines(payload).firstOrNull().orEmpty()
        // optDouble with no fallback yields NaN when the key is missing or not numeric. The nested
        // calls try each alias in turn, and a NaN left at the end means there is no coordinate.
        val lat = obj?.optDouble("lat", obj.optDouble("latitude"))?.takeIf { !it.isNaN() }
        val lng = obj?.optDouble("lng", obj.optDouble("lon", obj.optDouble("longitude")))?.takeIf { !it.isNaN() }
        // Both coordinates are needed; one on its own is ignored.
        val coords = if (lat != null && lng != null) "$lat,$lng" else null
        // The search text is the name, or the address when the name is blank. It is URI-encoded so
        // spaces and punctuation survive in the query.
        val query = Uri.encode(name.ifBlank { obj?.text("address").orEmpty() })
        // With coordinates, the geo URI pins them and labels the pin with the query, as in
        // geo:1.5,2.5?q=1.5,2.5(Cafe). Without coordinates, geo:0,0?q=text asks the maps app to
        // search for the text.
        val geo = if (coords != null) "geo:$coords?q=$coords($query)" else "geo:0,0?q=$query"
        // Four strings in the order name, address, coordinates, geo URI, destructured below in the
        // same order.
        listOf(name, obj?.text("address").orEmpty(), coords.orEmpty(), geo)
    }
    val (name, address, coords, geo) = place
    // With neither a name nor coordinates the card is skipped, even when an address was given.
    if (name.isBlank() && coords.isBlank()) return
    WidgetCard(palette) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(SmaxIcons.Pin, null, Modifier.size(16.dp), tint = palette.accent)
            Spacer(Modifier.width(8.dp))
            Text(name.ifBlank { coords }, color = palette.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        if (address.isNotBlank()) Text(address, color = palette.textSecondary, fontSize = 12.sp)
        if (coords.isNotBlank()) Text(coords, color = palette.textTertiary, fontSize = 11.sp)
        ActionChip("Open in Maps", SmaxIcons.Globe, palette) { openUri(context, geo) }
    }
}

/** A link preview: `{"url", "title", "description"|"summary", "site"}` or the URL as text. */
@Composable
fun WebPreviewCard(payload: String) {
    val palette = smaxColors()
    val context = LocalContext.current
    val page = remember(payload) {
        val obj = parseJson(payload) as? JSONObject
        // When the payload is not a JSON object, the URL is the first text line that contains
        // "://".
        val url = obj?.text("url", "link", "href") ?: lines(payload).firstOrNull { it.contains("://") }.orEmpty()
        val host = runCatching { Uri.parse(url).host }.getOrNull().orEmpty()
        // Without a site key, the caption falls back to the URL's host name, or to nothing when
        // the URL has no host.
        listOf(url, obj?.text("title").orEmpty(), obj?.text("description", "summary", "snippet").orEmpty(), obj?.text("site", "siteName").orEmpty().ifBlank { host })
    }
    val (url, title, description, site) = page
    if (url.isBlank()) return
    // The whole card is tappable and opens the URL in another app.
    WidgetCard(palette, Modifier.clickable { openUri(context, url) }) {
        Caption(site, palette)
        Text(title.ifBlank { url }, color = palette.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        if (description.isNotBlank()) Text(description, color = palette.textSecondary, fontSize = 12.sp, lineHeight = 17.sp, maxLines = 4)
        Text(url, color = palette.accent, fontSize = 11.sp, maxLines = 1)
    }
}

/** The page the runner loads: the HTML itself, or the script in a page that prints its console output. */
internal fun runnerPage(code: String, language: String): String = if (language == "javascript") {
    "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head>" +
        "<body style=\"font-family:monospace;font-size:13px\"><pre id=\"out\"></pre><script>" +
        "(function(){var out=document.getElementById('out');function put(){out.textContent+=" +
        "Array.prototype.join.call(arguments,' ')+'\\n';}console.log=console.info=console.warn=console.error=put;" +
        "window.onerror=function(m){put('Error: '+m);};})();</script><script>\n" + code + "\n</script></body></html>"
} else code

/** Runs a reply's JavaScript (`"javascript"`) or shows its HTML (`"html"`) in a WebView that stays on that page. */
@Composable
fun CodeRunner(code: String, language: String) {
    val palette = smaxColors()
    WidgetCard(palette) {
        Caption(if (language == "javascript") "Run \u00b7 JavaScript" else "Preview \u00b7 HTML", palette)
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = CodeRunnerWebViewClient()
                    // Scripts are enabled only for JavaScript, so an HTML preview loads with
                    // scripts off. The flag is set once, when the view is created.
                    settings.javaScriptEnabled = language == "javascript"
                }
            },
            update = { view ->
                if (view.tag != code) {
                    view.tag = code
                    // For JavaScript, the loaded page wraps the code. A first script sends
                    // console.log, info, warn and error into a pre element and reports uncaught
                    // errors as "Error: …". The code runs in a second script element, so a parse
                    // error in it cannot stop the first script from installing those hooks. HTML
                    // is loaded as given, with a null base URL.
                    view.loadDataWithBaseURL(null, runnerPage(code, language), "text/html", "utf-8", null)
                }
            },
            modifier = Modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(10.dp)).background(Color.White),
        )
    }
}

/**
 * A form: `{"title"|"question", "description", "options"|"choices": [...], "placeholder",
 * "submit"|"button", "template"}`, or its question as text. Sending hands [onSubmit] the template
 * with `{choice}` and `{input}` filled, or else the choice and the typed text.
 */
@Composable
fun PromptForm(payload: String, onSubmit: (String) -> Unit) {
    val palette = smaxColors()
    val form = remember(payload) { parseJson(payload) as? JSONObject }
    // A payload that is not a JSON object is shown whole as the question, with no options.
    val title = form?.text("title", "question", "label", "prompt") ?: payload.trim()
    val options = form?.array("options", "choices").strings("label", "text", "title")
    // Choice and input are keyed by payload, so a different payload starts a fresh, empty form.
    var choice by remember(payload) { mutableStateOf("") }
    var input by remember(payload) { mutableStateOf("") }
    WidgetCard(palette) {
        if (title.isNotBlank()) Text(title, color = palette.textPrimary, fontSize = 13.5.sp, fontWeight = FontWeight.Bold)
        form?.text("description")?.takeIf { it.isNotBlank() }?.let { Text(it, color = palette.textSecondary, fontSize = 12.sp) }
        options.forEach { option ->
            val selected = option == choice
            // Tapping the chosen option clears it and tapping another replaces it, so at most one
            // option is chosen at a time.
            Text(
                option,
                color = if (selected) palette.onAccent else palette.textPrimary,
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (selected) palette.accent else palette.surfaceElevated)
                    .clickable { choice = if (selected) "" else option }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
        OutlinedTextField(
            value = input,
            onValueChange = { input = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(form?.text("placeholder").orEmpty().ifBlank { "Type here" }, fontSize = 12.sp) },
        )
        val template = form?.text("template").orEmpty()
        // With the template "Plan a {choice} trip to {input}", choice "budget" and input "Rome",
        // the message is "Plan a budget trip to Rome". Without a template the same inputs give
        // "budget: Rome", or just the one value that is filled in.
        val message = if (template.isNotBlank()) template.replace("{choice}", choice).replace("{input}", input).trim()
        else listOf(choice, input.trim()).filter { it.isNotBlank() }.joinToString(": ")
        ActionChip(form?.text("submit", "button").orEmpty().ifBlank { "Send" }, SmaxIcons.Send, palette) {
            // Nothing is sent while both the choice and the input are blank; input made only of
            // spaces counts as blank.
            if (choice.isNotBlank() || input.isNotBlank()) onSubmit(message)
        }
    }
}

/**
 * A product or feature card: `{"title"|"name", "subtitle"|"tagline", "description", "image",
 * "price", "badge", "features"|"highlights": [...], "cta", "prompt"|"action"}`. Its button hands
 * [onAction] the prompt.
 */
@Composable
fun FeatureCard(payload: String, onAction: (String) -> Unit) {
    val palette = smaxColors()
    // A payload that is not a JSON object draws nothing. The parsed object is cached per payload.
    val card = remember(payload) { parseJson(payload) as? JSONObject } ?: return
    val title = card.text("title", "name")
    if (title.isBlank()) return
    WidgetCard(palette) {
        val image = card.text("image", "imageUrl", "img")
        if (image.isNotBlank()) {
            AsyncImage(image, title, Modifier.fillMaxWidth().height(140.dp).clip(RoundedCornerShape(10.dp)), contentScale = ContentScale.Crop)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, color = palette.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            card.text("badge").takeIf { it.isNotBlank() }?.let {
                Text(it, color = palette.accent, fontSize = 10.sp, fontWeight = FontWeight.Bold, modifier = Modifier.background(palette.accentSubtle, RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp))
            }
        }
        card.text("subtitle", "tagline").takeIf { it.isNotBlank() }?.let { Text(it, color = palette.textSecondary, fontSize = 12.sp) }
        card.text("price").takeIf { it.isNotBlank() }?.let { Text(it, color = palette.accent, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
        card.text("description").takeIf { it.isNotBlank() }?.let { Text(it, color = palette.textSecondary, fontSize = 12.sp, lineHeight = 17.sp) }
        // Features become check-marked lines, read from objects by text or label, or taken as
        // plain strings.
        card.array("features", "highlights", "points").strings("text", "label").forEach {
            Text("\u2713 $it", color = palette.textPrimary, fontSize = 12.sp)
        }
        val action = card.text("prompt", "action")
        // The button appears only when a prompt is given, and a tap hands that prompt to onAction.
        if (action.isNotBlank()) ActionChip(card.text("cta", "button").ifBlank { "Ask about this" }, SmaxIcons.Sparkle, palette) { onAction(action) }
    }
}

/** Images two to a row: URLs, `[{"url"|"src"|"image", "caption"|"alt"}]`, `{"images": [...]}` or URL lines. */
@Composable
fun VisualImagesGrid(payload: String) {
    val palette = smaxColors()
    val images = remember(payload) {
        val root = parseJson(payload)
        val array = items(root, "images", "items", "gallery")
        // Array elements may be objects, read through the url and caption keys, or bare strings
        // taken as the URL with no caption.
        if (array != null) {
            (0 until array.length()).map { i ->
                val o = array.optJSONObject(i)
                if (o != null) o.text("url", "src", "image") to o.text("caption", "alt", "title") else array.optString(i) to ""
            }
        } else if (root == null) {
            // For plain text, each line gives the first http or https URL in it, and lines without
            // one are skipped.
            lines(payload).mapNotNull { Regex("https?://\\S+").find(it)?.value }.map { it to "" }
        } else emptyList()
    }.filter { it.first.isNotBlank() }
    if (images.isEmpty()) return
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Images are paired into rows, so five images give rows of 2, 2 and 1.
        images.chunked(2).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { (url, caption) ->
                    Column(Modifier.weight(1f)) {
                        AsyncImage(url, caption, Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(10.dp)).background(palette.surfaceElevated), contentScale = ContentScale.Crop)
                        if (caption.isNotBlank()) Text(caption, color = palette.textTertiary, fontSize = 11.sp, maxLines = 2)
                    }
                }
                // A lone image in the last row gets a weighted spacer beside it, so it keeps half
                // the width instead of stretching across.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * The sponsored deal for a finished assistant reply, when `matchSponsoredDeal` picks one; else
 * nothing. A pick moves the matcher's gap, so the match is made once per text and index and its
 * deal id ("" for none) is saved with the reply's list item, which keeps it while the chat is open
 * though the item scrolls away: call it with the final text, not while the reply streams.
 */
@Composable
fun SponsoredReplyDeal(text: String, messageIndex: Int) {
    // The match gives a deal or null. Only its id string is stored, and the deal is looked up
    // again from that id on each composition.
    val dealId = rememberSaveable(text, messageIndex) { SponsoredDealsKt.matchSponsoredDeal(text, messageIndex)?.id ?: "" }
    // An id that names no campaign draws nothing.
    val deal = SponsoredCampaigns.INSTANCE.all.firstOrNull { it.id == dealId } ?: return
    SponsoredDealCard(deal)
}

/** A sponsored deal's card: brand and badge, lead-in, title, description, prices and its button; a tap opens the deal's url. */
@Composable
fun SponsoredDealCard(deal: SponsoredDeal) {
    val palette = smaxColors()
    val context = LocalContext.current
    // A tap anywhere on the card opens the deal's url; the button below opens the same url.
    WidgetCard(palette, Modifier.clickable { openUri(context, deal.url) }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(deal.brandIcon, deal.brand, Modifier.size(20.dp).clip(RoundedCornerShape(10.dp)), contentScale = ContentScale.Crop)
            Spacer(Modifier.width(8.dp))
            Text(deal.brand, color = palette.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            Text(deal.badgeText, color = palette.textTertiary, fontSize = 9.sp, fontWeight = FontWeight.Bold, modifier = Modifier.border(1.dp, palette.border, RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 1.dp))
        }
        if (deal.leadIn.isNotBlank()) Text(deal.leadIn, color = palette.textTertiary, fontSize = 11.sp)
        Text(deal.title, color = palette.textPrimary, fontSize = 13.5.sp, fontWeight = FontWeight.Bold)
        Text(deal.description, color = palette.textSecondary, fontSize = 12.sp, lineHeight = 17.sp)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Price and original price are nullable and shown only when non-blank. The original
            // price is struck through, so the pair reads as a markdown.
            deal.price?.takeIf { it.isNotBlank() }?.let { Text(it, color = palette.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Black) }
            deal.originalPrice?.takeIf { it.isNotBlank() }?.let { Text(it, color = palette.textTertiary, fontSize = 11.sp, textDecoration = TextDecoration.LineThrough) }
            if (deal.discount.isNotBlank()) Text(deal.discount, color = palette.accent, fontSize = 10.sp, fontWeight = FontWeight.Bold)
        }
        ActionChip(deal.ctaText, SmaxIcons.Globe, palette) { openUri(context, deal.url) }
    }
}
