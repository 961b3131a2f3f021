package com.dordalio.app.ui.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Internal to the module. Data-class equality includes the onClick lambda, so two actions with different
 * lambda instances are never equal.
 */
internal data class PlusAction(
    val title: String,
    val desc: String,
    val shortcut: String,
    val icon: ImageVector,
    val active: Boolean,
    val tint: Color,
    val onClick: () -> Unit,
)
