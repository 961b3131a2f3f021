package com.dordalio.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState

/** Jumps the message list to its first item without animation. */
suspend fun scrollListToTop(listState: LazyListState) {
    // Index 0 with no offset puts the first item at the top of the viewport.
    listState.scrollToItem(0)
}
