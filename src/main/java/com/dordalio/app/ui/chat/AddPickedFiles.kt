/*
 * Reads picked Uris into chat attachments, limited by how many the state already holds.
 */
package com.dordalio.app.ui.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.dordalio.app.data.chat.ChatAttachment

suspend fun addPickedFiles(
    uris: List<Uri>,
    attachments: MutableState<List<ChatAttachment>>,
    ctx: Context,
    addAttachment: (ChatAttachment) -> Unit
) {
    // At most five attachments in total.
    uris.take(5 - attachments.value.size).forEach { uri ->
        val att = readAttachment(ctx, uri)
        // The limit is fixed before the loop. For example, with 3 already held, only the first 2
        // Uris are read, and a null read still uses up one of those slots.
        if (att != null) addAttachment(att)
    }
}
