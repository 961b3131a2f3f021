/*
 * Renders the category chip at a lazy-list index, marked selected when the shared category state
 * equals it; the remembered toggle is rebuilt only when the category changes.
 */
package com.dordalio.app.ui.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class AgentChipItem(private val items: List<String>, private val categoryState: MutableState<String?>) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val category = items[index]
        // The chip shows only the part of the category before '&'
        AgentChip(category.substringBefore('&').trim(), categoryState.value == category, remember(category) { CategoryToggle(category, categoryState) })
    }
}
