/*
 * Turns a lazy-list index into its item's key via the function.
 */
package com.dordalio.app.ui.sections

class AgentsKeyLookupTwo<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
