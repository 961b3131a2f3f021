package com.dordalio.app.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// The chat dialogs are Java (SheetsKt); the screens call them as Kotlin composables. Without
// confirmText the Java default label, "Confirm", is shown.

@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    confirmText: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) = SheetsKt.ConfirmDialog(
    title, message, confirmText, onConfirm, onDismiss, currentComposer, 0, if (confirmText == null) 0b100 else 0,
)

@Composable
fun UpgradeDialog(message: String?, onUpgrade: () -> Unit, onDismiss: () -> Unit) =
    SheetsKt.UpgradeDialog(message, onUpgrade, onDismiss, currentComposer, 0)
