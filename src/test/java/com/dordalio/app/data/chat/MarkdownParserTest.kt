/*
 * Checks MarkdownParser in two layers. parse splits a reply into MdBlock values, one per heading,
 * paragraph, list item, quote, divider, code fence, table, image or display math. parseInline
 * splits a line into InlineSpan runs, each with one style.
 */
package com.dordalio.app.data.chat

import org.junit.Assert.assertEquals
import org.junit.Test

class MarkdownParserTest {
    @Test
    fun repliesSplitIntoTheBlocksMarkdownTextDraws() {
        // trimIndent strips the shared indentation, so the parser sees every line starting at
        // column zero.
        val blocks = MarkdownParser.parse(
            """
            # Plan
            Some **bold** text
            continues here.

            - [x] done
            - [ ] open
            3. third
            > quoted
            ---
            ```followup
            Tell me more
            ```
            | a | b |
            |---|---|
            | 1 | 2 |
            ![cat](https://img.example/cat.png)
            $$ x^2 $$
            """.trimIndent(),
        )
        // Consecutive text lines join into one paragraph with their newline kept, and the empty
        // line becomes Blank. The checkboxes give true or false as the last ListItem argument,
        // while the numbered item keeps 3 and gets null. The fence's info string becomes the Code
        // language, the table's separator row is dropped, and $$ on one line gives Math with true.
        assertEquals(
            listOf(
                MdBlock.Heading(1, "Plan"),
                MdBlock.Paragraph("Some **bold** text\ncontinues here."),
                MdBlock.Blank,
                MdBlock.ListItem("done", false, 0, true),
                MdBlock.ListItem("open", false, 0, false),
                MdBlock.ListItem("third", true, 3, null),
                MdBlock.Quote("quoted"),
                MdBlock.Divider,
                MdBlock.Code("followup", "Tell me more"),
                MdBlock.Table(listOf("a", "b"), listOf(listOf("1", "2"))),
                MdBlock.Image("cat", "https://img.example/cat.png"),
                MdBlock.Math("x^2", true),
            ),
            blocks,
        )
        // A heading's last word may end in "#".
        assertEquals(listOf(MdBlock.Heading(2, "Learn C#")), MarkdownParser.parse("## Learn C#"))
    }

    @Test
    fun inlineStylesAndLinksAreSeparated() {
        // The single spaces between styled runs become PLAIN spans, and a bare URL becomes a LINK
        // whose text and target are the same.
        assertEquals(
            listOf(
                InlineSpan(InlineStyle.BOLD_ITALIC, "all"),
                InlineSpan(InlineStyle.PLAIN, " "),
                InlineSpan(InlineStyle.BOLD, "b"),
                InlineSpan(InlineStyle.PLAIN, " "),
                InlineSpan(InlineStyle.ITALIC, "i"),
                InlineSpan(InlineStyle.PLAIN, " "),
                InlineSpan(InlineStyle.CODE, "x()"),
                InlineSpan(InlineStyle.PLAIN, " "),
                InlineSpan(InlineStyle.STRIKE, "no"),
                InlineSpan(InlineStyle.PLAIN, " see "),
                InlineSpan(InlineStyle.LINK, "docs", "https://d.example/a"),
                InlineSpan(InlineStyle.PLAIN, " or "),
                InlineSpan(InlineStyle.LINK, "https://e.example", "https://e.example"),
            ),
            MarkdownParser.parseInline("***all*** **b** *i* `x()` ~~no~~ see [docs](https://d.example/a) or https://e.example"),
        )
    }
}
