/*
 * Draws one tile of a lazy grid of image creations: a rounded, bordered card with the image or a
 * text placeholder, then the prompt and a line of aspect ratio and age. Tapping writes the tile's
 * creation into the shared preview state through CreationPreviewClick. The grid calls invoke with
 * an index that must lie within items.
 */
package com.dordalio.app.ui.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.image.Creation
import com.dordalio.app.ui.theme.SmaxPalette
import com.dordalio.app.ui.timeAgo

class LibraryCreationItem(
    private val items: List<Creation>,
    private val palette: SmaxPalette,
    private val previewState: MutableState<Creation?>
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        val creation = items[index]
        // Clip comes first so the background, border and click ripple all stay inside the 16dp
        // rounded corners; the handler is remembered per creation.
        Column(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(palette.glass)
                .border(1.dp, palette.border, RoundedCornerShape(16.dp))
                .clickable(onClick = remember(creation) { CreationPreviewClick(creation, previewState) })
        ) {
            // Held in a local so the null check below smart-casts it to non-null.
            val bitmap = creation.bitmap
            if (bitmap != null) {
                // Crop fills the full width at 150dp high, trimming overflow; the prompt doubles
                // as the content description.
                Image(bitmap.asImageBitmap(), creation.prompt, Modifier.fillMaxWidth().height(150.dp), contentScale = ContentScale.Crop)
            } else {
                // Placeholder shown when the creation has no image
                Box(Modifier.fillMaxWidth().height(150.dp).background(palette.surface), contentAlignment = Alignment.Center) {
                    // Shows the error message if there is one, else "Unavailable", capped at two
                    // lines.
                    val error = creation.error
                    Text(
                        error ?: "Unavailable",
                        Modifier.padding(horizontal = 10.dp),
                        color = palette.textTertiary,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                }
            }
            // Caption under the image, padded 10dp on every side.
            Column(Modifier.padding(10.dp)) {
                val prompt = creation.prompt
                // A blank prompt such as "" or "   " shows as "Untitled"; long prompts are cut to
                // two lines with an ellipsis.
                Text(
                    if (prompt.isBlank()) "Untitled" else prompt,
                    color = palette.textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(4.dp))
                // Aspect ratio and relative creation time, joined by a middle dot.
                Text(
                    "${creation.aspectRatio} \u00b7 ${timeAgo(creation.createdAt)}",
                    color = palette.textTertiary,
                    fontSize = 10.sp
                )
            }
        }
    }
}
