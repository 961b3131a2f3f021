package com.dordalio.app.data.chat

import java.util.Locale

/**
 * MessagePostProcess
 *
 * Converts a raw message string into a ProcessedMessage (clean text, parsed
 * attachments, extracted media envelopes, reasoning).
 */

object MessagePostProcess {
    // ─── Envelope markers ──────────────────────────────────────────────────────
    const val IMAGE_START = "--- DORDALIO_IMAGE_START ---"
    const val IMAGE_END = "--- DORDALIO_IMAGE_END ---"
    const val VIDEO_START = "--- DORDALIO_VIDEO_START ---"
    const val VIDEO_END = "--- DORDALIO_VIDEO_END ---"
    const val AUDIO_START = "--- DORDALIO_AUDIO_START ---"
    const val AUDIO_END = "--- DORDALIO_AUDIO_END ---"

    // <think>...</think> or <thought>...</thought> → reasoning.
    private val THINK_CLOSED = Regex("""<(?:think|thought)>([\s\S]*?)</(?:think|thought)>""")
    /**
     * Greedy up to the end of the text, so an unclosed tag takes everything after it. It is tried
     * only when no closed pair exists.
     */
    private val THINK_OPEN = Regex("""<(?:think|thought)>([\s\S]*)$""")

    // ─── Raw attachment banners echoed into message content ──────────────────────
    private val FILE_BANNER = Regex("""---\s*Attached File:\s*([^\n-]+?)\s*---""")
    private val PDF_BANNER = Regex("""---\s*Attached PDF:\s*([^\n-]+?)\s*---""")
    private val FAILED_PDF = Regex("""\[Attached PDF:\s*([^\n\]]+?)\s*\(Failed""")
    private val IMAGE_NOTE = Regex("""\[Attached Image:\s*([^\n\]]+?)\s*\(Note""")

    // Inline clip tags, e.g. "📎 [Attached File: x]".
    private val FILE_CLIP = Regex("""(?:📎\s*)?\[Attached File:\s*([^\n\]]+)\]""")
    private val PDF_CLIP = Regex("""(?:📎\s*)?\[Attached PDF:\s*([^\n\]]+?)(?:\s*\(Failed[^\n\]]*)?\]""")
    private val IMAGE_CLIP = Regex("""(?:📎\s*)?\[Attached Image:\s*([^\n\]]+?)(?:\s*\(Note[^\n\]]*)?\]""")

    // ─── Echo markers ────────────────────────────────────────────────────────────
    // Anything from the first occurrence of any of these markers onward is echo
    // to truncate from the displayed content.
    private val echoMarkers = listOf(
        "\n\n--- Attached File:", "\n\n--- Attached PDF:",
        "\n--- Attached File:", "\n--- Attached PDF:",
        "\n\n📎 [Attached File:", "\n📎 [Attached File:", "📎 [Attached File:",
        "\n\n[Attached File:", "\n[Attached File:", "[Attached File:",
        "\n\n[Attached PDF:", "\n[Attached PDF:", "[Attached PDF:",
        "\n\n[Attached Image:", "\n[Attached Image:", "[Attached Image:",
    )

    /** Extract content between a matching startTag and endTag pair.
     *  Returns the string with the whole block removed and the trimmed inner content,
     *  or the unchanged input and null if the block is absent or unterminated. */
    private fun extractEnvelope(input: String, startTag: String, endTag: String): Pair<String, String?> {
        // Only the first block is handled. An unterminated block stays in the text, so
        // hasOpenEnvelope can still see it.
        val startIdx = input.indexOf(startTag)
        if (startIdx == -1) return Pair(input, null)
        val contentStart = startIdx + startTag.length
        val endIdx = input.indexOf(endTag, contentStart)
        if (endIdx == -1) return Pair(input, null)
        val content = input.substring(contentStart, endIdx).trim()
        // Text on both sides is joined as is, e.g. "a START x END b" gives "a  b" and "x".
        val stripped = input.substring(0, startIdx) + input.substring(endIdx + endTag.length)
        return Pair(stripped, content)
    }

    /** Peels a leaked draft lead-in (a known marker within the first few characters,
     *  optionally followed by a "rules:" line and its "-" bullet lines) off the answer.
     *  Returns the remaining answer and the draft text, or null if there is none. */
    private fun stripDraftLeak(input: String): Pair<String, String?> {
        val lower = input.lowercase(Locale.ROOT)
        // A marker counts only if it starts within the first three characters; the earliest one
        // wins.
        val leakStart = listOf("let's draft:", "• subtitles, badges, themes")
            .map { lower.indexOf(it) }
            .filter { it in 0..2 }
            .minOrNull() ?: return Pair(input, null)

        // Cut after the marker's line by default.
        var cut = lower.indexOf("\n", leakStart).let { if (it == -1) input.length else it + 1 }
        val rulesIdx = lower.indexOf("rules:", leakStart)
        // A "rules:" section is absorbed only if it starts within 400 characters after the marker
        // line.
        if (rulesIdx != -1 && rulesIdx < cut + 400) {
            // Skip the "rules:" line and every following line that starts with "-".
            var next = lower.indexOf("\n", rulesIdx).let { if (it == -1) input.length else it + 1 }
            // Ends with cut at the first line not starting with "-". E.g. "Let's draft:\nRules:\n-
            // a\nHi" leaves "Hi".
            do {
                cut = next
                // Stops at the end of the text so substring never runs past it.
                if (cut >= input.length) break
                next = lower.indexOf("\n", cut).let { if (it == -1) input.length else it + 1 }
            } while (input.substring(cut, next).trim().startsWith("-"))
        }

        val draft = input.substring(0, cut).trim()
        val answer = input.substring(cut).trimStart()
        return Pair(answer, if (!draft.isBlank()) draft else null)
    }

    /** True if any media envelope has been opened but not yet closed. */
    fun hasOpenEnvelope(text: String): Boolean {
        for ((startTag, endTag) in listOf(
            IMAGE_START to IMAGE_END,
            VIDEO_START to VIDEO_END,
            AUDIO_START to AUDIO_END,
        )) {
            val startIdx = text.indexOf(startTag)
            // An end tag only closes a start tag that comes before it.
            if (startIdx != -1 && text.indexOf(endTag, startIdx + startTag.length) == -1) return true
        }
        return false
    }

    /** Process a raw message string: clean text + parsed attachments + extracted tags + reasoning.
     *  Reasoning is only returned when allowBareReasoning is true. */
    fun process(text: String, allowBareReasoning: Boolean = false): ProcessedMessage {
        if (text.isEmpty()) return ProcessedMessage(cleanText = "")

        val attachments = mutableListOf<ParsedAttachment>()

        // Echo-block attachments (raw injection banners). Order: File → PDF → failed-PDF → Image.
        FILE_BANNER.findAll(text).forEach { m -> attachments.add(ParsedAttachment(name = m.groupValues[1].trim(), type = "file")) }
        PDF_BANNER.findAll(text).forEach { m -> attachments.add(ParsedAttachment(name = m.groupValues[1].trim(), type = "pdf")) }
        FAILED_PDF.findAll(text).forEach { m -> attachments.add(ParsedAttachment(name = m.groupValues[1].trim(), type = "pdf")) }
        IMAGE_NOTE.findAll(text).forEach { m -> attachments.add(ParsedAttachment(name = m.groupValues[1].trim(), type = "image")) }

        // Inline clip tags.
        FILE_CLIP.findAll(text).forEach { m -> attachments.add(ParsedAttachment(name = m.groupValues[1].trim(), type = "file")) }
        PDF_CLIP.findAll(text).forEach { m -> attachments.add(ParsedAttachment(name = m.groupValues[1].trim(), type = "pdf")) }
        IMAGE_CLIP.findAll(text).forEach { m -> attachments.add(ParsedAttachment(name = m.groupValues[1].trim(), type = "image")) }

        var cleanText = text
        var reasoning: String? = null

        // 1. Extract reasoning wrapped in <think>/<thought>.
        val closed = THINK_CLOSED.find(cleanText)
        if (closed != null) {
            reasoning = closed.groupValues[1].trim()
            // Only the first block's content becomes reasoning, but every closed block is removed
            // from the text.
            cleanText = THINK_CLOSED.replace(cleanText, "").trim()
        } else {
            val open = THINK_OPEN.find(cleanText) // unclosed <think> on partial stream
            if (open != null) {
                reasoning = open.groupValues[1].trim()
                cleanText = THINK_OPEN.replace(cleanText, "").trim()
            }
        }

        // 1b. Strip a leaked draft lead-in; it serves as reasoning if none was tagged.
        val (withoutDraft, draftReasoning) = stripDraftLeak(cleanText)
        cleanText = withoutDraft
        if (reasoning == null || reasoning.isBlank()) {
            reasoning = draftReasoning
        }
        // Reasoning is cleared only after extraction, so its text never stays in cleanText.
        if (!allowBareReasoning) {
            reasoning = null
        }

        // 2. Extract image / video / audio envelopes.
        var imageUrl: String? = null
        var videoUrl: String? = null
        var audioUrl: String? = null

        val (afterImage, images) = extractEnvelope(cleanText, IMAGE_START, IMAGE_END)
        imageUrl = images
        cleanText = afterImage

        val (afterVideo, videos) = extractEnvelope(cleanText, VIDEO_START, VIDEO_END)
        videoUrl = videos
        cleanText = afterVideo

        val (afterAudio, audios) = extractEnvelope(cleanText, AUDIO_START, AUDIO_END)
        audioUrl = audios
        cleanText = afterAudio

        // 3. Strip any server-echoed raw attachment block (image / pdf / file).
        for (marker in echoMarkers) {
            val i = cleanText.indexOf(marker)
            if (i != -1) cleanText = cleanText.substring(0, i)
        }
        cleanText = cleanText.trim()

        // Deduplicate attachments by type+name, preserve order.
        val unique = mutableSetOf<Pair<String, String>>()
        val dedup = mutableListOf<ParsedAttachment>()
        for (a in attachments) {
            // The same name under different types is kept once per type.
            val key = a.type to a.name
            if (unique.add(key)) dedup.add(a)
        }

        return ProcessedMessage(
            cleanText = cleanText,
            attachments = dedup,
            imageUrl = imageUrl?.takeIf { it.isNotBlank() },
            videoUrl = videoUrl?.takeIf { it.isNotBlank() },
            audioUrl = audioUrl?.takeIf { it.isNotBlank() },
            reasoning = reasoning?.takeIf { it.isNotBlank() },
        )
    }
}
