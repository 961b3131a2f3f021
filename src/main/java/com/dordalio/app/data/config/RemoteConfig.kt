/*
 * Turns a fetched JSON object into the app's configuration, falling back to bundled values for any
 * part that is missing or empty. `from` builds the model list, flags, release info and
 * announcement, and the result is then read through `flag` and `model`. `FALLBACK` pairs the
 * bundled catalog with five enabled flags, and `from` reuses both its models and its flags.
 */
package com.dordalio.app.data.config

import org.json.JSONArray
import org.json.JSONObject

/**
 * The server-backed configuration. Everything here has a bundled default so
 * the app keeps working when no config could be fetched.
 */
data class RemoteConfig(
    val models: List<ModelOption>,
    val release: ReleaseInfo?,
    /** Feature flags, keyed by feature name. */
    val flags: Map<String, Boolean>,
    /** Optional announcement text. */
    val announcement: String?,
    val fetchedAt: Long,
) {
    /**
     * A key that is absent returns `default`, which is true unless the caller passes false; only a
     * stored false turns a feature off.
     */
    fun flag(key: String, default: Boolean = true): Boolean = flags[key] ?: default

    /**
     * Linear search that returns the first entry with a matching id, so a later duplicate is never
     * returned; an unknown id gives null.
     */
    fun model(id: String): ModelOption? = models.firstOrNull { it.id == id }

    companion object {
        /**
         * The bundled catalog, used before the first config fetch lands.
         */
        val defaultModels: List<ModelOption> = listOf(
            ModelOption("auto", "Pragg Auto", "DordaLio", "SMART ROUTING",
                "Routes every prompt to the strongest engine for the task.", true, true),
            ModelOption("pragg-max", "Pragg Max", "DordaLio", "DEEPEST",
                "Maximum reasoning depth for research and hard problems.", true, true),
            ModelOption("pragg-air", "Pragg Air", "DordaLio", "FASTEST",
                "Sub-second answers for everyday questions.", webSearch = true),
            ModelOption("gemini", "Gemini 3.1 Pro", "Google", "REASONING LEADER",
                "Multimodal analysis, long context, codebase planning.", true, true),
            ModelOption("gemini-flash", "Gemini 3.1 Flash", "Google", "ULTRA FAST",
                "High throughput with strong reasoning.", webSearch = true),
            ModelOption("deepseek-pro", "DeepSeek R1", "DeepSeek", "MATH & LOGIC",
                "Chain-of-thought verification for maths and code.", true),
            ModelOption("deepseek-flash", "DeepSeek V3", "DeepSeek", "BALANCED",
                "Fast, capable general purpose model."),
            ModelOption("grok", "Grok", "xAI", "LIVE WIT",
                "Current events and sharp reasoning.", webSearch = true),
            ModelOption("chatgpt", "ChatGPT", "OpenAI", "OMNI",
                "Flagship omni reasoning and writing.", webSearch = true),
            ModelOption("llama", "Llama 3.3 70B", "Meta", "OPEN",
                "Open-weights generalist.", true),
            ModelOption("qwen", "Qwen 3 Coder", "Alibaba", "CODE",
                "Full-stack code generation and refactors."),
            ModelOption("glm", "GLM", "Zhipu", "EFFICIENT",
                "Compact model with strong multilingual output."),
            ModelOption("mistral", "Mistral", "Mistral AI", "EU",
                "Fast European model, great for structured data."),
            ModelOption("moonshot", "Kimi", "Moonshot", "LONG CONTEXT",
                "Very long documents and transcripts."),
        )

        /**
         * It has no release or announcement and a `fetchedAt` of zero.
         */
        val FALLBACK = RemoteConfig(defaultModels, null, mapOf(
            "voice" to true, "studio" to true, "research" to true,
            "deepThink" to true, "imageStudio" to true), null, 0L)

        fun from(json: JSONObject, fetchedAt: Long): RemoteConfig {
            val models = buildList {
                val arr = json.optJSONArray("models") ?: JSONArray()
                // Entries that are not JSON objects are skipped, and so are objects for which
                // `ModelOption.from` returns null.
                for (i in 0 until arr.length()) arr.optJSONObject(i)?.let { ModelOption.from(it)?.let(::add) }
            }
            val flags = mutableMapOf<String, Boolean>().apply {
                // A value that is neither a boolean nor a "true"/"false" string reads as true.
                json.optJSONObject("flags")?.let { obj ->
                    obj.keys().forEach { k -> put(k, obj.optBoolean(k, true)) }
                }
            }
            // An empty models array or flags object counts as absent. For example, a response
            // whose only flag is "voice": false keeps just that flag, and `flag("studio")` then
            // returns its default. A missing announcement text comes back from `optString` as an
            // empty string, which the blank check turns into null.
            return RemoteConfig(
                models = models.ifEmpty { defaultModels },
                release = ReleaseInfo.from(json.optJSONObject("release")),
                flags = flags.ifEmpty { FALLBACK.flags },
                announcement = json.optJSONObject("announcement")?.optString("text")?.takeIf { it.isNotBlank() },
                fetchedAt = fetchedAt,
            )
        }
    }
}
