package com.dordalio.app.ui.sections

// Default content type for the library grid: always null
class LibraryItemsNoKey : (Any?) -> Nothing? {
    /**
     * The item is never read, so every grid cell shares one content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = LibraryItemsNoKey()
    }
}
