/*
 * Builds the settings screen, which shows one of six tabs under a header card and reads its values
 * from and sends every change to the shared SmaxViewModel. SettingsScreen holds the local UI
 * state: the selected tab, three dialog flags and an endpoint draft. Taps call view-model methods
 * directly, and the screen redraws when the view model's Compose state changes. The private
 * helpers SettingsHero, SegmentRow and AccentSwatches only draw what they are given and report
 * taps through callbacks. openUrl hands links to other apps.
 */
package com.dordalio.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.chat.ConfirmDialog
import com.dordalio.app.ui.common.SectionLabel
import com.dordalio.app.ui.common.SettingsRow
import com.dordalio.app.ui.common.SettingsSwitch
import com.dordalio.app.ui.common.SmaxDivider
import com.dordalio.app.ui.common.SmaxPill
import com.dordalio.app.ui.common.SmaxTopBar
import com.dordalio.app.ui.common.UpdateBanner
import com.dordalio.app.ui.theme.SmaxAccent
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors

/**
 * Top-level settings screen. onBack serves both as the back action and as the sign-in route,
 * because every "Sign in" control here calls it.
 */
@Composable
fun SettingsScreen(
    model: SmaxViewModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = smaxColors()
    val context = LocalContext.current
    // These flags and the draft use remember without rememberSaveable, so they reset to their
    // initial values when this composable leaves composition and comes back.
    var showEndpointDialog by remember { mutableStateOf(false) }
    var showClearChat by remember { mutableStateOf(false) }
    var showClearImages by remember { mutableStateOf(false) }
    // Seeded from baseUrl only on first composition. The endpoint row re-seeds it each time the
    // dialog opens.
    var endpointDraft by remember { mutableStateOf(model.baseUrl) }
    // Selected tab index from 0 to 5. It is only compared against literals below, so a value
    // outside that range shows no tab body.
    var tab by remember { mutableStateOf(0) }

    Column(modifier = modifier.fillMaxSize()) {
        // The subtitle joins the version name and build number, for example "v2.1 (57)".
        SmaxTopBar("Settings", "v${model.versionName} (${model.versionCode})")

        // Update banner, shown whenever a newer build is available.
        model.availableUpdate?.let { update ->
            UpdateBanner(
                info = update,
                progress = model.updateProgress,
                error = model.updateError,
                onInstall = {
                    if (model.downloadedUpdate != null) model.installUpdate()
                    else model.downloadUpdate()
                },
                onSkip = { model.skipUpdate() },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }

        // A blank phone becomes null so the hero's name fallback can move on to "Guest mode"
        // instead of showing an empty string.
        SettingsHero(
            email = model.accountEmail,
            phone = model.accountPhone.ifBlank { null },
            signedIn = model.isSignedIn,
            plan = model.plan,
            credits = model.credits,
            dailyLimit = model.dailyLimit,
            onSignIn = onBack,
            onSignOut = { model.signOut() },
        )

        // Tab bar and blurb both read the same tab index, so the blurb text always matches the
        // highlighted tab.
        SettingsTabBar(tab) { tab = it }
        Text(
            settingsBlurb(tab),
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 2.dp),
            color = palette.textTertiary,
            style = MaterialTheme.typography.labelSmall,
        )

        // Only this inner column scrolls. The top bar, update banner, hero card and tab bar above
        // it stay fixed while tab content scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 18.dp),
        ) {
            // Tabs: 0 account, 1 appearance and behaviour, 2 labs, 3 billing, 4 security, 5 app.
            if (tab == 0) {
                SectionLabel("Account")
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(palette.surface)
                        .border(1.dp, palette.border, RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(SmaxIcons.Person, contentDescription = null, modifier = Modifier.size(20.dp), tint = palette.textSecondary)
                    Spacer(Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        // Display name falls through three steps: a non-blank email, then a
                        // non-blank phone, then "Guest mode". Blank strings count as missing at
                        // each step.
                        Text(
                            model.accountEmail?.ifBlank { null } ?: model.accountPhone.ifBlank { null } ?: "Guest mode",
                            color = palette.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // A negative credit count selects the sync message instead of the plan
                        // line, even when signed in. Unlike the hero card, this check ignores
                        // dailyLimit, so credits 3 with limit 0 still prints "3/0 credits".
                        Text(
                            text = if (model.isSignedIn && model.credits >= 0)
                                "${model.plan.replaceFirstChar { it.uppercase() }} plan · ${model.credits}/${model.dailyLimit} credits"
                            else if (model.isSignedIn) "History syncs across your devices"
                            else "Chats stay on this device",
                            color = palette.textTertiary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Same sign-in and sign-out routing as the hero button: signOut on the view
                    // model, or onBack for signing in.
                    SmaxPill(if (model.isSignedIn) "Sign out" else "Sign in") {
                        if (model.isSignedIn) model.signOut() else onBack()
                    }
                }
                // The profile section is drawn below the account card, inside the same scrolling
                // column.
                ProfileTab(model, onBack)
            }

            if (tab == 1) {
                SectionLabel("Appearance")
                // The theme and font-step indices are passed straight through. The segment order
                // (System, Light, Dark and Compact, Default, Large) must match the integers the
                // view model stores.
                SegmentRow(
                    labels = listOf("System", "Light", "Dark"),
                    selectedIndex = model.themeMode,
                    onSelect = { model.updateTheme(it) },
                )
                Spacer(Modifier.height(10.dp))
                SegmentRow(
                    labels = listOf("Compact", "Default", "Large"),
                    selectedIndex = model.fontStep,
                    onSelect = { model.updateFontStep(it) },
                )
                Spacer(Modifier.height(14.dp))
                Text("Accent color", color = palette.textPrimary, style = MaterialTheme.typography.titleSmall)
                Text(
                    "Active indicators, focus outlines and small highlights",
                    color = palette.textTertiary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(10.dp))
                AccentSwatches(
                    selectedId = model.accentId,
                    isDark = palette.isDark,
                    onSelect = { model.updateAccent(it) },
                )

                // Animation-speed picker; unknown values fall on "Off".
                Spacer(Modifier.height(14.dp))
                Text("Animation speed", color = palette.textPrimary, style = MaterialTheme.typography.titleSmall)
                Text(
                    "Icons, transitions and UI micro-animations",
                    color = palette.textTertiary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(10.dp))
                val labels = listOf("Ultra", "Fast", "Normal", "Relaxed", "Off")
                // Maps the stored speed string to a segment. "none" and any unknown string both
                // land on index 4, "Off". For example, a stored "slow" highlights "Off" but is not
                // rewritten until the user taps.
                val index = when (model.animationSpeed) {
                    "ultra" -> 0
                    "fast" -> 1
                    "normal" -> 2
                    "relaxed" -> 3
                    else -> 4
                }
                // The segment index maps back to a string. Index 4 writes "none", not "off", which
                // keeps the read-side mapping above consistent. coerceIn keeps the list lookup
                // inside 0 to 4.
                SegmentRow(labels = labels, selectedIndex = index) { i ->
                    model.updateAnimationSpeed(listOf("ultra", "fast", "normal", "relaxed", "none")[i.coerceIn(0, 4)])
                }

                // Aura voice picker.
                Spacer(Modifier.height(14.dp))
                Text("Aura voice style", color = palette.textPrimary, style = MaterialTheme.typography.titleSmall)
                Text(
                    "Conversational tone — languages detect automatically",
                    color = palette.textTertiary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(10.dp))
                // indexOf returns -1 for an unrecognised stored voice. No segment equals -1, so
                // none is highlighted until the user picks one.
                SegmentRow(
                    labels = listOf("Breeze", "Ember", "Slate", "Vale"),
                    selectedIndex = listOf("breeze", "ember", "slate", "vale").indexOf(model.auraVoice),
                    onSelect = { model.updateAuraVoice(listOf("breeze", "ember", "slate", "vale")[it.coerceIn(0, 3)]) },
                )

                // Behaviour
                SectionLabel("Behaviour")
                // Each switch shows the current view-model value and sends the new boolean
                // straight back. No local copy is kept.
                SettingsSwitch(
                    "Send on Enter",
                    "Press the keyboard action to send instead of inserting a line",
                    model.sendOnEnter,
                ) { model.updateSendOnEnter(it) }
                SettingsSwitch(
                    "High contrast",
                    "Increase text and border contrast for readability",
                    model.highContrast,
                ) { model.updateHighContrast(it) }
                SettingsSwitch(
                    "Haptic feedback",
                    "Subtle vibration on taps and actions",
                    model.hapticsEnabled,
                ) { model.setHaptics(it) }
                SmaxDivider()
                SettingsSwitch(
                    "Read replies aloud",
                    "Speak every new answer with the device voice",
                    model.autoSpeak,
                ) { model.updateAutoSpeak(it) }
            }

            // Labs, billing and security content come from separate composables that receive the
            // whole view model.
            if (tab == 2) {
                LabsTab(model)
            }

            if (tab == 3) {
                BillingTab(model)
            }

            if (tab == 4) {
                SecurityTab(model)
                // This effect enters composition only while tab 4 is shown. Leaving the tab
                // removes it, so loadDevices runs again each time the user returns to the security
                // tab, not on every recomposition.
                LaunchedEffect(tab) { model.loadDevices() }
            }

            if (tab == 5) {
                SectionLabel("App updates")
                // Tapping the version row starts a manual update check with the flag true. While
                // checkingUpdate is set, the trailing refresh icon becomes a small spinner.
                SettingsRow(
                    "Version",
                    value = "${model.versionName} · ${model.versionCode}",
                    onClick = { model.checkForUpdates(true) },
                    trailing = {
                        if (model.checkingUpdate) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = palette.textSecondary,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Icon(
                                SmaxIcons.Refresh,
                                contentDescription = "Check for updates",
                                modifier = Modifier.size(16.dp),
                                tint = palette.textSecondary,
                            )
                        }
                    },
                )
                Text(
                    "Builds are delivered straight from vireo.example — no store round-trip.",
                    modifier = Modifier.padding(start = 4.dp, top = 2.dp, bottom = 8.dp),
                    color = palette.textTertiary,
                    style = MaterialTheme.typography.labelSmall,
                )
                // A second copy of the update banner, placed inline in the app tab. While this tab
                // is open it appears together with the one at the top of the screen, and both
                // share the same progress, error and callbacks.
                model.availableUpdate?.let { update ->
                    UpdateBanner(
                        info = update,
                        progress = model.updateProgress,
                        error = model.updateError,
                        onInstall = {
                            if (model.downloadedUpdate != null) model.installUpdate()
                            else model.downloadUpdate()
                        },
                        onSkip = { model.skipUpdate() },
                    )
                    Spacer(Modifier.height(8.dp))
                }

                // Connection
                SectionLabel("Connection")
                SettingsRow(
                    "API endpoint",
                    if (model.isDefaultHost) "Production (vireo.example)" else "Custom deployment",
                    model.baseUrl.removePrefix("https://").removePrefix("http://"),
                    {
                        // Re-seeds the draft from the saved URL, so edits left over from a
                        // cancelled dialog are discarded before it reopens.
                        endpointDraft = model.baseUrl
                        showEndpointDialog = true
                    },
                )
                // The reset row appears only when a non-default host is active, and resetBaseUrl
                // restores the default endpoint.
                if (!model.isDefaultHost) {
                    SmaxDivider()
                    SettingsRow(
                        "Reset endpoint",
                        "Switch back to vireo.example",
                        onClick = { model.resetBaseUrl() },
                    )
                }

                // Storage
                SectionLabel("Storage")
                // The destructive actions only raise a flag here. Deletion happens in the confirm
                // dialogs at the end of the function.
                SettingsRow(
                    "Clear chat history",
                    "Removes every conversation stored on this device",
                    onClick = { showClearChat = true },
                )
                SmaxDivider()
                SettingsRow(
                    "Clear saved images",
                    "Frees space used by Image Studio history",
                    onClick = { showClearImages = true },
                )

                // About
                SectionLabel("About")
                // Each link goes through openUrl, which ignores the case where no app can open it.
                SettingsRow("Vireo website", onClick = { openUrl(context, "https://vireo.example") })
                SmaxDivider()
                SettingsRow("Privacy policy", onClick = { openUrl(context, "https://vireo.example/privacy") })
                SmaxDivider()
                SettingsRow("Terms of service", onClick = { openUrl(context, "https://vireo.example/terms") })
            }

            Spacer(Modifier.height(22.dp))
            Text(
                "Vireo for Android · native Compose build · made to feel instant.",
                modifier = Modifier.padding(start = 4.dp, bottom = 30.dp),
                color = palette.textTertiary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    // The dialogs sit outside the main Column and are emitted after it, as overlays independent of
    // the selected tab. Their flags survive tab switches.
    if (showEndpointDialog) {
        // Save passes the raw draft to setBaseUrl and does no checks here. Cancel or dismissal
        // closes the dialog and leaves the saved URL unchanged.
        AlertDialog(
            onDismissRequest = { showEndpointDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    model.setBaseUrl(endpointDraft)
                    showEndpointDialog = false
                }) {
                    Text("Save", color = palette.textPrimary)
                }
            },
            dismissButton = {
                TextButton(onClick = { showEndpointDialog = false }) {
                    Text("Cancel", color = palette.textTertiary)
                }
            },
            title = { Text("API endpoint", color = palette.textPrimary) },
            text = {
                Column {
                    Text(
                        "Point the app at a staging or self-hosted Vireo deployment.",
                        color = palette.textTertiary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(10.dp))
                    OutlinedTextField(
                        value = endpointDraft,
                        onValueChange = { endpointDraft = it },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = palette.textPrimary,
                            unfocusedTextColor = palette.textPrimary,
                            cursorColor = palette.accent,
                            focusedBorderColor = palette.borderStrong,
                            unfocusedBorderColor = palette.border,
                        ),
                    )
                }
            },
            containerColor = palette.surfaceElevated,
        )
    }
    // onConfirm runs the deletion, and clearing the flag is left to onDismiss. Whether confirm
    // also triggers dismiss depends on ConfirmDialog.
    if (showClearChat) {
        ConfirmDialog(
            title = "Clear chat history?",
            message = "Every local conversation will be deleted from this device.",
            confirmText = "Delete all",
            onConfirm = { model.clearAllHistory() },
            onDismiss = { showClearChat = false },
        )
    }
    if (showClearImages) {
        ConfirmDialog(
            title = "Clear saved images?",
            message = "Image Studio history stored on this device will be removed.",
            confirmText = "Delete images",
            onConfirm = { model.clearCreations() },
            onDismiss = { showClearImages = false },
        )
    }
}

// ----------------------------------------------------------------------------
// SettingsHero — account header card with avatar, plan summary and sign button.
// ----------------------------------------------------------------------------

@Composable
private fun SettingsHero(
    email: String?,
    phone: String?,
    signedIn: Boolean,
    plan: String,
    credits: Int,
    dailyLimit: Int,
    onSignIn: () -> Unit,
    onSignOut: () -> Unit,
) {
    val palette = smaxColors()
    // Same blank-aware fallback as the account card, giving null when neither email nor phone has
    // text.
    val name = email?.ifBlank { null } ?: phone?.ifBlank { null }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(
                Brush.linearGradient(
                    listOf(palette.accent.copy(alpha = if (palette.isDark) 0.18f else 0.1f), palette.glass),
                ),
            )
            .border(1.dp, palette.accentBorder, RoundedCornerShape(20.dp))
            .clickable {
                // The whole card acts as a sign-in target only while signed out. When signed in,
                // the click handler is still attached but does nothing, and signing out needs the
                // explicit button.
                if (!signedIn) onSignIn()
            }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(palette.accent.copy(alpha = 0.16f))
                .border(1.dp, palette.accentBorder, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            val initial = name?.trim()?.takeIf { it.isNotEmpty() }?.first()?.uppercase()
            if (initial != null) Text(initial, color = palette.accent, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            else Icon(SmaxIcons.Person, contentDescription = null, modifier = Modifier.size(20.dp), tint = palette.accent)
        }
        Spacer(Modifier.width(13.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                name ?: "Guest mode",
                color = palette.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(2.dp))
            // Three-way subtitle. Signed-out users get a sync prompt. A known credit count with a
            // positive limit gives, for example, plan "pro", credits 3, limit 10 → "Pro · 3 of 10
            // credits left". Otherwise the capitalised plan name is shown with the sync message.
            Text(
                text = if (!signedIn) "Sign in to sync chats and keep your history"
                    else if (credits >= 0 && dailyLimit > 0)
                        "${plan.replaceFirstChar { it.uppercase() }} · $credits of $dailyLimit credits left"
                    else "${plan.replaceFirstChar { it.uppercase() }} plan · history syncs across devices",
                color = palette.textSecondary,
                fontSize = 11.5.sp,
                lineHeight = 16.sp,
                maxLines = 2,
            )
        }
        Spacer(Modifier.width(10.dp))
        // The button styling flips with state: a filled accent pill for "Sign in", a bordered
        // surface pill for "Sign out". A transparent border keeps both the same size.
        Text(
            if (signedIn) "Sign out" else "Sign in",
            modifier = Modifier
                .clip(CircleShape)
                .background(if (signedIn) palette.surface else palette.accent)
                .border(1.dp, if (signedIn) palette.border else Color.Transparent, CircleShape)
                .clickable { if (signedIn) onSignOut() else onSignIn() }
                .padding(horizontal = 13.dp, vertical = 7.dp),
            color = if (signedIn) palette.textSecondary else palette.onAccent,
            fontSize = 11.5.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

// ----------------------------------------------------------------------------
// SegmentRow — segmented control with one equal-width cell per label.
// ----------------------------------------------------------------------------

@Composable
private fun SegmentRow(labels: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    // Segmented control. selectedIndex is compared to each cell position, so any out-of-range
    // value, such as -1, leaves every cell unhighlighted.
    val palette = smaxColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(palette.surface)
            .border(1.dp, palette.border, RoundedCornerShape(12.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // weight(1f) on every cell splits the width equally after the 4 dp gaps. For example,
        // three labels each get a third of the remaining width.
        labels.forEachIndexed { index, label ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(9.dp))
                    .background(if (index == selectedIndex) palette.accent else Color.Transparent)
                    .clickable { onSelect(index) }
                    .padding(vertical = 9.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    label,
                    color = if (index == selectedIndex) palette.onAccent else palette.textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

// ----------------------------------------------------------------------------
// Accent swatches — grid of accent tiles, four per row.
// ----------------------------------------------------------------------------

@Composable
private fun AccentSwatches(selectedId: String, isDark: Boolean, onSelect: (String) -> Unit) {
    // Draws every SmaxAccent entry as a tappable tile and reports the tapped entry's id, not the
    // enum itself.
    val palette = smaxColors()
    val accents = SmaxAccent.entries
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked(4) splits the entries into rows of four, and the last row holds the remainder.
        // For example, nine entries give rows of 4, 4 and 1.
        accents.chunked(4).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { accent ->
                    val selected = SmaxAccent.from(selectedId) == accent
                    val color = accent.color(isDark)
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(14.dp))
                            .background(if (selected) palette.glass else Color.Transparent)
                            .border(
                                width = if (selected) 1.5.dp else 1.dp,
                                color = if (selected) color else palette.border,
                                shape = RoundedCornerShape(14.dp),
                            )
                            .clickable { onSelect(accent.id) }
                            .padding(vertical = 9.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Only GRADIENT gets a true two-colour gradient, toward gradientEnd. Other
                        // accents use a gradient of one repeated colour, so both branches produce
                        // the same Brush type for background.
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .background(
                                    if (accent == SmaxAccent.GRADIENT) Brush.linearGradient(listOf(color, accent.gradientEnd(isDark)))
                                    else Brush.linearGradient(listOf(color, color)),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The check mark is tinted with the accent's own onColor, so it
                            // contrasts with the swatch fill rather than with the theme.
                            if (selected) {
                                Icon(
                                    SmaxIcons.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(13.dp),
                                    tint = accent.onColor(isDark),
                                )
                            }
                        }
                        Spacer(Modifier.height(5.dp))
                        Text(
                            accent.label,
                            color = if (selected) palette.textPrimary else palette.textTertiary,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}

// Opens the URL in an external app; failures are ignored.
private fun openUrl(context: android.content.Context, url: String) {
    // runCatching swallows any exception from startActivity, such as when no installed app handles
    // the view intent, so a failed tap simply does nothing.
    runCatching {
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }
}
