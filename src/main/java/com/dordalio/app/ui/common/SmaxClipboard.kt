/*
 * Copies plain text to the system clipboard and, on Android 13 and later, can flag it as
 * sensitive. The clipboard service is looked up on each access, and copy returns without doing
 * anything when the lookup yields null.
 */
package com.dordalio.app.ui.common

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle

class SmaxClipboard(private val context: Context) {
    private val clipboard: ClipboardManager?
        get() = context.getSystemService(ClipboardManager::class.java)

    fun copy(text: String, markSensitive: Boolean = true) {
        val cm = clipboard ?: return
        val clip = ClipData.newPlainText("DordaLio", text)
        // EXTRA_IS_SENSITIVE tells the system to hide the copied text in its clipboard preview,
        // and the flag exists only from API 33 (Tiramisu) onwards.
        if (markSensitive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 
            clip.description.extras = PersistableBundle().apply {
                putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
            }
        cm.setPrimaryClip(clip)
    }
}
