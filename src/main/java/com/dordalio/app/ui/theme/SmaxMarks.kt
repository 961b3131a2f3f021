package com.dordalio.app.ui.theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The route and brand marks, drawn as vectors with [MarkBrush] on a 24-unit view box. Marks that
 * take a background colour use it to cut gaps where two shapes meet, so it must match the surface
 * behind the mark.
 */
@Composable
fun NewChatMark(size: Dp, color: Color, modifier: Modifier = Modifier) =
    MarkCanvas(0f, 0f, 24f, 24f, modifier.size(size)) { drawNewChatIcon(color, it) }

@Composable
fun SettingsMark(size: Dp, color: Color, modifier: Modifier = Modifier) =
    MarkCanvas(0f, 0f, 24f, 24f, modifier.size(size)) { drawSettingsIcon(color, it) }

@Composable
fun CreativeStudioMark(size: Dp, color: Color, background: Color, modifier: Modifier = Modifier) =
    MarkCanvas(0f, 0f, 24f, 24f, modifier.size(size)) { drawCreativeStudioIcon(color, background, it) }

@Composable
fun AgentsMark(size: Dp, color: Color, background: Color, modifier: Modifier = Modifier) =
    MarkCanvas(0f, 0f, 24f, 24f, modifier.size(size)) { drawAgentsIcon(color, background, it) }

@Composable
fun ProjectsMark(size: Dp, color: Color, background: Color, modifier: Modifier = Modifier) =
    MarkCanvas(0f, 0f, 24f, 24f, modifier.size(size)) { drawProjectsIcon(color, background, it) }

/** A side panel in a frame; the panel is filled while the sidebar is [open]. */
@Composable
fun SidebarToggleMark(size: Dp, color: Color, open: Boolean, modifier: Modifier = Modifier) =
    MarkCanvas(0f, 0f, 24f, 24f, modifier.size(size)) { drawSidebarToggleIcon(color, open, it) }

/**
 * Fits the view box [minX]..[maxX] × [minY]..[maxY] into the canvas, keeping its aspect and
 * centring it, and hands [draw] a brush in view-box units.
 */
@Composable
private fun MarkCanvas(minX: Float, minY: Float, maxX: Float, maxY: Float, modifier: Modifier, draw: (MarkBrush) -> Unit) {
    Canvas(modifier) {
        val w = maxX - minX
        val h = maxY - minY
        val scale = minOf(size.width / w, size.height / h)
        draw(MarkBrush(this, scale, minX - (size.width / scale - w) / 2f, minY - (size.height / scale - h) / 2f))
    }
}

/** A speech bubble with a plus. */
private fun drawNewChatIcon(color: Color, brush: MarkBrush) {
    brush.stroke("M 4 6.5 a 2.5 2.5 0 0 1 2.5 -2.5 h 11 a 2.5 2.5 0 0 1 2.5 2.5 v 8 a 2.5 2.5 0 0 1 -2.5 2.5 H 9 l -5 4 Z", 1.8f, color)
    brush.stroke("M 12 7.5 v 6 M 9 10.5 h 6", 1.8f, color)
}

/** Three sliders with their knobs. */
private fun drawSettingsIcon(color: Color, brush: MarkBrush) {
    brush.stroke("M 4 6 h 16 M 4 12 h 16 M 4 18 h 16", 1.8f, color)
    brush.dot(9f, 6f, 2.4f, color)
    brush.dot(15f, 12f, 2.4f, color)
    brush.dot(7f, 18f, 2.4f, color)
}

/** A large sparkle and a small one, the small one cut free of the large. */
private fun drawCreativeStudioIcon(color: Color, background: Color, brush: MarkBrush) {
    brush.fill("M 10 5 Q 11 12 18 13 Q 11 14 10 21 Q 9 14 2 13 Q 9 12 10 5 Z", color)
    val small = "M 18 2 Q 18.5 5 21.5 5.5 Q 18.5 6 18 9 Q 17.5 6 14.5 5.5 Q 17.5 5 18 2 Z"
    brush.stroke(small, 3f, background)
    brush.fill(small, color)
}

/** A robot head; the eyes are cut out in the background colour. */
private fun drawAgentsIcon(color: Color, background: Color, brush: MarkBrush) {
    brush.stroke("M 12 7 V 4", 1.8f, color)
    brush.dot(12f, 3.5f, 1.5f, color)
    brush.fill("M 4 10 a 3 3 0 0 1 3 -3 h 10 a 3 3 0 0 1 3 3 v 7 a 3 3 0 0 1 -3 3 H 7 a 3 3 0 0 1 -3 -3 Z", color)
    brush.dot(9f, 13.5f, 1.6f, background)
    brush.dot(15f, 13.5f, 1.6f, background)
}

/** Two stacked folders; the front one is filled and parted from the back one by a gap. */
private fun drawProjectsIcon(color: Color, background: Color, brush: MarkBrush) {
    brush.stroke("M 7 6 V 5 a 1.5 1.5 0 0 1 1.5 -1.5 h 3 l 2 2 h 5 a 2 2 0 0 1 2 2 v 8", 1.8f, color)
    val front = "M 3 9.5 a 2 2 0 0 1 2 -2 h 3.5 l 2 2 h 6 a 2 2 0 0 1 2 2 v 7 a 2 2 0 0 1 -2 2 H 5 a 2 2 0 0 1 -2 -2 Z"
    brush.stroke(front, 3f, background)
    brush.fill(front, color)
}

private fun drawSidebarToggleIcon(color: Color, open: Boolean, brush: MarkBrush) {
    if (open) brush.fill("M 3 6.5 a 3 3 0 0 1 3 -3 h 3.5 v 17 H 6 a 3 3 0 0 1 -3 -3 Z", color)
    brush.stroke("M 3 6.5 a 3 3 0 0 1 3 -3 h 12 a 3 3 0 0 1 3 3 v 11 a 3 3 0 0 1 -3 3 H 6 a 3 3 0 0 1 -3 -3 Z", 1.8f, color)
    brush.stroke("M 9.5 3.5 v 17", 1.8f, color)
}
