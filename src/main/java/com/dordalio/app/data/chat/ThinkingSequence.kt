package com.dordalio.app.data.chat

/**
 * Lowercase filler words skipped when picking a hotword; matched against already-lowercased
 * tokens.
 */
private val STOP_WORDS: Set<String> = setOf(
    "what", "how", "is", "are", "the", "a", "an", "does", "do", "did",
    "why", "when", "who", "where", "which", "can", "could", "would",
    "should", "will", "tell", "me", "my", "i", "in", "on", "at", "for",
    "of", "to", "and", "or", "about", "with", "its", "it", "this", "that",
    "please", "give", "show"
)

/**
 * Extracts a short "hotword" from the user's question — a meaningful noun or phrase
 * that is used in the thinking steps to make the wait feel personalised. For example:
 * "What is quantum computing" → "Quantum computing"
 */
fun extractHotword(text: String, maxWords: Int = 3): String {
    // Keeps only a-z, 0-9 and whitespace, so "What's C++?" becomes "whats c" and accented letters
    // vanish.
    val clean = text.lowercase().replace(Regex("[^a-z0-9\\s]"), "")
    // Splits on single spaces only, so runs of spaces give empty tokens, which the length filter
    // drops. "What is quantum computing" gives [quantum, computing].
    val meaningful = clean.split(' ')
        .filter { it.length > 2 && it !in STOP_WORDS }
        .take(maxWords)
    // Only the first word is capitalised. The result is empty when no word survives, so callers
    // supply their own fallback.
    return meaningful.mapIndexed { index, word ->
        if (index == 0 && word.isNotEmpty()) {
            word.first().uppercaseChar() + word.substring(1)
        } else word
    }.joinToString(" ")
}

/**
 * Generates a realistic, hotword-aware sequence of thinking steps based on
 * the user's question and the selected model.
 *
 * @param text The user's message text.
 * @param model The active model id (e.g. "auto", "deepseek-pro").
 * @param isSearchQuery True if the query will use web search.
 * @param isImageQuery True to use the longer reasoning sequence.
 * @return A list of ThinkingStep items with durations in millis.
 */
fun thinkingSequence(
    text: String,
    model: String = "auto",
    isSearchQuery: Boolean = false,
    isImageQuery: Boolean = false
): List<ThinkingStep> {
    // Lowercased copy used only for pattern tests; extractHotword gets the original text and
    // lowercases it itself.
    val q = text.lowercase()

    // Web search — use the hotword directly
    if (isSearchQuery) {
        // An empty hotword shows as empty quotes here. This sequence totals 5500 ms.
        val shortHot = extractHotword(text)
        return listOf(
            ThinkingStep("Searching web for \"$shortHot\"...", 1200L),
            ThinkingStep("Scanning top 10 relevant search results...", 1100L),
            ThinkingStep("Checking top 4 sources (Wikipedia, GitHub, TechCrunch, Reddit)...", 1400L),
            ThinkingStep("Cross-referencing search findings & verifying reliability...", 1000L),
            ThinkingStep("Synthesizing search results & preparing response...", 800L)
        )
    }

    // Pro/deepseek-pro — longer reasoning
    if (isImageQuery || model.contains("deepseek-pro")) {
        // Search is tested first, so a search query never reaches this branch, even on
        // deepseek-pro. Allows five words because this sequence (6600 ms) is the longest.
        val topic = extractHotword(text, maxWords = 5)
        return listOf(
            ThinkingStep("Understanding the question", 900L),
            ThinkingStep("Considering aspects of \"$topic\"", 1300L),
            ThinkingStep("Evaluating multiple approaches", 1200L),
            ThinkingStep("Reasoning through the problem", 1400L),
            ThinkingStep("Structuring a thorough response", 1000L),
            ThinkingStep("Refining answer", 800L)
        )
    }

    // Coding-related queries
    val codingPattern = Regex("write|build|create|fix|debug|implement|function|class|component|api|error|bug|code|script", RegexOption.IGNORE_CASE)
    // Patterns match anywhere in the text, not whole words ("api" matches "rapid"). Branch order
    // decides ties: "write a story" lands here via "write", before the creative test.
    if (codingPattern.containsMatchIn(q)) {
        // Falls back to "code" so the label never reads "Planning ". Totals 4800 ms.
        val topic = extractHotword(text).ifBlank { "code" }
        return listOf(
            ThinkingStep("Planning $topic", 900L),
            ThinkingStep("Selecting best approach", 1000L),
            ThinkingStep("Writing code", 1200L),
            ThinkingStep("Checking for errors", 900L),
            ThinkingStep("Optimising solution", 800L)
        )
    }

    // Comparison / advice / recommendations
    val comparePattern = Regex("compare|vs|versus|difference|better|best|which|pros|cons|review|should i|recommend", RegexOption.IGNORE_CASE)
    // Reached only when no coding word matched; "which" alone is enough. Totals 5100 ms.
    if (comparePattern.containsMatchIn(q)) {
        return listOf(
            ThinkingStep("Researching the topic", 1000L),
            ThinkingStep("Gathering key data points", 1100L),
            ThinkingStep("Analysing differences", 1200L),
            ThinkingStep("Weighing the options", 1000L),
            ThinkingStep("Forming recommendation", 800L)
        )
    }

    // Math / calculation / science
    val mathPattern = Regex("calculate|solve|equation|formula|maths|math|compute|integral|derivative|probability|statistics|numbers", RegexOption.IGNORE_CASE)
    // Totals 4000 ms.
    if (mathPattern.containsMatchIn(q)) {
        return listOf(
            ThinkingStep("Reading the problem", 800L),
            ThinkingStep("Identifying relevant formulas", 1000L),
            ThinkingStep("Working through calculation", 1300L),
            ThinkingStep("Verifying result", 900L)
        )
    }

    // Translation
    val translatePattern = Regex("translate|in french|in spanish|in hindi|in japanese|convert to|language", RegexOption.IGNORE_CASE)
    // Totals 3400 ms.
    if (translatePattern.containsMatchIn(q)) {
        return listOf(
            ThinkingStep("Identifying source language", 700L),
            ThinkingStep("Translating to target language", 1100L),
            ThinkingStep("Checking tone and accuracy", 900L),
            ThinkingStep("Finalising translation", 700L)
        )
    }

    // Creative writing / story / essay
    val creativePattern = Regex("write a|story|poem|essay|blog|article|script|letter|creative|draft|generate a", RegexOption.IGNORE_CASE)
    // Reached only when every earlier pattern failed. An empty hotword shows as empty quotes.
    // Totals 4200 ms.
    if (creativePattern.containsMatchIn(q)) {
        val topic = extractHotword(text)
        return listOf(
            ThinkingStep("Setting the scene", 900L),
            ThinkingStep("Developing \"$topic\"", 1100L),
            ThinkingStep("Finding the right tone", 1000L),
            ThinkingStep("Writing...", 1200L)
        )
    }

    // Default: general knowledge question — fast, short steps
    val modelTag = extractHotword(text)
    // Shortest sequence, 2800 ms in total. An empty hotword becomes "this".
    return listOf(
        ThinkingStep("Processing your question", 800L),
        ThinkingStep("Thinking about ${modelTag.ifBlank { "this" }}", 1100L),
        ThinkingStep("Formulating response", 900L)
    )
}
