/*
 * Builds the settings tab bar and the account, labs, billing and security tab bodies, each reading
 * its values from SmaxViewModel and sending taps back as model calls. The bar draws one pill per
 * settingsTabs entry and reports the tapped index, the same index settingsBlurb maps to its line
 * of text. The tab bodies emit their items with no container of their own, so they lay out in
 * whatever column the caller places them in. Text the user types stays in local remembered state
 * until a Save or Unlock button hands it to the model.
 */
package com.dordalio.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dordalio.app.data.account.Device
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.common.SectionLabel
import com.dordalio.app.ui.common.SettingsRow
import com.dordalio.app.ui.common.SettingsSwitch
import com.dordalio.app.ui.common.SmaxDivider
import com.dordalio.app.ui.common.SmaxPill
import com.dordalio.app.ui.common.SmaxPrimaryButton
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors

// Tab order is the index SettingsScreen switches on: 0 account, 1 appearance, 2 labs, 3 billing,
// 4 security, 5 app.
private val settingsTabs = listOf(
    SettingsTab("Account", SmaxIcons.Person, "Your profile, sign-in and account sync"),
    SettingsTab("Appearance", SmaxIcons.Sun, "Theme, text size, accent, motion and behaviour"),
    SettingsTab("Labs", SmaxIcons.Sparkle, "Early features and the showcase tier"),
    SettingsTab("Billing", SmaxIcons.Calendar, "Plan, daily credits and upgrades"),
    SettingsTab("Security", SmaxIcons.Lock, "Password, devices, your data and account deletion"),
    SettingsTab("App", SmaxIcons.Refresh, "Updates, API endpoint, storage and about"),
)

/** One line under the tab bar; an index outside the tabs gives an empty line. */
fun settingsBlurb(tab: Int): String = settingsTabs.getOrNull(tab)?.blurb ?: ""

/**
 * Draws one pill per settingsTabs entry in a horizontally scrolling row. The pill whose index
 * equals selected is filled with the accent colour. Tapping any pill calls onSelect with its
 * index, including the one already selected. A selected value outside 0..5 leaves every pill
 * unhighlighted.
 */
@Composable
fun SettingsTabBar(selected: Int, onSelect: (Int) -> Unit) {
    val palette = smaxColors()
    // horizontalScroll comes before padding, so the 16.dp inset is part of the scrolled content
    // and moves with the pills instead of staying fixed at the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        settingsTabs.forEachIndexed { index, tab ->
            val on = index == selected
            // clip comes first, so the fill, the border and the touch ripple all follow the circle
            // shape.
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (on) palette.accent else palette.surface)
                    .border(1.dp, if (on) palette.accent else palette.border, CircleShape)
                    .clickable { onSelect(index) }
                    .padding(horizontal = 12.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icon and label share one tint, so both switch together between onAccent on the
                // filled pill and textSecondary on an idle one.
                val tint = if (on) palette.onAccent else palette.textSecondary
                // The icon has no content description because the label beside it already names
                // the tab.
                Icon(tab.icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = tint)
                Spacer(Modifier.width(6.dp))
                Text(tab.label, color = tint, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * Edits the display name and username as local drafts and sends both together on Save. Each draft
 * is keyed on its saved model value, so when that value changes the draft is rebuilt from it, and
 * any unsaved typing in that field is dropped.
 */
@Composable
fun ProfileTab(model: SmaxViewModel, onBack: () -> Unit) {
    val palette = smaxColors()
    // Drafts start from the saved values and reach the model only through Save.
    var displayName by remember(model.displayName) { mutableStateOf(model.displayName) }
    // This draft has its own key, so a change to one saved value resets only its own field.
    var username by remember(model.username) { mutableStateOf(model.username) }
    SectionLabel("Profile")
    // The subtitle's contact falls back to the phone when the email is null or blank. ifBlank
    // turns an email of only spaces into null, so the phone is passed instead, while a non-blank
    // email is always used.
    Text(
        AccountLabels.INSTANCE.profileSubtitle(model.displayName, model.accountEmail?.ifBlank { null } ?: model.accountPhone),
        color = palette.textTertiary,
        style = MaterialTheme.typography.bodySmall,
    )
    TabField("Display name", displayName, "How the assistant greets you") { displayName = it }
    TabField("Username", username, "@handle") { username = it }
    Spacer(Modifier.height(10.dp))
    // The button shows loading while model.profileSaving is true. It sends the draft text exactly
    // as typed, with no trimming or checks made here.
    SmaxPrimaryButton(
        label = "Save profile",
        modifier = Modifier.fillMaxWidth(),
        isLoading = model.profileSaving,
        onClick = { saveProfileFields(model, displayName, username) },
    )
    Spacer(Modifier.height(8.dp))
    // Guests keep the profile on this device; signing in leaves the screen through onBack.
    if (model.isSignedIn) {
        // The subtitle reads "Syncing…" while refreshingAccount is true, but the row still calls
        // refreshAccount on every tap.
        SettingsRow(
            "Refresh account",
            if (model.refreshingAccount) "Syncing…" else "Fetch your plan, credits and profile again",
            onClick = { model.refreshAccount() },
        )
    } else {
        SettingsRow("Sign in", "Sync your profile and chats across devices", onClick = onBack)
    }
}

/**
 * Forwards both drafts unchanged to model.saveProfile.
 */
private fun saveProfileFields(model: SmaxViewModel, displayName: String, username: String) {
    model.saveProfile(displayName, username)
}

/**
 * Shows a switch when the showcase tier is unlocked and a password field with an Unlock button
 * when it is not. Which one appears follows model.showcaseUnlocked, so the view swaps only once
 * the model changes that flag.
 */
@Composable
fun LabsTab(model: SmaxViewModel) {
    val palette = smaxColors()
    // The password is remembered at the top of the tab, outside the if, so it survives the swap to
    // the switch and back. Nothing here clears it after Unlock.
    var showcasePassword by remember { mutableStateOf("") }
    SectionLabel("Showcase tier")
    Text(
        "Owner showcase models, opened with the showcase password.",
        color = palette.textTertiary,
        style = MaterialTheme.typography.bodySmall,
    )
    if (model.showcaseUnlocked) {
        // The switch is always drawn as on. A tap reports false, which onShowcaseToggled turns
        // into lockShowcase.
        SettingsSwitch("Showcase tier", "Unlocked on this device", true) { onShowcaseToggled(model, it) }
    } else {
        TabField("Showcase password", showcasePassword, "Password", password = true) { showcasePassword = it }
        Spacer(Modifier.height(10.dp))
        // Unlock is enabled only for a non-blank password. The text is sent as typed, including
        // any leading or trailing spaces.
        SmaxPrimaryButton(
            label = "Unlock",
            modifier = Modifier.fillMaxWidth(),
            enabled = showcasePassword.isNotBlank(),
            onClick = { model.unlockShowcase(showcasePassword) },
        )
    }
}

// Switching off locks the tier; unlocking goes through the password field.
private fun onShowcaseToggled(model: SmaxViewModel, on: Boolean) {
    if (!on) model.lockShowcase()
}

/**
 * Shows the plan and today's credits in a card, followed by rows to refresh credits and to
 * upgrade, and the upgrade prompt when the model has one.
 */
@Composable
fun BillingTab(model: SmaxViewModel) {
    val palette = smaxColors()
    // Only the first character is upper-cased, so "pro" shows as "Pro plan" and "free trial" as
    // "Free trial plan".
    val plan = model.plan.replaceFirstChar { it.uppercase() }
    SectionLabel("Plan")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(palette.surface)
            .border(1.dp, palette.border, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        Text("$plan plan", color = palette.textPrimary, style = MaterialTheme.typography.titleSmall)
        // A negative balance means credits are not known. For example, credits 7 with dailyLimit
        // 20 reads "7 of 20 credits left today", while -1 shows the sign-in hint. Zero still
        // counts as a real balance.
        Text(
            if (model.credits >= 0) "${model.credits} of ${model.dailyLimit} credits left today"
            else "Sign in to see your credits",
            color = palette.textTertiary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Spacer(Modifier.height(8.dp))
    SettingsRow("Refresh credits", "Fetch the current balance and plan", onClick = { model.refreshCredits() })
    SmaxDivider()
    SettingsRow("Upgrade to PRO", "A higher daily allowance and the showcase models", onClick = { model.openUpgrade() })
    // The card appears whenever model.upgradePrompt is non-null, and its close icon clears it
    // through dismissUpgradePrompt.
    model.upgradePrompt?.let { PromptCard(it) { model.dismissUpgradePrompt() } }
}

/**
 * Lays out four sections: password reset, signed-in devices, data export and two-tap account
 * deletion. Every action is a model call.
 */
@Composable
fun SecurityTab(model: SmaxViewModel) {
    val palette = smaxColors()
    SectionLabel("Password")
    // Both contact fields are passed raw here, without the blank-email fallback that ProfileTab
    // applies.
    SettingsRow(
        "Change password",
        AccountLabels.INSTANCE.passwordResetSubtitle(model.accountEmail, model.accountPhone),
        onClick = { model.beginPasswordReset() },
    )

    SectionLabel("Devices")
    // The spinner shows only while the list is still empty. Once devices are listed, a reload
    // keeps them on screen with no spinner.
    if (model.devicesLoading && model.devices.isEmpty()) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = palette.textSecondary, strokeWidth = 2.dp)
    }
    // Each row revokes by its own device id. The current device gets a label instead of a Revoke
    // pill, so it cannot be revoked from its own row.
    model.devices.forEach { device -> DeviceRow(device) { model.revokeDevice(device.id) } }
    // This row is always shown, even while the device list is empty or still loading.
    SettingsRow("Sign out other devices", "Ends every session except this one", onClick = { model.revokeOtherDevices() })

    SectionLabel("Your data")
    SettingsRow("Export my data", "A copy of your chats and devices", onClick = { model.requestDataExport() })
    // Once a receipt exists, its summary stays under the export row. An emailed export of 12
    // conversations and 3 devices reads "Sent to " plus receipt.sentTo, then "— 12 conversations,
    // 3 devices".
    model.exportReceipt?.let { receipt ->
        val counts = "${receipt.conversations} conversations, ${receipt.devices} devices"
        Text(
            if (receipt.emailSent) "Sent to ${receipt.sentTo} — $counts" else "Export ready — $counts",
            modifier = Modifier.padding(start = 4.dp, top = 2.dp),
            color = palette.textTertiary,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    // On the armed tap, dismissUpgradePrompt runs before askDeleteAccount, so the warning card
    // left from the first tap is cleared as the second request goes out.
    SectionLabel("Delete account")
    // The first tap arms the deletion and shows its warning; the second tap deletes.
    SettingsRow(
        if (model.deleteAccountArmed) "Tap again to delete your account" else "Delete account",
        "Erases every chat, your profile and your sign-in",
        onClick = {
            if (model.deleteAccountArmed) model.dismissUpgradePrompt()
            model.askDeleteAccount()
        },
    )
    // The deletion warning is read from model.upgradePrompt, the same value BillingTab shows. Here
    // it is drawn only while deleteAccountArmed is true.
    if (model.deleteAccountArmed) model.upgradePrompt?.let { PromptCard(it) { model.dismissUpgradePrompt() } }
}

/**
 * Shows one session: its name, or its device type when the name is blank, over a line of details,
 * with either a current-device label or a Revoke pill on the right.
 */
@Composable
private fun DeviceRow(device: Device, onRevoke: () -> Unit) {
    val palette = smaxColors()
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text whatever room the trailing label or pill leaves, so a long
        // name is cut with an ellipsis instead of pushing the pill out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                device.name.ifBlank { device.deviceType },
                color = palette.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // Blank fields are dropped before joining, so no stray separators appear. With only
            // browser and location set, the line is just browser · location.
            Text(
                listOf(device.browser, device.os, device.location, device.lastActive).filter { it.isNotBlank() }.joinToString(" · "),
                color = palette.textTertiary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (device.current) Text("This device", color = palette.accent, style = MaterialTheme.typography.labelSmall)
        else SmaxPill("Revoke", onClick = onRevoke)
    }
}

/**
 * An accent-tinted card whose text wraps beside a close icon. The icon is the only tap target and
 * calls onDismiss.
 */
@Composable
private fun PromptCard(text: String, onDismiss: () -> Unit) {
    val palette = smaxColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(palette.accentSubtle)
            .border(1.dp, palette.accentBorder, RoundedCornerShape(14.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, modifier = Modifier.weight(1f), color = palette.textPrimary, style = MaterialTheme.typography.bodySmall)
        // The 16.dp icon is itself the click area, with no padding around it.
        Icon(
            SmaxIcons.Close,
            contentDescription = "Dismiss",
            modifier = Modifier.size(16.dp).clickable(onClick = onDismiss),
            tint = palette.textSecondary,
        )
    }
}

/**
 * A Material outlined field with a floating label, used for the profile drafts and the showcase
 * password. With password = true, the characters are masked on screen, but onValueChange still
 * receives the plain text.
 */
@Composable
private fun TabField(
    label: String,
    value: String,
    placeholder: String,
    password: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    val palette = smaxColors()
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        label = { Text(label) },
        placeholder = { Text(placeholder, color = palette.textTertiary) },
        singleLine = true,
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = palette.textPrimary,
            unfocusedTextColor = palette.textPrimary,
            cursorColor = palette.accent,
            focusedBorderColor = palette.borderStrong,
            unfocusedBorderColor = palette.border,
            focusedLabelColor = palette.textSecondary,
            unfocusedLabelColor = palette.textTertiary,
        ),
    )
}
