/*
 * Describes a file attached to a chat turn and converts it to and from JSON. toJson writes only
 * the name, type and size, so an attachment rebuilt by from has an empty dataUrl.
 */
package com.dordalio.app.data.chat

import org.json.JSONObject

data class ChatAttachment(
    val name: String,
    val mimeType: String,
    val dataUrl: String = "",
    val sizeBytes: Long = 0L
) {
    val isImage: Boolean get() = mimeType.startsWith("image/")
    /**
     * A file counts as a PDF by its MIME type or by a ".pdf" name in any case, so "Report.PDF"
     * with type application/octet-stream still matches.
     */
    val isPdf: Boolean get() = mimeType == "application/pdf" || name.endsWith(".pdf", ignoreCase = true)

    fun toJson(): JSONObject = JSONObject().apply {
        put("name", name)
        put("mimeType", mimeType)
        put("sizeBytes", sizeBytes)
    }

    companion object {
        fun from(json: JSONObject) = ChatAttachment(
            name = json.optString("name"),
            mimeType = json.optString("mimeType", "application/octet-stream"),
            sizeBytes = json.optLong("sizeBytes")
        )
    }
}
