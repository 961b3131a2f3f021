/*
 * Wraps ImageVector.Builder's Dp constructor and its addPath in plain top-level functions, so Java
 * icon code can build vectors. A caller makes a builder with imageVectorBuilder, adds paths with
 * addFillPath or addStrokePath, then builds it. Both path helpers paint in solid black, and
 * strokes get round caps and joins.
 */
package com.dordalio.app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// ImageVector.Builder's Dp constructor and its addPath have no names Java can call, so
// SmaxIconsKt.java builds its icons through these.

fun imageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float) =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

/**
 * Fills with black only; fill type and alpha keep addPath's defaults. It returns the builder that
 * addPath returns, so calls can chain.
 */
fun addFillPath(builder: ImageVector.Builder, pathData: List<PathNode>) =
    builder.addPath(pathData, fill = SolidColor(Color.Black))

/**
 * Stroke only, no fill. strokeLineWidth is in viewport units, like the path data, not in dp.
 */
fun addStrokePath(builder: ImageVector.Builder, pathData: List<PathNode>, strokeLineWidth: Float) =
    builder.addPath(
        pathData,
        stroke = SolidColor(Color.Black),
        strokeLineWidth = strokeLineWidth,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
    )
