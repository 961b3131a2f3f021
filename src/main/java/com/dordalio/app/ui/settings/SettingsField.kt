/*
 * Draws one settings input, a small tertiary-coloured label over a full-width single-line outlined
 * field, with text, cursor and border colours taken from the app palette while the caller owns the
 * value.
 */
package com.dordalio.app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.ui.theme.smaxColors

/** A labelled one-line text field; the placeholder shows while the value is empty. */
@Composable
fun SettingsField(label: String, value: String, placeholder: String, onValueChange: (String) -> Unit) {
    // The palette is read once here, so the label, placeholder and field colours all come from the
    // same theme values.
    val palette = smaxColors()
    Column(Modifier.fillMaxWidth()) {
        Text(label, color = palette.textTertiary, fontSize = 10.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(6.dp))
        // The field keeps no text of its own: it shows value as given, so typing only changes what
        // is shown once the caller passes the edited string back in.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(placeholder, color = palette.textTertiary, fontSize = 13.sp) },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = palette.textPrimary,
                unfocusedTextColor = palette.textPrimary,
                cursorColor = palette.accent,
                focusedBorderColor = palette.borderStrong,
                unfocusedBorderColor = palette.border,
            ),
        )
        // The trailing 12.dp spacer separates fields placed one after another in a column, without
        // the caller adding its own spacing.
        Spacer(Modifier.height(12.dp))
    }
}
