package com.dordalio.app.data.image

import android.graphics.Bitmap
import java.io.File

/** A generated image and its metadata. */
data class Creation(
    val id: String,
    val prompt: String,
    val aspectRatio: String,
    val createdAt: Long,
    /** Decoded image, if any. */
    val bitmap: Bitmap? = null,
    /** Image file, if any. */
    val file: File? = null,
    /** Error message when generation failed. */
    val error: String? = null,
)
