/*
 * Immutable value holding one settings tab's label, icon vector and blurb, compared by field
 * content.
 */
package com.dordalio.app.ui.settings

import androidx.compose.ui.graphics.vector.ImageVector

data class SettingsTab(
    val label: String,
    val icon: ImageVector,
    val blurb: String
)
