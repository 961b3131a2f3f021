/*
 * Parses the message text into markdown blocks and renders them top to bottom in one Column,
 * choosing a composable for each block kind. Inline text from paragraphs, headings, list items,
 * quotes and table cells all goes through annotate, which turns the parser's spans into a styled
 * AnnotatedString. Fenced code is routed by its language tag to a widget composable or falls back
 * to CodeCard. Math goes through latexToUnicode. onLinkClick is passed only to the widgets that
 * take a callback, and the only mutable state here is CodeCard's per-card copied flag.
 */
package com.dordalio.app.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.dordalio.app.data.chat.InlineStyle
import com.dordalio.app.data.chat.MarkdownParser
import com.dordalio.app.data.chat.MdBlock
import com.dordalio.app.ui.chat.widgets.BlockVisualizer
import com.dordalio.app.ui.chat.widgets.CodeRunner
import com.dordalio.app.ui.chat.widgets.CompareCards
import com.dordalio.app.ui.chat.widgets.FeatureCard
import com.dordalio.app.ui.chat.widgets.FollowupChips
import com.dordalio.app.ui.chat.widgets.IllustratedCards
import com.dordalio.app.ui.chat.widgets.LiveClock
import com.dordalio.app.ui.chat.widgets.LocationMap
import com.dordalio.app.ui.chat.widgets.MermaidFlow
import com.dordalio.app.ui.chat.widgets.ProductsShowcase
import com.dordalio.app.ui.chat.widgets.PromptForm
import com.dordalio.app.ui.chat.widgets.ProsConsCard
import com.dordalio.app.ui.chat.widgets.StatGrid
import com.dordalio.app.ui.chat.widgets.TabsCard
import com.dordalio.app.ui.chat.widgets.VisualFlow
import com.dordalio.app.ui.chat.widgets.VisualImagesGrid
import com.dordalio.app.ui.chat.widgets.WebPreviewCard
import com.dordalio.app.ui.common.rememberSmaxClipboard
import com.dordalio.app.ui.common.rememberSmaxHaptics
import com.dordalio.app.ui.theme.SmaxIcons.INSTANCE as SmaxIcons
import com.dordalio.app.ui.theme.SmaxPalette
import com.dordalio.app.ui.theme.smaxColors
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Markdown-ish renderer for assistant output — block level (headings, lists,
 * quotes, code, tables, math, images) plus inline spans via [annotate].
 *
 * Fenced code blocks whose language names a known widget are rendered by that
 * widget; any other fence becomes a code card.
 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    selectable: Boolean = false,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val palette = smaxColors()
    // remember is keyed on text, so parsing reruns only when the text changes; recompositions for
    // any other reason, such as a theme change, reuse the same block list.
    val blocks = remember(text) { MarkdownParser.parse(text) }

    // In this function selectable only changes the gap between blocks, 4dp instead of 8dp; it is
    // not read anywhere else here.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(if (selectable) 4.dp else 8.dp)) {
        // Each block goes to exactly one branch. Code languages are compared by exact,
        // case-sensitive string equality, so a fence tagged "Mermaid" misses the "mermaid" widget
        // and becomes a CodeCard labelled MERMAID.
        blocks.forEach { block ->
            when (block) {
                is MdBlock.Paragraph ->
                    Text(annotate(block.text, palette), color = palette.textPrimary, style = MaterialTheme.typography.bodyLarge)

                is MdBlock.Heading -> {
                    // Level 1 uses headlineSmall and level 2 uses titleMedium; every other level,
                    // including 3 to 6 or any out-of-range value, uses titleMedium shrunk to 15sp.
                    val style = when (block.level) {
                        1 -> MaterialTheme.typography.headlineSmall
                        2 -> MaterialTheme.typography.titleMedium
                        else -> MaterialTheme.typography.titleMedium.copy(fontSize = 15.sp)
                    }
                    Text(
                        annotate(block.text, palette),
                        color = palette.textPrimary,
                        style = style,
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }

                is MdBlock.ListItem -> Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The task check comes before ordered, so a checked task inside a numbered
                    // list shows ☑ rather than its number. task is a nullable flag where null
                    // means the item is not a task.
                    val mark = when {
                        block.task == true -> "☑"
                        block.task == false -> "☐"
                        block.ordered -> "${block.number}."
                        else -> "•"
                    }
                    // The marker column has a fixed width: 22dp for numbers and 10dp for bullets
                    // and checkboxes. Text in items of the same kind therefore starts at the same
                    // x.
                    Text(
                        mark,
                        color = palette.textTertiary,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.width(if (block.ordered) 22.dp else 10.dp),
                    )
                    // weight(1f) gives the text whatever width the marker leaves, so long items
                    // wrap under themselves instead of pushing the row wider.
                    Text(
                        annotate(block.text, palette),
                        color = palette.textPrimary,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.weight(1f),
                    )
                }

                is MdBlock.Quote -> Row(Modifier.fillMaxWidth()) {
                    // The quote bar has a fixed 18dp height that is not tied to the height of the
                    // text beside it.
                    Box(
                        Modifier
                            .width(2.dp)
                            .height(18.dp)
                            .background(palette.borderStrong, RoundedCornerShape(2.dp)),
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        annotate(block.text, palette),
                        color = palette.textSecondary,
                        style = MaterialTheme.typography.bodyLarge.copy(fontStyle = FontStyle.Italic),
                    )
                }

                is MdBlock.Code -> when (block.language) {
                    "mermaid" -> MermaidFlow(block.code)
                    "metric", "kpi", "stat", "stats", "metrics" -> StatGrid(block.code)
                    "comparison", "vs", "compare" -> CompareCards(block.code)
                    "proscons", "pros-cons", "tradeoffs" -> ProsConsCard(block.code)
                    "tabbed", "tabs" -> TabsCard(block.code)
                    "map", "location" -> LocationMap(block.code)
                    "web-preview", "browser" -> WebPreviewCard(block.code)
                    "js-run" -> CodeRunner(block.code, "javascript")
                    "html-run", "preview", "sandbox" -> CodeRunner(block.code, "html")
                    "form", "prompt-form" -> if (onLinkClick != null) {
                        // PromptForm and FollowupChips report their result through onLinkClick.
                        // Without a callback, the raw block body is shown as a code card instead.
                        PromptForm(block.code, onLinkClick)
                    } else {
                        // The blank language makes CodeCard label this fallback "CODE" rather than
                        // using the fence name.
                        CodeCard("", block.code)
                    }
                    "followup", "follow-up" -> if (onLinkClick != null) {
                        FollowupChips(block.code, onLinkClick)
                    } else {
                        CodeCard("", block.code)
                    }
                    "clock" -> LiveClock(block.code)
                    "product", "card", "graphic" -> FeatureCard(block.code) { onLinkClick?.invoke(it) }
                    "products", "showcase", "deals", "items" -> ProductsShowcase(block.code)
                    "pipeline", "flow", "steps" -> VisualFlow(block.code)
                    "illustrated", "concepts", "pillars" -> IllustratedCards(block.code)
                    "blocks", "visualizer", "fps", "bars" -> BlockVisualizer(block.code)
                    "images", "gallery" -> VisualImagesGrid(block.code)
                    else -> CodeCard(block.language, block.code)
                }

                is MdBlock.Math -> MathLine(block.expression, block.block)

                is MdBlock.Image -> RemoteImage(block.alt, block.url)

                is MdBlock.Table -> MarkdownTable(block, palette)

                // Divider and Blank are matched by equality without `is`, as single objects rather
                // than classes carrying data.
                MdBlock.Divider -> Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .height(1.dp)
                        .background(palette.border),
                )

                // Unit emits no layout child, so a blank block adds no extra spacedBy gap to the
                // Column.
                MdBlock.Blank -> Unit
            }
        }
    }
}

/**
 * Example: a 2-cell header with rows of 3 and 1 cells gives 3 columns. The header gets one empty
 * cell appended and the short row gets two.
 */
@Composable
private fun MarkdownTable(table: MdBlock.Table, palette: SmaxPalette) {
    // Nothing to draw when neither the header nor any row has a column.
    val columns = maxOf(table.header.size, table.cells.maxOfOrNull { it.size } ?: 0)
    if (columns == 0) return
    // Every row has all the columns, short rows padded with empty cells, and each cell takes an equal share
    // of the table's width, which fits its widest cell: the columns line up from row to row.

    Column(
        Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .width(IntrinsicSize.Max)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, palette.border, RoundedCornerShape(12.dp)),
    ) {
        // The header row gets the glass background. A 1dp rule is drawn before every body row, so
        // one rule separates the header from the first row and none follows the last row.
        Row(Modifier.background(palette.glass)) {
            // getOrElse fills the missing positions with "". No row can have more cells than
            // columns, because columns is the maximum length.
            repeat(columns) { TableCell(table.header.getOrElse(it) { "" }, palette, header = true) }
        }
        table.cells.forEach { row ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(palette.border),
            )
            Row(Modifier) {
                repeat(columns) { TableCell(row.getOrElse(it) { "" }, palette, header = false) }
            }
        }
    }
}

/**
 * Inline and block math are both drawn as a full-width, centred, italic serif line; the block flag
 * only raises the size from 15sp to 17sp.
 */
@Composable
private fun MathLine(expression: String, block: Boolean) {
    val palette = smaxColors()
    Text(
        text = latexToUnicode(expression),
        color = palette.textPrimary,
        fontSize = if (block) 17.sp else 15.sp,
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        fontStyle = FontStyle.Italic,
        fontFamily = FontFamily.Serif,
        textAlign = TextAlign.Center,
    )
}

/**
 * Cell text also passes through annotate, so inline code, emphasis and links work inside tables.
 * Header cells are bold in the primary colour; body cells are medium weight in the secondary
 * colour.
 */
@Composable
private fun RowScope.TableCell(text: String, palette: SmaxPalette, header: Boolean) {
    Text(
        annotate(text, palette),
        color = if (header) palette.textPrimary else palette.textSecondary,
        fontSize = 12.5.sp,
        lineHeight = 18.sp,
        fontWeight = if (header) FontWeight.Bold else FontWeight.Medium,
        modifier = Modifier
            .weight(1f)
            .widthIn(min = 96.dp, max = 220.dp)
            .padding(horizontal = 10.dp, vertical = 8.dp),
    )
}

/**
 * A markdown image, shown as a rounded card with a subtle caption. While it
 * loads, and when it fails, a low-key placeholder is drawn instead.
 */
@Composable
private fun RemoteImage(alt: String, url: String) {
    // The alt text is used in up to three places: as the content description (or "Image" when
    // blank), as the error placeholder text, and as the caption below.
    val palette = smaxColors()
    Column(Modifier.fillMaxWidth()) {
        // Coil's subcomposed slots show a 140dp placeholder while loading and a shorter 60dp one
        // on failure, so a broken image takes less space than a pending one.
        SubcomposeAsyncImage(
            model = url,
            contentDescription = if (alt.isBlank()) "Image" else alt,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(palette.codeBackground)
                .border(1.dp, palette.border, RoundedCornerShape(12.dp)),
            loading = {
                Box(
                    Modifier.fillMaxWidth().height(140.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "Loading image…",
                        color = palette.textTertiary,
                        fontSize = 11.sp,
                    )
                }
            },
            error = {
                Box(
                    Modifier.fillMaxWidth().height(60.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = if (alt.isBlank()) "Image unavailable" else alt,
                        color = palette.textTertiary,
                        fontSize = 11.sp,
                    )
                }
            },
            contentScale = ContentScale.Crop,
        )
        // The caption is drawn even when loading failed, so a non-blank alt then appears twice:
        // once in the error box and once below it.
        if (alt.isNotBlank()) {
            Text(
                text = alt,
                color = palette.textTertiary,
                fontSize = 10.sp,
                modifier = Modifier.padding(start = 2.dp, top = 4.dp),
            )
        }
    }
}

@Composable
private fun CodeCard(language: String, code: String) {
    val palette = smaxColors()
    val clipboard = rememberSmaxClipboard()
    val haptics = rememberSmaxHaptics(true)
    // copied drives both the check icon and the "Copied" text. The LaunchedEffect keyed on it
    // waits 1600ms after it turns true and then clears it. Tapping again while copied is already
    // true leaves the key unchanged, so the running delay is not restarted and the label still
    // clears 1600ms after the first tap.
    var copied by remember { mutableStateOf(false) }
    // Reset the "Copied" label after a short delay.
    LaunchedEffect(copied) {
        if (copied) { delay(1600); copied = false }
    }
    // Order within a tap: the code goes to the clipboard first, then the label flips and the
    // haptic tap plays.
    fun copyCode() {
        clipboard.copy(code)
        copied = true
        haptics.tap()
    }
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(palette.codeBackground)
            .border(1.dp, palette.border, RoundedCornerShape(14.dp)),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(start = 14.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank language shows as CODE. Locale.ROOT makes the uppercasing ignore the device
            // locale, so "kotlin" always becomes "KOTLIN".
            Text(
                text = (if (language.isBlank()) "code" else language).uppercase(Locale.ROOT),
                color = palette.textTertiary,
                letterSpacing = 0.8.sp,
                style = MaterialTheme.typography.labelSmall,
            )
            // The weighted spacer pushes the copy button to the right edge of the header row.
            Spacer(Modifier.weight(1f))
            Row(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { copyCode() }
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = if (copied) SmaxIcons.check else SmaxIcons.copy,
                    contentDescription = "Copy code",
                    tint = if (copied) palette.success else palette.textTertiary,
                    modifier = Modifier.size(13.dp),
                )
                Text(
                    if (copied) "Copied" else "Copy",
                    color = if (copied) palette.success else palette.textTertiary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Inside horizontalScroll the Text gets unbounded width, so code lines never wrap and long
        // lines scroll sideways instead.
        Box(
            Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 14.dp, vertical = 10.dp),
        ) {
            Text(
                code,
                color = palette.textPrimary,
                style = TextStyle(
                    fontSize = 12.5.sp,
                    fontFamily = FontFamily.Monospace,
                    lineHeight = 19.sp,
                ),
            )
        }
    }
}

/**
 * Inline markdown spans → AnnotatedString. Links with a URL become URL link
 * annotations; links without one are only underlined.
 */
private fun annotate(text: String, palette: SmaxPalette): AnnotatedString =
    buildAnnotatedString {
        // Spans are appended in parser order, each with one style, so the output text is the spans
        // concatenated. The one exception is CODE, which adds a space on each side of its text.
        MarkdownParser.parseInline(text).forEach { span ->
            when (span.style) {
                InlineStyle.PLAIN -> append(span.text)
                InlineStyle.BOLD -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(span.text) }
                InlineStyle.ITALIC -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(span.text) }
                InlineStyle.BOLD_ITALIC -> withStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                ) { append(span.text) }
                // The padding spaces sit inside the styled region, so the code background extends
                // one space past each side; for example, the span "x" becomes " x ", three
                // characters long.
                InlineStyle.CODE -> withStyle(
                    SpanStyle(
                        fontFamily = FontFamily.Monospace,
                        fontSize = 13.sp,
                        background = palette.codeBackground,
                        color = palette.textPrimary,
                    ),
                ) { append(" ${span.text} ") }
                InlineStyle.STRIKE -> withStyle(
                    SpanStyle(textDecoration = TextDecoration.LineThrough),
                ) { append(span.text) }
                // Only a non-null, non-blank URL produces a LinkAnnotation.Url. No link listener
                // is attached, so opening the link is left to Compose's default URL handling, and
                // onLinkClick is not involved.
                InlineStyle.LINK -> {
                    val url = span.url
                    if (url != null && url.isNotBlank()) {
                        withLink(
                            LinkAnnotation.Url(
                                url,
                                TextLinkStyles(
                                    SpanStyle(
                                        textDecoration = TextDecoration.Underline,
                                        color = palette.textPrimary,
                                    ),
                                ),
                            ),
                        ) { append(span.text) }
                    } else {
                        // Without a URL the text is only underlined; no annotation is added, so it
                        // is not clickable.
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(span.text) }
                    }
                }
            }
        }
    }

/** LaTeX → unicode approximation for inline math and block equations. */
fun latexToUnicode(expr: String): String {
    // The steps run in a fixed order: fractions, then named symbols, then superscripts, then a
    // final strip of backslashes and braces. Each step works on the previous step's output.
    var s = expr
    // Each argument of a fraction must be a brace group with no braces inside it, so only the
    // innermost fractions match in a given pass.
    val frac = Regex("""\\frac\{([^{}]*)}\{([^{}]*)}""")
    // The loop repeats until nothing matches, resolving nested fractions from the inside out. For
    // example, \frac{\frac{1}{2}}{3} becomes \frac{(1)/(2)}{3} and then ((1)/(2))/(3). Each pass
    // removes braces, so the loop ends.
    while (frac.containsMatchIn(s)) s = frac.replace(s) { "(" + it.groupValues[1] + ")/(" + it.groupValues[2] + ")" }
    val symbols = mapOf(
        "\\times" to "×", "\\cdot" to "·", "\\div" to "÷", "\\pm" to "±",
        "\\leq" to "≤", "\\geq" to "≥", "\\neq" to "≠", "\\approx" to "≈",
        "\\infty" to "∞", "\\sum" to "∑", "\\prod" to "∏", "\\int" to "∫",
        "\\partial" to "∂", "\\nabla" to "∇", "\\sqrt" to "√", "\\pi" to "π",
        "\\alpha" to "α", "\\beta" to "β", "\\gamma" to "γ", "\\delta" to "δ",
        "\\epsilon" to "ε", "\\theta" to "θ", "\\lambda" to "λ", "\\mu" to "μ",
        "\\sigma" to "σ", "\\phi" to "φ", "\\omega" to "ω", "\\Delta" to "Δ",
        "\\Sigma" to "Σ", "\\Omega" to "Ω", "\\rightarrow" to "→", "\\leftarrow" to "←",
        "\\Rightarrow" to "⇒", "\\in" to "∈", "\\subset" to "⊂", "\\cup" to "∪",
        "\\cap" to "∩", "\\forall" to "∀", "\\exists" to "∃", "\\angle" to "∠", "\\degree" to "°",
    )
    // These are plain substring replacements applied in map insertion order, which matters for
    // shared prefixes. \infty and \int are listed before \in, so they are replaced first;
    // otherwise \infty would turn into ∈fty. Arguments stay in place for the final strip, so
    // \sqrt{2} ends as √2.
    for ((cmd, sym) in symbols) s = s.replace(cmd, sym)
    // The superscript regex takes a caret, an optional brace, and then one to three characters
    // from the digits and n, i, x, y, matched greedily. So x^{10} gives x¹⁰ and x^2y gives x²ʸ.
    // e^{-x} does not match, because the minus sign is outside the set; it ends as e^-x after the
    // braces are stripped.
    val supers = mapOf(
        '0' to '⁰', '1' to '¹', '2' to '²', '3' to '³', '4' to '⁴', '5' to '⁵',
        '6' to '⁶', '7' to '⁷', '8' to '⁸', '9' to '⁹', 'n' to 'ⁿ', 'i' to 'ⁱ',
        'x' to 'ˣ', 'y' to 'ʸ',
    )
    // Superscripts, then strip any leftover LaTeX backslashes and braces.
    return s.replace(Regex("""\^\{?([0-9nixy]{1,3})\}?""")) { m ->
        m.groupValues[1].map { supers[it] ?: it }.joinToString("")
    }.replace("\\", "").replace("{", "").replace("}", "").trim()
}
