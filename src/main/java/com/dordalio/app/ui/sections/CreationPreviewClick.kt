/*
 * Opens a preview by storing its creation in the shared preview state, replacing any earlier one.
 */
package com.dordalio.app.ui.sections

import androidx.compose.runtime.MutableState
import com.dordalio.app.data.image.Creation

internal class CreationPreviewClick(private val creation: Creation, private val previewState: MutableState<Creation?>) : () -> Unit {
    override fun invoke() {
        previewState.value = creation
    }
}
