/*
 * Zero-argument click action that calls onRemove with the index captured at construction.
 */
package com.dordalio.app.ui.chat

internal class AttachmentRemoveAction(
    private val onRemove: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onRemove(index)
    }
}
