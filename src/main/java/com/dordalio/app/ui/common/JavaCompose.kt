/*
 * Lets Java composables reach Compose and Material 3 calls whose parameters are value classes:
 * each function takes Floats read as dp and packed Longs for colours and text units, unpacks them
 * with the private color and textUnit helpers, and forwards to the library call. In the Material
 * wrappers, a null modifier, shape, style or similar object argument falls back to the default the
 * library function would use, and small Ints stand in for TextAlign and TextOverflow. The Updater
 * helpers and javaContent/javaRowContent cover the node protocol and composable lambdas of inlined
 * layouts. The packing must stay symmetric, since values cross in both directions.
 */
@file:JvmName("JavaCompose")

package com.dordalio.app.ui.common

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.fadeIn as animationFadeIn
import androidx.compose.animation.fadeOut as animationFadeOut
import androidx.compose.animation.slideInVertically as animationSlideInVertically
import androidx.compose.animation.slideOutVertically as animationSlideOutVertically
import androidx.compose.foundation.BorderStroke as FoundationBorderStroke
import androidx.compose.foundation.background as foundationBackground
import androidx.compose.foundation.border as foundationBorder
import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height as layoutHeight
import androidx.compose.foundation.layout.padding as layoutPadding
import androidx.compose.foundation.layout.size as layoutSize
import androidx.compose.foundation.layout.width as layoutWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

// Java can't name Compose functions whose JVM names carry a hyphen (Dp, Color, TextUnit and other
// inline-class parameters), nor Kotlin's $default helpers. The decompiled Java composables reach
// them through these plain-named functions: Dp as Float, Color and TextUnit as their packed Long,
// composable defaults through the same $default mask the real function has.

private fun color(value: Long) = Color(value.toULong())

/**
 * Inverse of color(): Color.value is a ULong, and its bits are reinterpreted unchanged as a Long
 * so Java can hold it; color(c.packed()) gives back c.
 */
private fun Color.packed() = value.toLong()

/**
 * Splits a packed TextUnit: the low 32 bits are the Float's raw bits and bits 32 to 39 the unit
 * tag. Example: 0x1_4160_0000 has tag 1 and value bits 0x41600000, so it becomes 14.sp.
 */
private fun textUnit(packed: Long): TextUnit {
    // toInt() keeps only the low 32 bits and drops the tag; for an Unspecified unit the value read
    // here is ignored.
    val value = Float.fromBits(packed.toInt())
    // Only the tag byte is compared, so bits above 39 don't affect the result; tag 0, which
    // packed() writes for Unspecified, and any tag other than 1 or 2 give TextUnit.Unspecified.
    return when (packed and (0xFFL shl 32)) {
        // Tag 1 is sp and tag 2 is em, the same tags packed() writes.
        1L shl 32 -> value.sp
        2L shl 32 -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * Inverse of textUnit(): puts the tag in bits 32 to 39 and the Float's raw bits in the low 32.
 * Unspecified packs to 0L, which is the default the Text wrapper uses for fontSize, letterSpacing
 * and lineHeight.
 */
private fun TextUnit.packed(): Long = when {
    // The mask is needed because Int to Long sign-extends: -1f has raw bits 0xBF800000, a negative
    // Int, whose Long form would fill the high 32 bits with ones and overwrite the tag.
    isSp -> (1L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    isEm -> (2L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    else -> 0L
}

// Updater (the node protocol of an inlined Row/Column/Box).
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/**
 * Runs block and remembers value only while the node is being inserted; later passes do nothing.
 * updaterSet, by contrast, reapplies block whenever value differs from the remembered one.
 */
fun <T, V> updaterInit(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).init(value, block)

/**
 * Applies block to the current node on every pass without comparing anything; updaterInitReconcile
 * calls it right after updaterInit.
 */
fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

// A Kotlin composable lambda handed to a Java composable: the Compose compiler makes it a function
// of (…, Composer, Int). The cast is unchecked, as Kotlin's own arity check would refuse it.
@Suppress("UNCHECKED_CAST")
private fun <T> composedFunction(content: Any): T = content as T

/**
 * Only the static type changes, to Function2, so Java can call invoke(composer, changed) on the
 * same lambda object.
 */
fun javaContent(content: @Composable () -> Unit): Function2<Composer, Int, Unit> = composedFunction(content)

/**
 * For a RowScope lambda the receiver becomes the first argument, so Java calls invoke(rowScope,
 * composer, changed).
 */
fun javaRowContent(content: @Composable RowScope.() -> Unit): Function3<RowScope, Composer, Int, Unit> =
    composedFunction(content)

// Modifiers, shapes, arrangements, colours.
fun padding(modifier: Modifier, all: Float) = modifier.layoutPadding(all.dp)

/**
 * horizontal pads start and end, vertical pads top and bottom, each Float read as dp.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.layoutPadding(horizontal.dp, vertical.dp)

/**
 * start and end follow the layout direction, so they swap sides in right-to-left layouts.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
    modifier.layoutPadding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * One Float sets both width and height to that many dp.
 */
fun size(modifier: Modifier, size: Float) = modifier.layoutSize(size.dp)

fun width(modifier: Modifier, width: Float) = modifier.layoutWidth(width.dp)

fun height(modifier: Modifier, height: Float) = modifier.layoutHeight(height.dp)

/**
 * The colour arrives packed and is unpacked with color(), the path that every colour argument in
 * this file follows.
 */
fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.foundationBackground(color(color), shape)

/**
 * width is a dp Float, and the stroke follows the given shape's outline.
 */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) =
    modifier.foundationBorder(width.dp, color(color), shape)

/**
 * Named arguments tie each value to its foundation parameter, and role keeps its library default;
 * clickable in the widgets file calls this.
 */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit) =
    modifier.foundationClickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

/**
 * Builds the foundation BorderStroke that the Surface wrapper's border parameter accepts as is.
 */
fun BorderStroke(width: Float, color: Long) = FoundationBorderStroke(width.dp, color(color))

/**
 * Uses the same dp radius on all four corners.
 */
fun roundedCornerShape(size: Float) = RoundedCornerShape(size.dp)

/**
 * Sets the gap in dp between neighbouring children; the result works as a Row's horizontal
 * arrangement and as a Column's vertical one.
 */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * Unpacks, replaces only alpha and repacks; withAlpha in the widgets file calls it. Example: an
 * opaque colour with alpha 0.5f keeps its red, green and blue and comes back as a new packed Long.
 */
fun colorCopy(color: Long, alpha: Float) = color(color).copy(alpha = alpha).packed()

// A boxed Color (a nullable Color parameter of a Java composable) as its packed Long.
@JvmName("colorValue")
fun colorValue(color: Color?) = (color ?: Color.Unspecified).packed()

// TextAlign's values: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End.
fun textAlign(value: Int): TextAlign? = when (value) {
    // 0 and any number outside 1 to 6 reach the else branch and give TextAlign.Unspecified, so the
    // function never actually returns null.
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/**
 * The Int is wrapped as a HapticFeedbackType without change; unlike textAlign, no mapping is
 * applied.
 */
fun performHapticFeedback(haptic: HapticFeedback, type: Int) = haptic.performHapticFeedback(HapticFeedbackType(type))

// Animations.
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode) =
    androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

/**
 * Java has no default arguments, so this no-argument form gives fadeIn with all its library
 * defaults.
 */
fun fadeIn(): EnterTransition = animationFadeIn()

/**
 * Same for fadeOut: the library's default spec and target alpha.
 */
fun fadeOut(): ExitTransition = animationFadeOut()

/**
 * initialOffsetY receives the content's full height in pixels and returns the starting offset; for
 * example, { it } starts one full height below.
 */
fun slideInVertically(initialOffsetY: (Int) -> Int): EnterTransition = animationSlideInVertically(initialOffsetY = initialOffsetY)

/**
 * targetOffsetY likewise maps the full height to the offset the content slides out to, and the
 * animation spec keeps its default.
 */
fun slideOutVertically(targetOffsetY: (Int) -> Int): ExitTransition = animationSlideOutVertically(targetOffsetY = targetOffsetY)

// Material 3 composables, with the real function's parameters in the real order.
@JvmName("Text")
@Composable
fun Text(
    text: String,
    modifier: Modifier? = Modifier,
    color: Long = Color.Unspecified.packed(),
    autoSize: TextAutoSize? = null,
    fontSize: Long = TextUnit.Unspecified.packed(),
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = TextUnit.Unspecified.packed(),
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Long = TextUnit.Unspecified.packed(),
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier ?: Modifier, color(color), autoSize, textUnit(fontSize), fontStyle, fontWeight, fontFamily,
    textUnit(letterSpacing), textDecoration, textAlign ?: TextAlign.Unspecified, textUnit(lineHeight),
    textOverflow(overflow), softWrap, maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current,
)

/**
 * Maps the Int the Text wrapper gets for overflow: 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5
 * MiddleEllipsis. 1, which is the wrapper's default, 0, which the widget Text passes, and any
 * other number give Clip.
 */
private fun textOverflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/**
 * A null modifier becomes Modifier; the tint defaults to the current LocalContentColor, read when
 * the default is taken, and is unpacked like any other colour.
 */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Long = LocalContentColor.current.packed(),
) = androidx.compose.material3.Icon(imageVector, contentDescription, modifier ?: Modifier, color(tint))

/**
 * thickness is a dp Float that defaults to DividerDefaults.Thickness, and the colour defaults to
 * DividerDefaults.color in packed form.
 */
@Composable
fun HorizontalDivider(
    modifier: Modifier? = Modifier,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.packed(),
) = androidx.compose.material3.HorizontalDivider(modifier ?: Modifier, thickness.dp, color(color))

/**
 * contentColor's default is computed from the color argument, so a caller that sets only the
 * container colour gets contentColorFor's match for it; a null modifier becomes Modifier and a
 * null shape becomes RectangleShape.
 */
@Composable
fun Surface(
    modifier: Modifier? = Modifier,
    shape: Shape? = androidx.compose.ui.graphics.RectangleShape,
    color: Long = androidx.compose.material3.MaterialTheme.colorScheme.surface.packed(),
    contentColor: Long = contentColorFor(color(color)).packed(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: FoundationBorderStroke? = null,
    content: @Composable () -> Unit,
) = androidx.compose.material3.Surface(
    modifier ?: Modifier, shape ?: androidx.compose.ui.graphics.RectangleShape, color(color), color(contentColor),
    tonalElevation.dp, shadowElevation.dp, border, content,
)

/**
 * Null object arguments fall back to library defaults: Modifier, AlertDialogDefaults.shape and a
 * new DialogProperties(); the four colours arrive packed, and elevation is a dp Float.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier? = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape? = AlertDialogDefaults.shape,
    containerColor: Long = AlertDialogDefaults.containerColor.packed(),
    iconContentColor: Long = AlertDialogDefaults.iconContentColor.packed(),
    titleContentColor: Long = AlertDialogDefaults.titleContentColor.packed(),
    textContentColor: Long = AlertDialogDefaults.textContentColor.packed(),
    tonalElevation: Float = AlertDialogDefaults.TonalElevation.value,
    properties: DialogProperties? = DialogProperties(),
) = androidx.compose.material3.AlertDialog(
    onDismissRequest, confirmButton, modifier ?: Modifier, dismissButton, icon, title, text,
    shape ?: AlertDialogDefaults.shape, color(containerColor), color(iconContentColor), color(titleContentColor),
    color(textContentColor), tonalElevation.dp, properties ?: DialogProperties(),
)

/**
 * There are no defaults, so every call passes the modifier, the packed colour and the stroke width
 * in dp.
 */
@Composable
fun CircularProgressIndicator(modifier: Modifier, color: Long, strokeWidth: Float) =
    androidx.compose.material3.CircularProgressIndicator(modifier, color(color), strokeWidth.dp)

/**
 * progress is handed over still as a lambda, so the indicator reads it itself; both colours arrive
 * packed.
 */
@Composable
fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long) =
    androidx.compose.material3.LinearProgressIndicator(progress, modifier, color(color), color(trackColor))

/**
 * Opts in because material3 marks TopAppBar experimental; null windowInsets or colors fall back to
 * TopAppBarDefaults, and expandedHeight is a dp Float.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier? = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value,
    windowInsets: WindowInsets? = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors? = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = androidx.compose.material3.TopAppBar(
    title, modifier ?: Modifier, navigationIcon, actions, expandedHeight.dp,
    windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.topAppBarColors(), scrollBehavior,
)

// Colour sets: Color.Unspecified (16L) takes the Material default, as in the real functions.
@Composable
fun topAppBarColors(
    containerColor: Long,
    scrolledContainerColor: Long,
    navigationIconContentColor: Long,
    titleContentColor: Long,
    actionIconContentColor: Long,
    subtitleContentColor: Long,
): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    color(containerColor), color(scrolledContainerColor), color(navigationIconContentColor),
    color(titleContentColor), color(actionIconContentColor), color(subtitleContentColor),
)

/**
 * Each Long is unpacked and passed by name, so Java follows this parameter order rather than
 * SwitchDefaults'; the disabled-state colours keep their defaults.
 */
@Composable
fun switchColors(
    checkedThumbColor: Long,
    checkedTrackColor: Long,
    checkedBorderColor: Long,
    checkedIconColor: Long,
    uncheckedThumbColor: Long,
    uncheckedTrackColor: Long,
    uncheckedBorderColor: Long,
    uncheckedIconColor: Long,
): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = color(checkedThumbColor),
    checkedTrackColor = color(checkedTrackColor),
    checkedBorderColor = color(checkedBorderColor),
    checkedIconColor = color(checkedIconColor),
    uncheckedThumbColor = color(uncheckedThumbColor),
    uncheckedTrackColor = color(uncheckedTrackColor),
    uncheckedBorderColor = color(uncheckedBorderColor),
    uncheckedIconColor = color(uncheckedIconColor),
)

/**
 * Sets only these five colours; every other OutlinedTextFieldDefaults colour keeps its library
 * default.
 */
@Composable
fun outlinedTextFieldColors(
    focusedTextColor: Long,
    unfocusedTextColor: Long,
    cursorColor: Long,
    focusedBorderColor: Long,
    unfocusedBorderColor: Long,
) = OutlinedTextFieldDefaults.colors(
    focusedTextColor = color(focusedTextColor),
    unfocusedTextColor = color(unfocusedTextColor),
    cursorColor = color(cursorColor),
    focusedBorderColor = color(focusedBorderColor),
    unfocusedBorderColor = color(unfocusedBorderColor),
)
