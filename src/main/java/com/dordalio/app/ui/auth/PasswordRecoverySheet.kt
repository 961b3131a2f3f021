/*
 * Renders the password recovery flow as a modal bottom sheet whose content is chosen by the view
 * model's recovery step, and returns without drawing anything while that step is null. The view
 * model holds the email, code, busy flag, info and error text, and its methods do the requests;
 * the sheet itself keeps only the two new-password fields. Each edit clears the shown error. The
 * three private helpers draw the rule chips, the single-line input rows and the resend link.
 */
package com.dordalio.app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordalio.app.data.auth.isStrongPassword
import com.dordalio.app.ui.RecoveryStep
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.common.SmaxGhostButton
import com.dordalio.app.ui.common.SmaxPrimaryButton
import com.dordalio.app.ui.theme.SmaxIcons.INSTANCE as SmaxIcons
import com.dordalio.app.ui.theme.smaxColors

/**
 * The three-step password recovery sheet.
 * Each step renders its own body:
 *   1. REQUEST       — confirm the account email and request a 6-digit code.
 *   2. CODE          — enter the 6-digit code.
 *   3. NEW_PASSWORD  — choose + confirm a new password; the password policy gates the button.
 * Driven entirely by [SmaxViewModel.recoveryStep]; dismissing calls [SmaxViewModel.cancelPasswordReset].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordRecoverySheet(model: SmaxViewModel) {
    val palette = smaxColors()
    // The sheet exists only while a step is set. Because this return comes before the remember
    // calls below, the typed passwords leave composition whenever the step goes null, so they
    // start empty the next time the sheet opens.
    val step = model.recoveryStep ?: return
    // Skipping the partial state makes the sheet open straight to full height rather than stopping
    // half-way.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    // An empty new password never counts as a mismatch, so nothing is flagged before typing
    // starts. For example, "Abc1!" against "Abc1" gives true, while "" against "x" gives false.
    val mismatch = newPassword.isNotEmpty() && newPassword != confirmPassword
    // This gates both the Update button and the keyboard Done action. It is false while
    // recoveryBusy is true, so a second submit cannot start during a running one.
    val canSubmitNew = newPassword.isStrongPassword() && !mismatch && !model.recoveryBusy

    ModalBottomSheet(
        onDismissRequest = { model.cancelPasswordReset() },
        sheetState = sheetState,
        containerColor = palette.surface,
        contentColor = palette.textPrimary,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 6.dp)
                    .size(width = 36.dp, height = 4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(palette.borderStrong),
            )
        },
    ) {
        // Navigation-bar and IME padding come before verticalScroll, so the column shrinks above
        // the keyboard and scrolls. The horizontal and bottom padding after it apply inside the
        // scrolled content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 22.dp)
                .padding(bottom = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative shield badge: a 48 dp rounded square tinted with the accent colour at 14%
            // alpha.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(palette.accent.copy(alpha = 0.14f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = SmaxIcons.shield,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = palette.accent,
                )
            }
            Spacer(Modifier.height(14.dp))
            Text(
                text = when (step) {
                    RecoveryStep.REQUEST -> "Reset your password"
                    RecoveryStep.CODE -> "Enter your code"
                    RecoveryStep.NEW_PASSWORD -> "Choose a new password"
                },
                color = palette.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(6.dp))
            // On the REQUEST step the subtitle shows the trimmed recoveryEmail. On the later steps
            // any non-null recoveryInfo from the model replaces the default hint.
            Text(
                text = when (step) {
                    RecoveryStep.REQUEST ->
                        "We'll email a 6-digit code to ${model.recoveryEmail.trim()} to confirm it's you."
                    RecoveryStep.CODE ->
                        model.recoveryInfo ?: "Check your inbox. The code expires in 5 minutes."
                    RecoveryStep.NEW_PASSWORD ->
                        model.recoveryInfo ?: "Pick something you haven't used elsewhere."
                },
                color = palette.textTertiary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(Modifier.height(20.dp))

            // Only the body for the current step is composed, so switching steps swaps the whole
            // control set under the shared title, error box and Cancel button.
            when (step) {
                RecoveryStep.REQUEST -> {
                    // This button starts the flow. isLoading reflects recoveryBusy while the
                    // request runs.
                    SmaxPrimaryButton(
                        label = "Email me a code",
                        modifier = Modifier.fillMaxWidth(),
                        isLoading = model.recoveryBusy,
                        leadingIcon = SmaxIcons.mail,
                        onClick = { model.requestRecoveryCode() },
                    )
                }
                RecoveryStep.CODE -> {
                    RecoveryField(
                        value = model.recoveryCode,
                        onValueChange = { raw ->
                            model.recoveryCode = raw.filter { it.isDigit() }.take(6)
                            model.clearRecoveryError()
                        },
                        placeholder = "123456",
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                        onDone = { model.verifyRecoveryCode() },
                    )
                    Spacer(Modifier.height(12.dp))
                    SmaxPrimaryButton(
                        label = "Verify code",
                        modifier = Modifier.fillMaxWidth(),
                        enabled = model.recoveryCode.length == 6,
                        isLoading = model.recoveryBusy,
                        onClick = { model.verifyRecoveryCode() },
                    )
                    Spacer(Modifier.height(10.dp))
                    // Resending uses the same requestRecoveryCode call as the REQUEST step. The
                    // link ignores taps while recoveryBusy is true.
                    RecoveryLink(
                        text = "Send a new code",
                        enabled = !model.recoveryBusy,
                        onClick = { model.requestRecoveryCode() },
                    )
                }
                RecoveryStep.NEW_PASSWORD -> {
                    // These values live in local remembered state rather than on the model; only
                    // submitNewPassword receives the final value.
                    RecoveryField(
                        value = newPassword,
                        onValueChange = {
                            newPassword = it
                            model.clearRecoveryError()
                        },
                        placeholder = "New password",
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next,
                        isSecure = true,
                    )
                    Spacer(Modifier.height(10.dp))
                    RecoveryField(
                        value = confirmPassword,
                        onValueChange = {
                            confirmPassword = it
                            model.clearRecoveryError()
                        },
                        placeholder = "Confirm new password",
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                        isSecure = true,
                        onDone = {
                            if (canSubmitNew) model.submitNewPassword(newPassword)
                        },
                    )
                    Spacer(Modifier.height(8.dp))
                    // The chips are driven only by the first field; the confirm field affects only
                    // the mismatch message.
                    RecoveryChecklist(newPassword)
                    // The warning appears only after the user has typed a new password that
                    // differs from the confirmation, following the mismatch rule above.
                    if (mismatch) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = "Those passwords don't match.",
                            color = palette.danger,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    SmaxPrimaryButton(
                        label = "Update password",
                        modifier = Modifier.fillMaxWidth(),
                        enabled = canSubmitNew,
                        isLoading = model.recoveryBusy,
                        onClick = { model.submitNewPassword(newPassword) },
                    )
                }
            }

            // When recoveryError is non-null, an error box appears below the body of whichever
            // step is showing.
            model.recoveryError?.let { err ->
                Spacer(Modifier.height(14.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(palette.danger.copy(alpha = 0.12f))
                        .border(1.dp, palette.danger.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                ) {
                    Icon(
                        imageVector = SmaxIcons.alertCircle,
                        contentDescription = null,
                        tint = palette.danger,
                        modifier = Modifier.size(15.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = err,
                        color = palette.danger,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            Spacer(Modifier.height(16.dp))
            // Cancel calls the same method as dismissing the sheet, so both ways out take one
            // path.
            SmaxGhostButton(
                label = "Cancel",
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = SmaxIcons.arrowBack,
                onClick = { model.cancelPasswordReset() },
            )

            Spacer(Modifier.height(12.dp))
            // This note is static text and is shown on every step.
            Text(
                text = "Changing your password signs out other devices.",
                color = palette.textTertiary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** Live "does this password meet policy" checklist of five rules. */
@Composable
private fun RecoveryChecklist(password: String) {
    val palette = smaxColors()
    // The order of the flags must match the order of the rules labels, because both lists are read
    // by the same index. The last check counts any character that is not a letter or digit,
    // including a space. For example, "Passw0rd" turns the first four chips green but not the
    // symbol chip.
    val ok = listOf(
        password.length >= 8,
        password.any { it.isUpperCase() },
        password.any { it.isLowerCase() },
        password.any { it.isDigit() },
        password.any { !it.isLetterOrDigit() },
    )
    val rules = listOf("8+", "A-Z", "a-z", "0-9", "!@#")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A satisfied rule gets a success-tinted pill and success-coloured text; an unmet rule
        // stays on the plain surface with tertiary text.
        rules.forEachIndexed { index, label ->
            Text(
                text = label,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (ok[index]) palette.success.copy(alpha = 0.14f) else palette.surface)
                    .padding(horizontal = 7.dp, vertical = 3.dp),
                color = if (ok[index]) palette.success else palette.textTertiary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
    Spacer(Modifier.height(6.dp))
    Text(
        text = "Use 8+ characters with upper and lower case, a number and a symbol.",
        color = palette.textTertiary,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Single-line input row with a leading icon, a placeholder and optional masking, shared by the
 * code and password entries. The lock icon marks masked fields and the shield marks the others.
 * Only the IME Done action is routed to onDone, and its default is a no-op; other actions keep the
 * text field's default handling. The background is drawn at 70% opacity in the dark palette and
 * fully opaque otherwise.
 */
@Composable
private fun RecoveryField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType,
    imeAction: ImeAction = ImeAction.Next,
    isSecure: Boolean = false,
    onDone: () -> Unit = {},
) {
    val palette = smaxColors()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(palette.surfaceElevated.copy(alpha = if (palette.isDark) 0.7f else 1.0f))
            .border(1.dp, palette.border, RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp),
    ) {
        Icon(
            imageVector = if (isSecure) SmaxIcons.lock else SmaxIcons.shield,
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = palette.textTertiary,
        )
        Spacer(Modifier.width(10.dp))
        Box(modifier = Modifier.weight(1f)) {
            // The placeholder sits in the same Box under the text field and is composed only while
            // the value is empty, so it disappears on the first character.
            if (value.isEmpty()) {
                Text(
                    text = placeholder,
                    color = palette.textTertiary,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = palette.textPrimary),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
                keyboardActions = KeyboardActions(onDone = { onDone() }),
                singleLine = true,
                visualTransformation = if (isSecure) PasswordVisualTransformation() else VisualTransformation.None,
                cursorBrush = SolidColor(palette.accent),
            )
        }
    }
}

/**
 * Full-width tappable text used for the resend action. It clips before clickable so the press
 * ripple has rounded corners, and the padding after clickable lies inside the touch area, which
 * makes the target taller than the text. When disabled, taps are ignored and the text is shown in
 * the tertiary colour.
 */
@Composable
private fun RecoveryLink(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val palette = smaxColors()
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = enabled) { onClick() }
            .padding(vertical = 10.dp),
        color = if (enabled) palette.textSecondary else palette.textTertiary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}
