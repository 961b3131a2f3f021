/*
 * Toggles a category filter: tapping the selected category clears it to null, tapping any other
 * selects it.
 */
package com.dordalio.app.ui.sections

import androidx.compose.runtime.MutableState

internal class CategoryToggle(private val category: String, private val categoryState: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        categoryState.value = if (categoryState.value == category) null else category
    }
}
