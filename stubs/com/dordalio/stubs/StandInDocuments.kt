/*
 * Stand-in for the phone's documents as the system file picker hands them out; registered by tests,
 * never by the app. install() puts a content provider under [StandInDocuments.AUTHORITY] that names
 * each added document (OpenableColumns.DISPLAY_NAME) and gives its type; add() returns the document's
 * content Uri, the one the picker would answer with. Robolectric's file descriptors don't open on this
 * JVM, so the bytes are served through an input stream registered with Robolectric's content resolver.
 */
package com.dordalio.stubs

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayInputStream
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StandInDocuments : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.example.documents"
        private val types = HashMap<String, String>()

        fun install() {
            types.clear()
            Robolectric.setupContentProvider(StandInDocuments::class.java, AUTHORITY)
        }

        fun add(name: String, type: String, bytes: ByteArray): Uri {
            val uri = Uri.parse("content://$AUTHORITY/$name")
            types[name] = type
            val resolver = ApplicationProvider.getApplicationContext<Application>().contentResolver
            shadowOf(resolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
            return uri
        }
    }

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = types[uri.lastPathSegment]

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor? =
        uri.lastPathSegment?.takeIf { it in types }?.let { MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(it)) } }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
