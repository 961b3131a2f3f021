/*
 * Key lookup that passes each index and its item to key and returns whatever key produces.
 */
package com.dordalio.app.ui.chat

internal class AttachmentItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
