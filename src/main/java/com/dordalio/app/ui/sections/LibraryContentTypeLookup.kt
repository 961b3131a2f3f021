/*
 * Maps a lazy-grid index to its item's content type via the given function.
 */
package com.dordalio.app.ui.sections

class LibraryContentTypeLookup<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
