@file:JvmName("WidgetsJava")

package com.dordalio.app.ui.chat.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.dordalio.app.ui.common.colorCopy

// Plain-named Compose calls for the Java composables: the real ones take Dp, Color or TextUnit
// (value classes), so their JVM names carry a hyphen Java can't write. Dp arrives as a Float,
// Color and TextUnit as their packed Long.

/** `Updater.init` then `Updater.reconcile` (ui/common/JavaCompose.kt), as a Row/Column/Box emits its key hash. */
fun <N> updaterInitReconcile(hash: Int, composer: Composer, setHash: (N, Int) -> Unit, sameComposer: Composer, assertion: (N) -> Unit) {
    com.dordalio.app.ui.common.updaterInit(composer, hash, setHash)
    com.dordalio.app.ui.common.updaterReconcile(sameComposer, assertion)
}

/** Holds the block Java assigns as `scope.updateScope = …`; the restart scope runs it. */
class RestartScope {
    @JvmField var updateScope: ((Composer, Int) -> Unit)? = null
}

/** `endRestartGroup()` whose scope reruns the block later assigned to the returned holder. */
fun endRestartGroup(composer: Composer): RestartScope? {
    val scope = composer.endRestartGroup() ?: return null
    val holder = RestartScope()
    scope.updateScope { c, changed -> holder.updateScope?.invoke(c, changed) }
    return holder
}

/** `clickable`; bit 0 of [defaults] set means `enabled` keeps its default, true. */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int) =
    com.dordalio.app.ui.common.clickable(modifier, enabled || defaults and 1 != 0, onClickLabel, onClick)

/** The packed colour with its alpha replaced. */
fun withAlpha(alpha: Float, color: Long): Long = colorCopy(color, alpha)

val transparent: Long get() = Color.Transparent.value.toLong()

/**
 * material3 `Icon(imageVector, contentDescription, modifier, tint)`, in its four parameter slots,
 * so the Java `$changed` flags mean the same here.
 */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long = 0L) =
    com.dordalio.app.ui.common.Icon(imageVector, contentDescription, modifier, tint)

/**
 * material3 `Text` as the Java calls write it: the sixteen values R8 kept, then composer and three
 * ints. The calls fill each defaulted slot with its zero value, so zero stands for the default
 * here (no modifier, unspecified units, Clip, unlimited lines); every call leaves softWrap at its
 * default, true, and passes false as the filler. The flags were made
 * for material3's slots, not these, so this never skips on them.
 */
@Composable
@NonSkippableComposable
fun Text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontStyle: Any?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    @Suppress("UNUSED_PARAMETER") softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle? = null,
) {
    com.dordalio.app.ui.common.Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle as FontStyle?,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign as TextAlign?,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = true,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        style = style,
    )
}
