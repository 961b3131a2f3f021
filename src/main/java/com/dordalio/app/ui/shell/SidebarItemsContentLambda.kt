/*
 * Renders one chat row from a fixed list of conversation summaries, turning each row action into a
 * callback that carries the chat id. Rename differs: it writes the whole chat into the shared
 * mutable state, so whatever reads that state sees which chat was picked.
 */
package com.dordalio.app.ui.shell

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dordalio.app.data.chat.ConversationSummary

/** Draws the sidebar row for the item at the given index. */
class SidebarItemsContentLambda(
    private val items: List<ConversationSummary>,
    private val currentChatId: String,
    private val onOpenChat: (String) -> Unit,
    private val onTogglePin: (String) -> Unit,
    private val onDeleteChat: (String) -> Unit,
    private val renameTarget: MutableState<ConversationSummary?>
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie inside items, or the list lookup throws.
        val chat = items[index]
        // The row counts as current only when its id equals currentChatId.
        ChatRow(
            chat = chat,
            isCurrent = chat.id == currentChatId,
            onOpen = { onOpenChat(chat.id) },
            onRename = { renameTarget.value = chat },
            onTogglePin = { onTogglePin(chat.id) },
            onDelete = { onDeleteChat(chat.id) }
        )
    }
}
