/*
 * Adapts a per-item span function to the index-based form lazy grids call, passing the grid's span
 * scope through together with the item at that index.
 */
package com.dordalio.app.ui.sections

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class LibrarySpanLookup<T>(private val span: (LazyGridItemSpanScope, T) -> GridItemSpan, private val items: List<T>) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
