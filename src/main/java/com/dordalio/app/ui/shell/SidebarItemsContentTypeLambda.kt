package com.dordalio.app.ui.shell

import com.dordalio.app.data.chat.ConversationSummary

/** Maps an item index to its content type for the sidebar list. */
class SidebarItemsContentTypeLambda(
    private val contentType: (ConversationSummary) -> Any?,
    private val items: List<ConversationSummary>
) : (Int) -> Any? {
    /**
     * Content type may be null; an out-of-range index throws from items[index].
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
