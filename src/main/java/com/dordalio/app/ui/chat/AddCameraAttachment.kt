/*
 * Turns a camera bitmap into an attachment and passes it to the callback.
 */
package com.dordalio.app.ui.chat

import android.graphics.Bitmap
import com.dordalio.app.data.chat.ChatAttachment

suspend fun addCameraAttachment(bmp: Bitmap, addAttachment: (ChatAttachment) -> Unit) {
    val att = bitmapToAttachment(bmp)
    // A null conversion is dropped without error.
    if (att != null) addAttachment(att)
}
