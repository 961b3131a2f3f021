package com.dordalio.app.ui.sections

// Default content type for the category chips: always null
class AgentsItemsNoKey : (Any?) -> Nothing? {
    /**
     * The item is never read, so every chip shares one content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = AgentsItemsNoKey()
    }
}
