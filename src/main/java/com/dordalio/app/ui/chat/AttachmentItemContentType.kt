/*
 * Content-type lookup that indexes items, so a bad index throws, then returns null for every
 * position.
 */
package com.dordalio.app.ui.chat

internal class AttachmentItemContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
