/*
 * Stand-in for the phone's photo library (MediaStore), which Robolectric lacks; registered by tests,
 * never by the app. install() puts a content provider under MediaStore's authority that keeps each
 * inserted row (its values and the bytes written to it) in [StandInGallery.rows]. Robolectric's file
 * descriptors don't open on this JVM, so a row's bytes go through an output stream registered with
 * Robolectric's content resolver, as a provider's file would take them.
 */
package com.dordalio.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StandInGallery : ContentProvider() {
    class Row(val values: ContentValues, val bytes: ByteArrayOutputStream)

    companion object {
        val rows = LinkedHashMap<Uri, Row>()

        fun install() {
            rows.clear()
            Robolectric.setupContentProvider(StandInGallery::class.java, MediaStore.AUTHORITY)
        }
    }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = Row(ContentValues(values ?: ContentValues()), ByteArrayOutputStream())
        val id = ContentUris.withAppendedId(uri, rows.size + 1L)
        rows[id] = row
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(id) { row.bytes }
        return id
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val row = rows[uri] ?: return 0
        values?.let { row.values.putAll(it) }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (rows.remove(uri) != null) 1 else 0

    override fun getType(uri: Uri): String? = rows[uri]?.values?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor? = null
}
