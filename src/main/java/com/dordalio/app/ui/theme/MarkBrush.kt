package com.dordalio.app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.PathParser

/**
 * Draws SVG path data (a path's `d` attribute) and dots into a [DrawScope].
 *
 * This keeps the mark vector-crisp (no raster scaling). Path coordinates are
 * shifted by (-minX, -minY) and multiplied by [scale].
 */
internal class MarkBrush(
    private val scope: DrawScope,
    private val scale: Float,
    private val minX: Float,
    private val minY: Float,
) {
    /**
     * The offset is pre-multiplied by scale because the scale acts on each point before the shift,
     * so x maps to (x - minX) * scale, the same mapping dot uses. Example: minX = 10, scale = 2, x
     * = 15 gives 10.
     */
    private fun path(d: String): Path {
        val path = PathParser().parsePathString(d).toPath()
        val matrix = Matrix()
        // Translate path by (-minX, -minY) then scale.
        matrix.translate(-minX * scale, -minY * scale)
        matrix.scale(scale, scale)
        path.transform(matrix)
        return path
    }

    fun fill(d: String, color: Color) {
        scope.drawPath(path(d), color)
    }

    /**
     * Stroke width is in path units and is scaled too, so line weight grows with the mark; joins
     * are always round.
     */
    fun stroke(
        d: String,
        strokeWidth: Float,
        color: Color,
        cap: StrokeCap = StrokeCap.Round,
    ) {
        scope.drawPath(
            path(d),
            color,
            style = Stroke(
                width = strokeWidth * scale,
                cap = cap,
                join = StrokeJoin.Round,
            ),
        )
    }

    /**
     * The centre is shifted and scaled like path points; the radius is only scaled.
     */
    fun dot(cx: Float, cy: Float, r: Float, color: Color) {
        val x = (cx - minX) * scale
        val y = (cy - minY) * scale
        scope.drawCircle(color, radius = r * scale, center = androidx.compose.ui.geometry.Offset(x, y))
    }
}
