package com.dordalio.app.ui.sections

// Default content type for the agent rows: always null
class AgentsItemsNoKeyTwo : (Any?) -> Nothing? {
    /**
     * The item is never read, so every agent row shares one content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = AgentsItemsNoKeyTwo()
    }
}
