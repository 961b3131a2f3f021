/*
 * Pairs a step label with its duration in milliseconds.
 */
package com.dordalio.app.data.chat

data class ThinkingStep(val label: String, val durationMs: Long)
