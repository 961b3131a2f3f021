package com.dordalio.app.ui.shell

import com.dordalio.app.data.chat.ConversationSummary

/** Maps an item index to its key for the sidebar list. */
class SidebarItemsKeyLambda(
    private val key: (ConversationSummary) -> Any,
    private val items: List<ConversationSummary>
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException before key runs.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
