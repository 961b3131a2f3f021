/*
 * Builds the chat's model picker as a bottom sheet that opens at full height. ModelPickerSheet
 * lays out a lazy list with section labels, the routing row, the flagship rows, collapsible
 * provider groups and four studio rows, and draws all of them through the private PickerRow. Every
 * model row goes through one shared lambda, which decides the lock state and sends a tap to
 * onLocked or onSelect. Apart from the sheet state, the only state kept here is which provider
 * group is expanded. The selection comes in as currentModelId and goes out only through the
 * callbacks.
 */
package com.dordalio.app.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.config.ModelOption
import com.dordalio.app.ui.common.ProviderMark
import com.dordalio.app.ui.common.SectionLabel
import com.dordalio.app.ui.theme.SmaxIcons.INSTANCE as SmaxIcons
import com.dordalio.app.ui.theme.smaxColors

/**
 * The model picker: the routing entry, the flagship tier and the provider groups of
 * [ModelCatalog] (with the config's extra models), then the studios and Aura Live. A pro model
 * (a showcase engine counts as pro) is locked for a user without PRO: choosing it calls [onLocked]
 * instead of [onSelect]. Only one provider group is open at a time; the one holding the current
 * model starts open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModelPickerSheet(
    currentModelId: String,
    signedIn: Boolean,
    isPro: Boolean,
    models: List<ModelOption>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    onLocked: () -> Unit,
    onCreativeStudio: () -> Unit,
    onImageStudio: () -> Unit,
    onAuraLive: () -> Unit,
) {
    val palette = smaxColors()
    // Regrouped only when the models list changes, so recompositions caused by taps reuse the same
    // groups.
    val groups = remember(models) { ModelCatalog.groupsWith(models) }
    // Starts as the provider whose group holds currentModelId, or null (every group closed) when
    // no group does, as for the routing or a flagship entry. The initial value is computed once,
    // and after that only header taps change it.
    var openGroup by remember {
        mutableStateOf(groups.firstOrNull { g -> g.entries.any { it.id == currentModelId } }?.provider)
    }
    // The routing row, the flagship rows and every group entry share this lambda, so one lock rule
    // covers them all. An entry is locked when the user lacks PRO and either its own pro flag or
    // ModelCatalog.isPro says so. For a signed-in user without PRO, a pro entry shows the PRO tag
    // and a tap goes to onLocked; with isPro true nothing is locked. A blank logo falls back to
    // the entry id for ProviderMark.
    val row: @Composable (ModelEntry) -> Unit = { entry ->
        val locked = !isPro && (entry.pro || ModelCatalog.isPro(entry.id, models))
        PickerRow(
            entry.label,
            entry.hint,
            selected = entry.id == currentModelId,
            // A guest reaches PRO models only through an account, so the tag says what unlocks them.
            lockTag = if (!locked) null else if (signedIn) "PRO" else "Sign in",
            icon = { ProviderMark(entry.logo.ifBlank { entry.id }, 22.dp) },
            onClick = { if (locked) onLocked() else onSelect(entry.id) },
        )
    }
    // skipPartiallyExpanded opens the sheet straight to full height. Dismissing it by drag, scrim
    // tap or back calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = if (palette.isDark) Color(0xFF121215) else Color.White,
        contentColor = palette.textPrimary,
        scrimColor = Color.Black.copy(alpha = 0.5f),
    ) {
        // The fixed rows carry string keys, while flagship and group rows are identified by their
        // position.
        LazyColumn(contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 24.dp)) {
            item(key = "routing-label") { SectionLabel("Routing", Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) }
            item(key = "routing") { row(ModelCatalog.routing) }
            item(key = "models-label") {
                SectionLabel("Models", Modifier.padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 6.dp))
            }
            items(ModelCatalog.flagship) { row(it) }
            // Each provider group adds a header row, plus its entries indented 20 dp below it
            // while it is the open group.
            groups.forEach { group ->
                val open = openGroup == group.provider
                item {
                    // When this group holds the current model, the header shows that model's label
                    // and the selected highlight, even while collapsed; otherwise it shows the
                    // group's currentHint.
                    val current = group.entries.firstOrNull { it.id == currentModelId }
                    // The header icon comes from the first entry's logo or id, or from the
                    // provider name when the group has no entries. Tapping the open header closes
                    // it. Tapping another header opens that group and closes the previous one,
                    // since openGroup holds a single provider.
                    PickerRow(
                        group.provider,
                        current?.label ?: group.currentHint,
                        selected = current != null,
                        icon = { ProviderMark(group.entries.firstOrNull()?.let { it.logo.ifBlank { it.id } } ?: group.provider, 22.dp) },
                        trailing = if (open) SmaxIcons.chevronDown else SmaxIcons.chevronRight,
                        onClick = { openGroup = if (open) null else group.provider },
                    )
                }
                if (open) {
                    items(group.entries) { entry ->
                        Box(Modifier.padding(start = 20.dp)) { row(entry) }
                    }
                }
            }
            item(key = "studios-label") {
                SectionLabel("Studios", Modifier.padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 6.dp))
            }
            // The Video and Audio rows both call onCreativeStudio; only the image row and the
            // voice row have callbacks of their own.
            item(key = "image-studio") { StudioRow(SmaxIcons.image, "Image Studio", "Create and edit images", onImageStudio) }
            item(key = "video-studio") { StudioRow(SmaxIcons.video, "Video Studio", "Generate video clips", onCreativeStudio) }
            item(key = "audio-studio") { StudioRow(SmaxIcons.music, "Audio Studio", "Compose music and audio", onCreativeStudio) }
            item(key = "aura-live") { StudioRow(SmaxIcons.mic, "Aura Live", "Real-time voice conversation", onAuraLive) }
        }
    }
}

/**
 * A PickerRow that is never selected or locked. Its accent-tinted rounded square is 22 dp, the
 * same size as ProviderMark, so its icon lines up with the model rows.
 */
@Composable
private fun StudioRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    val palette = smaxColors()
    PickerRow(
        title,
        subtitle,
        icon = {
            Box(
                Modifier.size(22.dp).clip(RoundedCornerShape(6.dp)).background(palette.accentSubtle),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, null, Modifier.size(13.dp), tint = palette.accent)
            }
        },
        trailing = SmaxIcons.chevronRight,
        onClick = onClick,
    )
}

/**
 * The single row layout for models, group headers and studios. Modifier order matters here: clip
 * comes before background and clickable, so the highlight and the ripple follow the 14 dp corners.
 * Padding comes last, so the padded area is part of the touch target.
 */
@Composable
private fun PickerRow(
    title: String,
    subtitle: String,
    selected: Boolean = false,
    lockTag: String? = null,
    icon: @Composable () -> Unit,
    trailing: ImageVector? = null,
    onClick: () -> Unit,
) {
    val palette = smaxColors()
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(if (selected) palette.accentSubtle else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Spacer(Modifier.width(12.dp))
        // The text column takes the remaining width, which keeps the trailing mark at the right
        // edge. Long titles and subtitles are cut to one line with an ellipsis.
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = if (selected) palette.accent else palette.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (subtitle.isNotBlank()) {
                Spacer(Modifier.height(1.dp))
                Text(subtitle, color = palette.textTertiary, fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        Spacer(Modifier.width(8.dp))
        // Only one trailing mark is drawn, in priority order. A lock tag wins over everything; a
        // check appears on a selected row only when no trailing icon was given; otherwise the
        // trailing icon shows. So a selected group header shows its chevron and highlight, not a
        // check, and a selected but locked model shows the lock.
        when {
            lockTag != null -> Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(SmaxIcons.lock, "Locked", Modifier.size(12.dp), tint = Color(0xFFFBBF24))
                Spacer(Modifier.width(4.dp))
                Text(lockTag, color = Color(0xFFFBBF24), fontSize = 9.sp, fontWeight = FontWeight.Bold)
            }
            selected && trailing == null -> Icon(SmaxIcons.check, "Selected", Modifier.size(14.dp), tint = palette.accent)
            trailing != null -> Icon(trailing, null, Modifier.size(14.dp), tint = palette.textTertiary)
        }
    }
}
