/*
 * Resolves the colour set the ambient layer paints with, and the strength of its breathing for
 * each phase. A lookup first chooses a key, either one of three task-type ids or the model id,
 * then reads the shared table; a miss returns the default set. Each table value is built once,
 * when the object initialises, by the private ambient helper, which turns four opaque ARGB Longs
 * into Compose colours. The object holds no mutable state, so calls in any order return the same
 * results.
 */
package com.dordalio.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The whole theme reaches into the active model's signature colour for three
 * related tones plus an aurora glow, instead of a single hard-coded accent.
 *
 * All colours are given as raw ARGB `Long`s.
 */
internal object ModelAmbient {

    /**
     * The breathing layer's phase, and each phase's intensity.
     */
    enum class Phase { IDLE, THINKING, STREAMING, RESOLVED }

    /**
     * The when covers every Phase, so adding a phase will not compile until it gets a value here.
     * THINKING is the strongest at 0.30, then STREAMING at 0.20 and RESOLVED at 0.13. IDLE is the
     * faintest at 0.10, so the layer is never fully off.
     */
    fun intensity(phase: Phase): Float = when (phase) {
        Phase.IDLE -> 0.10f
        Phase.THINKING -> 0.30f
        Phase.STREAMING -> 0.20f
        Phase.RESOLVED -> 0.13f
    }

    /**
     * The colours the ambient layer bleeds from, for the active [modelId].
     *
     * A [taskTypeId] of `translation`, `coding` or `image` takes that task
     * type's own entry instead; ids without an entry fall back to the default
     * colours.
     */
    fun resolve(
        modelId: String,
        taskTypeId: String = "",
    ): AmbientColours {
        // Only these three exact, case-sensitive task ids override the model. Any other task id,
        // including the empty default, falls through to the model lookup. For example,
        // resolve("grok", "coding") returns the coding entry rather than grok's, while
        // resolve("grok", "chat") returns grok's entry. Because models and task types share one
        // table, a modelId of "coding" would also hit the task entry.
        val base = when (taskTypeId) {
            "translation", "coding", "image" -> map[taskTypeId]
            else -> map[modelId]
        }
        // A null here means the chosen key has no entry, such as an unknown model id, so the
        // default set is used. A task-type hit never retries with modelId. Since all three task
        // keys exist in the table, that path cannot miss.
        return base ?: default
    }

    /**
     * Kotlin runs object property initialisers from top to bottom, and the table below reads this
     * value for its "auto" and "deepseek-pro" entries. That is why it must stay declared before
     * the table.
     */
    private val default = ambient(
        c1 = 0xFF4B6EF5L,
        c2 = 0xFF6B3FD4L,
        c3 = 0xFF68C8FFL,
        glow = 0xFF4B6EF5L,
    )

    /**
     * Model ids and task-type ids live in this one map, so a new model id must not reuse the name
     * of a task type. Several keys hold equal but separately built sets, such as chatgpt, llama
     * and llama-3.2-11b. In every entry the glow equals c1, so aurora always matches the first
     * tone.
     */
    private val map: Map<String, AmbientColours> = mapOf(
        "auto" to default,
        "deepseek-pro" to default,
        "deepseek-flash" to ambient(
            c1 = 0xFFF97316L, c2 = 0xFFEAB308L, c3 = 0xFFFB923CL,
            glow = 0xFFF97316L,
        ),
        "grok" to ambient(
            c1 = 0xFFA855F7L, c2 = 0xFFEC4899L, c3 = 0xFF8B5CF6L,
            glow = 0xFFA855F7L,
        ),
        "chatgpt" to ambient(
            c1 = 0xFF10B981L, c2 = 0xFF06B6D4L, c3 = 0xFF3B82F6L,
            glow = 0xFF10B981L,
        ),
        "llama" to ambient(
            c1 = 0xFF10B981L, c2 = 0xFF06B6D4L, c3 = 0xFF3B82F6L,
            glow = 0xFF10B981L,
        ),
        "gemma" to ambient(
            c1 = 0xFF2DD4BFL, c2 = 0xFF4B6EF5L, c3 = 0xFF6B3FD4L,
            glow = 0xFF2DD4BFL,
        ),
        "flux" to ambient(
            c1 = 0xFFF43F5EL, c2 = 0xFFEC4899L, c3 = 0xFFA855F7L,
            glow = 0xFFF43F5EL,
        ),
        "flux-klein" to ambient(
            c1 = 0xFFF43F5EL, c2 = 0xFFEC4899L, c3 = 0xFFA855F7L,
            glow = 0xFFF43F5EL,
        ),
        "sd-3.5" to ambient(
            c1 = 0xFFF43F5EL, c2 = 0xFFA855F7L, c3 = 0xFFEC4899L,
            glow = 0xFFF43F5EL,
        ),
        "nanobanana-flash" to ambient(
            c1 = 0xFFF43F5EL, c2 = 0xFFA855F7L, c3 = 0xFFEC4899L,
            glow = 0xFFF43F5EL,
        ),
        "nanobanana-pro" to ambient(
            c1 = 0xFFF59E0BL, c2 = 0xFFEF4444L, c3 = 0xFFEC4899L,
            glow = 0xFFF59E0BL,
        ),
        "nanobanana-lite" to ambient(
            c1 = 0xFFEAB308L, c2 = 0xFFF59E0BL, c3 = 0xFF10B981L,
            glow = 0xFFEAB308L,
        ),
        "veo" to ambient(
            c1 = 0xFF8B5CF6L, c2 = 0xFF3B82F6L, c3 = 0xFF06B6D4L,
            glow = 0xFF8B5CF6L,
        ),
        "lyra" to ambient(
            c1 = 0xFFEC4899L, c2 = 0xFFA855F7L, c3 = 0xFF6366F1L,
            glow = 0xFFEC4899L,
        ),
        "llama-3.2-11b" to ambient(
            c1 = 0xFF10B981L, c2 = 0xFF06B6D4L, c3 = 0xFF3B82F6L,
            glow = 0xFF10B981L,
        ),
        "llama-3.2-90b" to ambient(
            c1 = 0xFF059669L, c2 = 0xFF0D9488L, c3 = 0xFF2563EBL,
            glow = 0xFF059669L,
        ),
        "nemotron-nano" to ambient(
            c1 = 0xFF22C55EL, c2 = 0xFF10B981L, c3 = 0xFF06B6D4L,
            glow = 0xFF22C55EL,
        ),
        "nemotron-ultra" to ambient(
            c1 = 0xFF10B981L, c2 = 0xFF059669L, c3 = 0xFF047857L,
            glow = 0xFF10B981L,
        ),
        "nemotron-lightning" to ambient(
            c1 = 0xFF22C55EL, c2 = 0xFFEAB308L, c3 = 0xFF10B981L,
            glow = 0xFF22C55EL,
        ),
        "nemotron-vl" to ambient(
            c1 = 0xFF16A34AL, c2 = 0xFF0D9488L, c3 = 0xFF0284C7L,
            glow = 0xFF16A34AL,
        ),
        "paligemma" to ambient(
            c1 = 0xFF6366F1L, c2 = 0xFF8B5CF6L, c3 = 0xFFEC4899L,
            glow = 0xFF6366F1L,
        ),
        "cosmos-reason" to ambient(
            c1 = 0xFF06B6D4L, c2 = 0xFF3B82F6L, c3 = 0xFF8B5CF6L,
            glow = 0xFF06B6D4L,
        ),
        "step-5" to ambient(
            c1 = 0xFF3B82F6L, c2 = 0xFF6366F1L, c3 = 0xFF8B5CF6L,
            glow = 0xFF3B82F6L,
        ),
        "riva-translate" to ambient(
            c1 = 0xFFF59E0BL, c2 = 0xFFD97706L, c3 = 0xFFB45309L,
            glow = 0xFFF59E0BL,
        ),
        "glm" to ambient(
            c1 = 0xFF14B8A6L, c2 = 0xFF0D9488L, c3 = 0xFF06B6D4L,
            glow = 0xFF14B8A6L,
        ),
        "qwen" to ambient(
            c1 = 0xFF6366F1L, c2 = 0xFF8B5CF6L, c3 = 0xFFA855F7L,
            glow = 0xFF6366F1L,
        ),
        "wan" to ambient(
            c1 = 0xFFF59E0BL, c2 = 0xFFEF4444L, c3 = 0xFFEC4899L,
            glow = 0xFFF59E0BL,
        ),
        "mistral" to ambient(
            c1 = 0xFFF97316L, c2 = 0xFFFB923CL, c3 = 0xFFEA580CL,
            glow = 0xFFF97316L,
        ),
        "flux-3-klein" to ambient(
            c1 = 0xFFF59E0BL, c2 = 0xFFF43F5EL, c3 = 0xFFEC4899L,
            glow = 0xFFF59E0BL,
        ),
        "flux-kontext-dev" to ambient(
            c1 = 0xFFD946EFL, c2 = 0xFFA855F7L, c3 = 0xFF6366F1L,
            glow = 0xFFD946EFL,
        ),
        "qwen-image" to ambient(
            c1 = 0xFF8B5CF6L, c2 = 0xFF6366F1L, c3 = 0xFF3B82F6L,
            glow = 0xFF8B5CF6L,
        ),
        "qwen-image-edit" to ambient(
            c1 = 0xFFA855F7L, c2 = 0xFFEC4899L, c3 = 0xFFF43F5EL,
            glow = 0xFFA855F7L,
        ),

        // -- Task-type ambient mood --
        "coding" to ambient(
            c1 = 0xFF22C55EL, c2 = 0xFF3B82F6L, c3 = 0xFF06B6D4L,
            glow = 0xFF22C55EL,
        ),
        "image" to ambient(
            c1 = 0xFFF43F5EL, c2 = 0xFFA855F7L, c3 = 0xFFEC4899L,
            glow = 0xFFF43F5EL,
        ),
        "translation" to ambient(
            c1 = 0xFFF59E0BL, c2 = 0xFFD97706L, c3 = 0xFFB45309L,
            glow = 0xFFF59E0BL,
        ),
    )
}

/** Wraps four ARGB values as [AmbientColours]. */
private fun ambient(c1: Long, c2: Long, c3: Long, glow: Long): AmbientColours =
    AmbientColours(
        c1 = Color(c1),
        c2 = Color(c2),
        c3 = Color(c3),
        aurora = Color(glow),
    )
