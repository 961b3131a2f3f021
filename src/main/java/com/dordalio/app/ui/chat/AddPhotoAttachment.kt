/*
 * Reads one photo Uri into a chat attachment, passing photo.jpg to readAttachment, and hands it to
 * the callback.
 */
package com.dordalio.app.ui.chat

import android.content.Context
import android.net.Uri
import com.dordalio.app.data.chat.ChatAttachment

suspend fun addPhotoAttachment(ctx: Context, uri: Uri, addAttachment: (ChatAttachment) -> Unit) {
    val att = readAttachment(ctx, uri, "photo.jpg")
    // A null result adds nothing.
    if (att != null) addAttachment(att)
}
