/*
 * Draws the app's logo marks and backdrop with Compose. ProviderMark shows a provider logo inside
 * a tinted circle and falls back to SmaxLogo when no resource resolves. SmaxAmbient paints a
 * full-screen background with two radial glows, taking their colours from ModelAmbient.resolve and
 * their strength from the phase. SmaxLogo, SmaxWordmark and WelcomeMark show bundled images, and
 * roundedGlass is the shared clip, fill and border chain for rounded panels. Colours come from
 * smaxColors, so the backdrop, wordmark and tints follow the theme.
 */
@file:JvmName("AmbientKt")

package com.dordalio.app.ui.common

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordalio.app.R
import com.dordalio.app.ui.theme.ModelAmbient
import com.dordalio.app.ui.theme.ProviderLogos
import com.dordalio.app.ui.theme.ProviderLogosRes
import com.dordalio.app.ui.theme.smaxColors

@Composable
fun ProviderMark(providerName: String,
                 size: Dp = 20.dp,
                 modifier: Modifier = Modifier) {
    val palette = smaxColors()
    // A provider with no known drawable yields an empty name, which is still passed to resolve. A
    // null res leads to the fallback logo.
    val drawable = ProviderLogos.INSTANCE.drawableFor(providerName).orEmpty()
    val res = ProviderLogosRes.INSTANCE.resolve(drawable)
    Box(
        modifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(Color(if (palette.isDark) 0x0DFFFFFF else 0x0D000000)),
        contentAlignment = Alignment.Center,
    ) {
        if (res != null) {
            // Monochrome logos become an Icon tinted with textPrimary at 68% of size. Full-colour
            // logos keep their own colours as an Image at 70%. A 20dp mark therefore holds a
            // 13.6dp or a 14dp logo.
            if (ProviderLogos.INSTANCE.isMonochrome(drawable)) {
                Icon(
                    painterResource(res),
                    null,
                    Modifier.size(size * 0.68f),
                    tint = palette.textPrimary,
                )
            } else {
                Image(
                    painterResource(res),
                    null,
                    Modifier.size(size * 0.7f),
                    contentScale = ContentScale.Fit,
                )
            }
        } else {
            // When no resource resolves, the bundled logo fills 60% of the circle, which is 12dp
            // at the default 20dp.
            SmaxLogo(size = size * 0.6f)
        }
    }
}

@Composable
internal fun SmaxAmbient(
    modifier: Modifier = Modifier,
    providerName: String = "auto",
    phase: ModelAmbient.Phase = ModelAmbient.Phase.IDLE,
    modelId: String = "",
) {
    val palette = smaxColors()
    val tint = ModelAmbient.resolve(providerName, modelId)
    // Outside THINKING and STREAMING the breath stays at 1. During those phases it moves between
    // 0.72 and 1 over 2600ms in each direction, so one full pulse takes 5.2 seconds.
    val breath: State<Float> =
            if (phase != ModelAmbient.Phase.THINKING && phase != ModelAmbient.Phase.STREAMING) {
                remember { mutableFloatStateOf(1f) }
            } else {
                rememberInfiniteTransition("ambient").animateFloat(
                    initialValue = 0.72f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        tween(2600, easing = FastOutSlowInEasing),
                        RepeatMode.Reverse,
                    ),
                    label = "breath",
                )
            }
    // Phase intensity scales the pulse. With an intensity of 0.8, alpha moves between about 0.58
    // and 0.8 while the animation runs.
    val alpha = ModelAmbient.intensity(phase) * breath.value

    Canvas(modifier = modifier.fillMaxSize()) {
        // The background is filled first, so the glows blend over the theme colour.
        drawRect(palette.background)

        val w = size.width
        val h = size.height

        // The first glow sits near the top-left corner. Its radius is the larger of 62% of the
        // width and half the height, so on a 400 by 800 canvas it is max(248, 400) = 400.
        val aurora1Center = Offset(w * 0.08f, h * 0.04f)
        val aurora1Radius = maxOf(w * 0.62f, h * 0.5f)
        val color1 = if (palette.isDark) tint.c1 else tint.c1.copy(alpha = 0.5f)
        // The colour stops replace color1's alpha: the centre has full alpha, 55% of the radius
        // has 35% of it, and the edge is transparent.
        drawCircle(
            Brush.radialGradient(
                colorStops = arrayOf(
                    0f to color1.copy(alpha = alpha),
                    0.55f to color1.copy(alpha = alpha * 0.35f),
                    1f to Color.Transparent,
                ),
                center = aurora1Center,
                radius = aurora1Radius,
            ),
            radius = aurora1Radius,
            center = aurora1Center,
        )

        // The second glow sits near the bottom-right corner and starts at 55% of alpha before
        // fading straight to transparent. On a 400 by 800 canvas its radius is max(280, 448) =
        // 448.
        val aurora2Center = Offset(w * 0.92f, h * 0.9f)
        val aurora2Radius = maxOf(w * 0.7f, h * 0.56f)
        val color3 = if (palette.isDark) tint.c3 else tint.c3.copy(alpha = 0.45f)
        drawCircle(
            Brush.radialGradient(
                colorStops = arrayOf(
                    0f to color3.copy(alpha = alpha * 0.55f),
                    1f to Color.Transparent,
                ),
                center = aurora2Center,
                radius = aurora2Radius,
            ),
            radius = aurora2Radius,
            center = aurora2Center,
        )
    }
}

@Composable
fun SmaxLogo(size: Dp = 24.dp, modifier: Modifier = Modifier) {
    // The same fixed content description is announced wherever the logo appears.
    Image(
        painterResource(R.drawable.smax_logo),
        "DordaLio",
        modifier.size(size),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun SmaxWordmark(height: Dp = 30.dp, modifier: Modifier = Modifier) {
    // Dark themes use smax_wordmark and light themes use smax_wordmark_light. Only the height is
    // set, and Fit keeps the image's proportions within it.
    val dark = smaxColors().isDark
    Image(
        painterResource(if (dark) R.drawable.smax_wordmark else R.drawable.smax_wordmark_light),
        "DordaLio",
        modifier.height(height),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun WelcomeMark(size: Dp = 44.dp, logoSize: Dp = 24.dp) {
    Box(
        modifier = Modifier
                .size(size)
                .roundedGlass(
                    cornerRadius = size * 0.3181818f,
                    color = smaxColors().glass,
                    borderColor = smaxColors().borderStrong,
                ),
        contentAlignment = Alignment.Center,
    ) {
        SmaxLogo(size = logoSize)
    }
}

fun Modifier.roundedGlass(
    cornerRadius: Dp,
    color: Color,
    borderColor: Color,
    borderWidth: Dp = 1.dp,
): Modifier {
    val shape = RoundedCornerShape(cornerRadius)
    // Clipping first keeps the background inside the rounded shape, and the border is then drawn
    // on top with that same shape.
    return this.clip(shape)
            .background(color)
            .border(borderWidth, borderColor, shape)
}
