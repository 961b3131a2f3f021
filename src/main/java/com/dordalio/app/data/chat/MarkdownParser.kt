package com.dordalio.app.data.chat

/** One block of a reply, as MarkdownText draws it. */
sealed class MdBlock {
    data class Paragraph(val text: String) : MdBlock()
    data class Heading(val level: Int, val text: String) : MdBlock()
    /** [task] is null for a plain item, else whether its box is ticked. */
    data class ListItem(val text: String, val ordered: Boolean, val number: Int, val task: Boolean?) : MdBlock()
    data class Quote(val text: String) : MdBlock()
    /** A fenced block; [language] is the fence's info word, lower-cased, or "". */
    data class Code(val language: String, val code: String) : MdBlock()
    data class Math(val expression: String, val block: Boolean) : MdBlock()
    data class Image(val alt: String, val url: String) : MdBlock()
    data class Table(val header: List<String>, val cells: List<List<String>>) : MdBlock()
    data object Divider : MdBlock()
    data object Blank : MdBlock()
}

enum class InlineStyle { PLAIN, BOLD, ITALIC, BOLD_ITALIC, CODE, STRIKE, LINK }

/** A run of text with one style; [url] is set for links. */
data class InlineSpan(val style: InlineStyle, val text: String, val url: String? = null)

/** A small Markdown reader for chat replies: blocks first, then the inline styles of their text. */
object MarkdownParser {
    private val fence = Regex("""^\s*(```|~~~)\s*([^\s`]*).*$""")
    private val heading = Regex("""^\s{0,3}(#{1,6})\s+(.*?)(?:\s+#+)?\s*$""")
    private val divider = Regex("""^\s{0,3}([-*_])(\s*\1){2,}\s*$""")
    private val task = Regex("""^\s*[-*+]\s+\[([ xX])]\s+(.*)$""")
    private val bullet = Regex("""^\s*[-*+]\s+(.*)$""")
    private val numbered = Regex("""^\s*(\d{1,9})[.)]\s+(.*)$""")
    private val image = Regex("""^\s*!\[([^\]]*)]\(\s*(\S+?)\s*(?:"[^"]*")?\)\s*$""")
    private val tableRule = Regex("""^\s*\|?\s*:?-{2,}:?\s*(\|\s*:?-{2,}:?\s*)*\|?\s*$""")

    fun parse(text: String): List<MdBlock> {
        val lines = text.replace("\r\n", "\n").split('\n')
        val blocks = mutableListOf<MdBlock>()
        val paragraph = mutableListOf<String>()
        fun flush() {
            if (paragraph.isNotEmpty()) blocks += MdBlock.Paragraph(paragraph.joinToString("\n"))
            paragraph.clear()
        }
        var i = 0
        while (i < lines.size) {
            val line = lines[i]
            val trimmed = line.trim()
            val fenceMatch = fence.matchEntire(line)
            when {
                fenceMatch != null -> {
                    flush()
                    val marker = fenceMatch.groupValues[1]
                    val body = mutableListOf<String>()
                    i++
                    while (i < lines.size && !lines[i].trim().startsWith(marker)) body += lines[i++]
                    blocks += MdBlock.Code(fenceMatch.groupValues[2].lowercase(), body.joinToString("\n"))
                }
                trimmed.startsWith("$$") || trimmed == "\\[" -> {
                    flush()
                    val close = if (trimmed.startsWith("$$")) "$$" else "\\]"
                    val rest = trimmed.removePrefix(if (close == "$$") "$$" else "\\[")
                    if (rest.endsWith(close) && rest.length >= close.length) {
                        blocks += MdBlock.Math(rest.removeSuffix(close).trim(), true)
                    } else {
                        val body = mutableListOf(rest)
                        i++
                        while (i < lines.size && !lines[i].trim().endsWith(close)) body += lines[i++]
                        if (i < lines.size) body += lines[i].trim().removeSuffix(close)
                        blocks += MdBlock.Math(body.joinToString("\n").trim(), true)
                    }
                }
                trimmed.isEmpty() -> {
                    flush()
                    if (blocks.lastOrNull() != MdBlock.Blank) blocks += MdBlock.Blank
                }
                heading.matches(line) -> {
                    flush()
                    val m = heading.matchEntire(line)!!
                    blocks += MdBlock.Heading(m.groupValues[1].length, m.groupValues[2])
                }
                divider.matches(line) -> { flush(); blocks += MdBlock.Divider }
                trimmed.startsWith(">") -> {
                    flush()
                    val quote = mutableListOf(trimmed.removePrefix(">").trim())
                    while (i + 1 < lines.size && lines[i + 1].trim().startsWith(">")) {
                        quote += lines[++i].trim().removePrefix(">").trim()
                    }
                    blocks += MdBlock.Quote(quote.joinToString("\n"))
                }
                task.matches(line) -> {
                    flush()
                    val m = task.matchEntire(line)!!
                    blocks += MdBlock.ListItem(m.groupValues[2], false, 0, m.groupValues[1].isNotBlank())
                }
                bullet.matches(line) -> {
                    flush()
                    blocks += MdBlock.ListItem(bullet.matchEntire(line)!!.groupValues[1], false, 0, null)
                }
                numbered.matches(line) -> {
                    flush()
                    val m = numbered.matchEntire(line)!!
                    blocks += MdBlock.ListItem(m.groupValues[2], true, m.groupValues[1].toInt(), null)
                }
                image.matches(line) -> {
                    flush()
                    val m = image.matchEntire(line)!!
                    blocks += MdBlock.Image(m.groupValues[1], m.groupValues[2])
                }
                trimmed.contains('|') && i + 1 < lines.size && tableRule.matches(lines[i + 1]) -> {
                    flush()
                    val header = cells(trimmed)
                    i += 2
                    val rows = mutableListOf<List<String>>()
                    while (i < lines.size && lines[i].contains('|') && lines[i].isNotBlank()) rows += cells(lines[i++])
                    i--
                    blocks += MdBlock.Table(header, rows)
                }
                else -> paragraph += line.trimEnd()
            }
            i++
        }
        flush()
        return blocks
    }

    private fun cells(row: String): List<String> =
        row.trim().removePrefix("|").removeSuffix("|").split('|').map { it.trim() }

    // Order matters: longer markers first, so "***" is not read as "**" plus "*".
    private val inline = Regex(
        """(`[^`]+`)|(\*\*\*[^*]+\*\*\*)|(\*\*[^*]+\*\*)|(__[^_]+__)|(~~[^~]+~~)|(\*[^*\s][^*]*\*)|""" +
            """(\b_[^_\s][^_]*_\b)|(\[[^\]]+]\([^)\s]+\))|(https?://[^\s)<>]+)""",
    )

    fun parseInline(text: String): List<InlineSpan> {
        val spans = mutableListOf<InlineSpan>()
        var at = 0
        for (m in inline.findAll(text)) {
            if (m.range.first > at) spans += InlineSpan(InlineStyle.PLAIN, text.substring(at, m.range.first))
            val v = m.value
            spans += when {
                m.groups[1] != null -> InlineSpan(InlineStyle.CODE, v.trim('`'))
                m.groups[2] != null -> InlineSpan(InlineStyle.BOLD_ITALIC, v.substring(3, v.length - 3))
                m.groups[3] != null || m.groups[4] != null -> InlineSpan(InlineStyle.BOLD, v.substring(2, v.length - 2))
                m.groups[5] != null -> InlineSpan(InlineStyle.STRIKE, v.substring(2, v.length - 2))
                m.groups[6] != null || m.groups[7] != null -> InlineSpan(InlineStyle.ITALIC, v.substring(1, v.length - 1))
                m.groups[8] != null -> InlineSpan(InlineStyle.LINK, v.substring(1, v.indexOf("](")), v.substring(v.indexOf("](") + 2, v.length - 1))
                else -> InlineSpan(InlineStyle.LINK, v, v)
            }
            at = m.range.last + 1
        }
        if (at < text.length) spans += InlineSpan(InlineStyle.PLAIN, text.substring(at))
        return spans
    }
}
