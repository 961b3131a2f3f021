package com.dordalio.app.ui.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.chat.thinkingSequence
import com.dordalio.app.ui.theme.smaxColors
import kotlinx.coroutines.delay

/**
 * Shows a pulsing dot next to the current step of the thinking sequence, stepping through
 * the sequence and cross-fading between the step labels.
 */
@Composable
fun ThinkingIndicator(
    sourceType: String,
    model: String,
    streamingActive: Boolean,
    displayMode: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = smaxColors()
    // The sequence is rebuilt only when an input changes; the step index and the cycle below are keyed on it.
    val sequence = remember(sourceType, model, streamingActive, displayMode) {
        thinkingSequence(sourceType, model, displayMode, streamingActive)
    }
    // Keyed on sequence so a new sequence starts again from its first step rather than keeping the
    // old index.
    var idx by remember(sequence) { mutableIntStateOf(0) }
    LaunchedEffect(sequence) {
        // Each step holds for its durationMs before the next one is shown; the last step stays.
        var i = 1
        while (i < sequence.size) {
            // Step i appears after the durations of all earlier steps: with durations 1000 and
            // 2000, step 1 shows at 1000 ms and step 2 at 3000 ms. The last step's own duration is
            // never waited on.
            delay(sequence[i - 1].durationMs)
            idx = i
            i++
        }
    }
    val alpha = rememberInfinite()
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(6.dp).alpha(alpha).background(colors.accent, CircleShape))
        Spacer(Modifier.width(9.dp))
        val current = sequence.getOrNull(idx)
        // With an empty sequence idx stays 0, getOrNull returns null and the fallback label is
        // shown.
        val text = current?.label ?: "Thinking..."
        // The transition is keyed on the label text, so consecutive steps with equal labels switch
        // without a fade.
        AnimatedContent(
            targetState = text,
            transitionSpec = { fadeIn(tween(260)) togetherWith fadeOut(tween(180)) },
            label = "thinking-step",
        ) { label ->
            Text(
                text = label,
                color = colors.textTertiary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

// Pulsing alpha for the indicator dot.
@Composable
private fun rememberInfinite(): Float {
    // Alpha runs from 0.3 to 1 in 800 ms and back again, one full pulse every 1600 ms.
    val alpha by rememberInfiniteTransition(label = "thinking").animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animation = androidx.compose.animation.core.tween(800), repeatMode = androidx.compose.animation.core.RepeatMode.Reverse),
        label = "thinking-alpha",
    )
    return alpha
}
