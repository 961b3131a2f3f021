/*
 * Builds 24 by 24 ImageVectors holding a single path parsed from SVG path syntax, either filled or
 * stroked with a given width, through helpers in IconPathsKt.
 */
package com.dordalio.app.ui.theme;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SmaxIconsKt {
    static final ImageVector fillIcon(String name, String pathData) {
        ImageVector.Builder builder = IconPathsKt.imageVectorBuilder(name, (float) 24, (float) 24, 24.0f, 24.0f);
        List pathNodes;
        // A null path yields an empty node list, so the vector still builds but draws nothing.
        if (pathData != null) {
            pathNodes = new PathParser().parsePathString(pathData).toNodes();
        } else {
            pathNodes = CollectionsKt.emptyList();
        }
        IconPathsKt.addFillPath(builder, pathNodes);
        return builder.build();
    }

    static final ImageVector strokeIcon(String name, String pathData, float strokeWeight) {
        ImageVector.Builder builder = IconPathsKt.imageVectorBuilder(name, (float) 24, (float) 24, 24.0f, 24.0f);
        List list;
        if (pathData != null) {
            list = new PathParser().parsePathString(pathData).toNodes();
        } else {
            list = CollectionsKt.emptyList();
        }
        // strokeWeight is forwarded unchanged; the path data is parsed the same way as in
        // fillIcon.
        IconPathsKt.addStrokePath(builder, list, strokeWeight);
        return builder.build();
    }

}
