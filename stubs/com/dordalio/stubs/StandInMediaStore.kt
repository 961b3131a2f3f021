package com.dordalio.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.BaseColumns
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException

/**
 * Stand-in for the device's MediaStore (authority "media"), which Robolectric does not have: a
 * ContentProvider whose rows (the values inserted, plus `_id`) live in memory and whose items' bytes
 * are files in the app's cache, so "Save to Photos" inserts a pending row, writes the JPEG through
 * openOutputStream and clears IS_PENDING as on a device. A query lists every row of the collection
 * (selection is not applied) or the one item its Uri names. [install] registers it for the current
 * test, as the system serves it on a device.
 */
class StandInMediaStore : ContentProvider() {
    private val rows = LinkedHashMap<Long, ContentValues>()
    private var nextId = 1L

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = row(uri)?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        rows[id] = ContentValues(values ?: ContentValues()).apply { put(BaseColumns._ID, id) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val row = row(uri) ?: return 0
        values?.let { row.putAll(it) }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return 0
        file(id).delete()
        return if (rows.remove(id) != null) 1 else 0
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val chosen = row(uri)?.let { listOf(it) } ?: rows.values.toList()
        val columns = projection ?: chosen.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { chosen.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = uri.lastPathSegment?.toLongOrNull()?.takeIf { it in rows } ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode))
    }

    private fun row(uri: Uri): ContentValues? = uri.lastPathSegment?.toLongOrNull()?.let { rows[it] }

    private fun file(id: Long) = File(File(context!!.cacheDir, "stand-in-media").apply { mkdirs() }, "$id")

    companion object {
        fun install() {
            Robolectric.setupContentProvider(StandInMediaStore::class.java, MediaStore.AUTHORITY)
        }
    }
}
