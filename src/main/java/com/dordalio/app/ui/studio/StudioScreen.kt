/*
 * Renders the studio as one lazy column rebuilt from StudioViewModel fields on each recomposition.
 * Mode, prompt, options, references, result, feed, errors and the upgrade prompt all live in the
 * model. Locally this code keeps only whether the engine sheet is open, whether the plan banner
 * was dismissed, and the engine search text. Taps reach the model either as direct calls or
 * through StudioAction values built from the model and an integer fixed per button. The mode
 * string picks the option set, hides references for audio, filters the engine sheet and selects
 * the feed shown.
 */
package com.dordalio.app.ui.studio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.media.FeedItem
import com.dordalio.app.data.models.CreativeCatalogue
import com.dordalio.app.data.models.CreativeModelSpec
import com.dordalio.app.ui.chat.MediaBlock
import com.dordalio.app.ui.chat.UpgradeDialog
import com.dordalio.app.ui.common.ProviderMark
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors
import com.dordalio.app.ui.timeAgo

/**
 * Creative Studio — images, video and music from a prompt, driven by [StudioViewModel]: mode
 * chips, the engine sheet, per-mode options, reference images, the result and the recent feed.
 */
@Composable
fun StudioScreen(
    model: StudioViewModel,
    onBack: () -> Unit,
    onOpenSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = smaxColors()
    val context = LocalContext.current
    // engineSheet uses plain remember, so an open sheet closes when the activity is recreated.
    var engineSheet by remember { mutableStateOf(false) }
    // rememberSaveable keeps a dismissed banner hidden across recreation.
    var freePlanDismissed by rememberSaveable { mutableStateOf(false) }
    // The picker returns null when the user backs out. Only a chosen uri reaches the model,
    // together with the current context.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) model.addReferenceFromUri(context, uri)
    }
    // The feed is read once per composition and reused below for both the emptiness check and the
    // item list.
    val feed = model.feedForMode()

    LazyColumn(
        modifier = modifier.fillMaxSize().background(palette.background),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconAction(SmaxIcons.INSTANCE.arrowBack, "Back", onBack)
                Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
                    Text("Creative Studio", fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = palette.textPrimary)
                    Text("Images, video and music from a prompt", fontSize = 12.sp, color = palette.textTertiary)
                }
                IconAction(SmaxIcons.INSTANCE.settings, "Settings", onOpenSettings)
            }
        }
        // The banner shows for every plan except "pro" in any letter case, so "Pro" and "PRO" hide
        // it while "free" shows it.
        if (!freePlanDismissed && !model.plan.equals("pro", ignoreCase = true)) {
            item {
                Row(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(palette.accentSubtle)
                        .border(1.dp, palette.accentBorder, RoundedCornerShape(14.dp)).padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Signed-in users see their balance. For example, credits 3 and dailyLimit 10
                    // reads "Free plan · 3 of 10 credits left today".
                    Text(
                        if (model.isSignedIn) "Free plan · ${model.credits} of ${model.dailyLimit} credits left today"
                        else "Sign in to create images, video and music.",
                        Modifier.weight(1f), fontSize = 13.sp, color = palette.textPrimary,
                    )
                    // Both chip labels lead to settings, and the chip is always drawn as selected.
                    Chip(if (model.isSignedIn) "Upgrade" else "Sign in", selected = true, onClick = onOpenSettings)
                    IconAction(SmaxIcons.Close, "Dismiss") { freePlanDismissed = true }
                }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip is highlighted by comparing model.mode with a fixed string. The Music
                // chip matches "audio", not "music".
                Chip("Image", model.mode == "image", SmaxIcons.Image, StudioAction(model, 0))
                Chip("Video", model.mode == "video", SmaxIcons.Video, StudioAction(model, 1))
                Chip("Music", model.mode == "audio", SmaxIcons.INSTANCE.music, StudioAction(model, 2))
            }
        }
        // The header engine row passes selected = false, so it shows the chevron. A tap opens the
        // engine sheet.
        item { EngineRow(model.currentModel, selected = false) { engineSheet = true } }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Every keystroke is written straight into model.prompt.
                StudioField(model.prompt, "Describe what to create…", minHeight = 96) { model.prompt = it }
                CreationOptions(model)
            }
        }
        // In audio mode the whole reference row is left out rather than disabled.
        if (model.mode != "audio") {
            item {
                OptionRow("Reference images (up to 3, under 2.5 MB)") {
                    model.references.forEachIndexed { index, data -> ReferenceThumb(data) { model.removeReference(index) } }
                    // The Add chip disappears once three references are held, so the picker cannot
                    // be opened for a fourth.
                    if (model.references.size < 3) {
                        Chip("Add", false, SmaxIcons.Add) {
                            picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        }
                    }
                }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Generate is enabled only with a non-blank prompt and no generation running.
                // clickable(enabled) makes the disabled row ignore taps.
                val enabled = model.prompt.isNotBlank() && !model.generating
                Row(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                        .background(if (enabled) palette.accent else palette.surfaceMuted)
                        .clickable(enabled = enabled, onClick = StudioAction(model, 5)).padding(14.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (model.generating) {
                        CircularProgressIndicator(Modifier.size(16.dp), color = palette.onAccent, strokeWidth = 2.dp)
                        Spacer(Modifier.width(10.dp))
                    }
                    // While model.status is set, it replaces the "Generate" label. During
                    // generation the text stays onAccent even though enabled is then false.
                    Text(
                        model.status ?: "Generate",
                        color = if (enabled || model.generating) palette.onAccent else palette.textTertiary,
                        fontWeight = FontWeight.SemiBold, fontSize = 14.sp,
                    )
                }
                // The error text stays under the button for as long as model.error is non-null.
                model.error?.let { Text(it, color = palette.danger, fontSize = 13.sp) }
            }
        }
        // The result panel and the feed heading are added as items only when there is something to
        // show.
        model.result?.let { result -> item { ResultPanel(model, result) } }
        if (feed.isNotEmpty()) {
            item { Text("Recent", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = palette.textSecondary) }
            // Rows are keyed by id, so each row's loaded thumbnail stays with its own item when
            // the feed changes or an entry is deleted.
            items(feed, key = { it.id }) { item ->
                FeedRow(item, { model.openFromFeed(item) }, { model.delete(item.id) })
            }
        }
    }

    // The engine sheet and the upgrade dialog are composed outside the LazyColumn, so neither
    // depends on the list's scroll position.
    if (engineSheet) EngineSheet(model) { engineSheet = false }
    // Accepting the upgrade dismisses the prompt before opening settings, while cancelling only
    // dismisses it.
    model.upgradePrompt?.let {
        UpgradeDialog(
            it,
            {
                model.dismissUpgrade()
                onOpenSettings()
            },
            { model.dismissUpgrade() },
        )
    }
}

/** The options the current mode sends with its prompt. */
@Composable
private fun CreationOptions(model: StudioViewModel) {
    // Any mode other than "video" or "audio" falls to the image options.
    when (model.mode) {
        "video" -> {
            OptionRow("Aspect") { CreativeCatalogue.videoRatios.forEach { Chip(it, model.aspectRatio == it) { model.updateAspect(it) } } }
            OptionRow("Duration") {
                // Durations are numbers shown with an "s" suffix, so 5 becomes "5s".
                CreativeCatalogue.videoDurations.forEach { Chip("${it}s", model.videoDuration == it) { model.updateVideoDuration(it) } }
            }
            OptionRow("Quality") { CreativeCatalogue.videoResolutions.forEach { Chip(it, model.resolution == it) { model.updateResolution(it) } } }
            OptionRow("Camera") {
                // cameraMotions entries are (id, label) pairs: the label is shown, while the id is
                // compared and stored.
                CreativeCatalogue.cameraMotions.forEach { (id, label) -> Chip(label, model.camera == id) { model.updateCamera(id) } }
            }
        }
        "audio" -> {
            OptionRow("Genre") {
                // audioGenres entries destructure into three parts, and only the id and label are
                // used here.
                CreativeCatalogue.audioGenres.forEach { (id, label, _) -> Chip(label, model.audioGenre == id) { model.selectGenre(id) } }
            }
            OptionRow("Tempo") {
                // Tempo moves in steps of 5 from the current audioBpm, so 120 sends 115 or 125 to
                // updateBpm. No bounds are applied here. The middle chip is always selected and
                // does nothing when tapped.
                Chip("−5", false) { model.updateBpm(model.audioBpm - 5) }
                Chip("${model.audioBpm} BPM", true) {}
                Chip("+5", false) { model.updateBpm(model.audioBpm + 5) }
            }
            OptionRow("Length") {
                CreativeCatalogue.audioLengths.forEach {
                    // Lengths are strings such as "30s", reduced to the number 30 for comparison
                    // and storage. An entry not in that form makes toInt throw
                    // NumberFormatException during composition.
                    val seconds = it.removeSuffix("s").toInt()
                    Chip(it, model.audioDuration == seconds) { model.updateAudioDuration(seconds) }
                }
            }
            OptionRow("Voice") {
                Chip("Instrumental", model.instrumental, onClick = StudioAction(model, 6))
                Chip("Vocals", !model.instrumental, onClick = StudioAction(model, 7))
            }
            // The lyrics box shows only with vocals. Switching to instrumental hides it but leaves
            // model.lyrics as it was.
            if (!model.instrumental) StudioField(model.lyrics, "Lyrics (optional)", minHeight = 72) { model.lyrics = it }
        }
        else -> {
            OptionRow("Aspect") { CreativeCatalogue.imageRatios.forEach { Chip(it, model.aspectRatio == it) { model.updateAspect(it) } } }
            // Style goes through toggleStyle rather than a plain setter like the other options.
            OptionRow("Style") { CreativeCatalogue.stylePresets.forEach { Chip(it, model.style == it) { model.toggleStyle(it) } } }
            // The image count is offered as 1 to 4.
            OptionRow("Images") { (1..4).forEach { Chip("$it", model.imageCount == it) { model.updateImageCount(it) } } }
            StudioField(model.negativePrompt, "Avoid (negative prompt)", minHeight = 44) { model.negativePrompt = it }
        }
    }
}

/**
 * Shows the latest result in a card with its prompt, engine name and action chips.
 */
@Composable
private fun ResultPanel(model: StudioViewModel, result: FeedItem) {
    val palette = smaxColors()
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(palette.surface)
            .border(1.dp, palette.border, RoundedCornerShape(16.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Image results are drawn from model.resultBitmap, not from result.path. A square spinner
        // holds the space while that bitmap is null.
        if (result.kind == "image") {
            val bitmap = model.resultBitmap
            if (bitmap != null) {
                Image(
                    bitmap.asImageBitmap(), "Generated image",
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)), contentScale = ContentScale.FillWidth,
                )
            } else {
                Box(Modifier.fillMaxWidth().aspectRatio(1f), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(22.dp), color = palette.accent, strokeWidth = 2.dp)
                }
            }
        } else {
            // Video and audio results hand both path and url to the shared MediaBlock.
            MediaBlock(result.kind, result.path, result.url)
        }
        Text(result.prompt, fontSize = 13.sp, color = palette.textPrimary, maxLines = 3, overflow = TextOverflow.Ellipsis)
        Text(result.modelName, fontSize = 12.sp, color = palette.textTertiary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only images get Save to Photos. Share is offered for every kind and is given the
            // context.
            if (result.kind == "image") Chip("Save to Photos", false, SmaxIcons.INSTANCE.download, StudioAction(model, 3))
            Chip("Share", false, SmaxIcons.Share) { model.shareResult(context) }
        }
    }
}

@Composable
private fun FeedRow(item: FeedItem, onOpen: () -> Unit, onDelete: () -> Unit) {
    val palette = smaxColors()
    // produceState starts with null and reloads whenever item.path changes. Non-image items stay
    // null and show a kind icon instead of a thumbnail.
    val thumbnail by produceState<Bitmap?>(null, item.path) { value = if (item.kind == "image") loadFeedRowBitmap(item) else null }
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(palette.surface).clickable(onClick = onOpen).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(48.dp).clip(RoundedCornerShape(10.dp)).background(palette.surfaceMuted), contentAlignment = Alignment.Center) {
            val bitmap = thumbnail
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            } else {
                // Any kind other than video or audio gets the image icon.
                val icon = when (item.kind) { "video" -> SmaxIcons.Video; "audio" -> SmaxIcons.INSTANCE.music; else -> SmaxIcons.Image }
                Icon(icon, null, Modifier.size(18.dp), tint = palette.textTertiary)
            }
        }
        Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
            Text(item.prompt, fontSize = 13.sp, color = palette.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The engine name and the time from timeAgo share one line, cut to a single line.
            Text("${item.modelName} · ${timeAgo(item.createdAt)}", fontSize = 11.sp, color = palette.textTertiary, maxLines = 1)
        }
        // Delete calls the model directly, with no confirmation step.
        IconAction(SmaxIcons.Delete, "Delete", onDelete)
    }
}

/**
 * Lists engines for the current mode, narrowed by a search box. Picking one selects it and closes
 * the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EngineSheet(model: StudioViewModel, onDismiss: () -> Unit) {
    val palette = smaxColors()
    // The query lives inside the sheet, which leaves composition when it is closed, so each
    // opening starts with an empty search.
    var query by remember { mutableStateOf("") }
    // Matching is case-insensitive on name, provider or any tag, and a blank query keeps every
    // engine. For example, "vid" keeps any engine with a tag containing "video".
    val engines = CreativeCatalogue.byCategory(model.mode).filter {
        query.isBlank() || it.name.contains(query, true) || it.provider.contains(query, true) ||
            it.tags.any { tag -> tag.contains(query, true) }
    }
    // skipPartiallyExpanded makes the sheet open straight to full height.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = palette.surface,
        contentColor = palette.textPrimary,
    ) {
        Column(Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Choose an engine", fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = palette.textPrimary)
            StudioField(query, "Search engines", minHeight = 40) { query = it }
            // heightIn(max = 480.dp) gives the nested lazy list a bounded height inside the sheet.
            LazyColumn(Modifier.heightIn(max = 480.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(engines, key = { it.id }) { spec ->
                    EngineRow(spec, selected = spec.id == model.selectedModelId) {
                        // The selection goes to the model first, then the sheet is closed.
                        model.selectModel(spec.id)
                        onDismiss()
                    }
                }
            }
        }
    }
}

/**
 * Used for both the header row and each sheet entry. selected swaps the border to the accent
 * colour and the chevron to a check.
 */
@Composable
private fun EngineRow(spec: CreativeModelSpec, selected: Boolean, onClick: () -> Unit) {
    val palette = smaxColors()
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(palette.glass)
            .border(1.dp, if (selected) palette.accent else palette.border, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProviderMark(spec.logo, 28.dp)
        Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
            Text(spec.name, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = palette.textPrimary)
            Text("${spec.provider} · ${spec.speed}", fontSize = 11.sp, color = palette.textTertiary, maxLines = 1)
        }
        Text(spec.badge, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, color = palette.accent, maxLines = 1)
        Icon(if (selected) SmaxIcons.Check else SmaxIcons.ChevronDown, null, Modifier.padding(start = 6.dp).size(14.dp), tint = palette.textSecondary)
    }
}

@Composable
private fun ReferenceThumb(data: String, onRemove: () -> Unit) {
    val palette = smaxColors()
    // remember(data) decodes each distinct string once rather than on every recomposition.
    // Everything after the first comma is read as base64, so a data-URL header such as
    // "data:image/png;base64," is skipped, and a string with no comma is decoded whole. Bad base64
    // or an undecodable image gives null, leaving only the remove button in the box.
    val bitmap = remember(data) {
        runCatching {
            val bytes = Base64.decode(data.substringAfter(','), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }.getOrNull()
    }
    Box(Modifier.size(56.dp).clip(RoundedCornerShape(10.dp)).background(palette.surfaceMuted)) {
        if (bitmap != null) Image(bitmap.asImageBitmap(), "Reference image", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The remove button is placed after the image, so it draws on top in the top-end corner.
        Box(
            Modifier.align(Alignment.TopEnd).padding(3.dp).size(18.dp).clip(CircleShape).background(palette.background)
                .clickable(onClick = onRemove),
            contentAlignment = Alignment.Center,
        ) {
            Icon(SmaxIcons.Close, "Remove reference", Modifier.size(10.dp), tint = palette.textPrimary)
        }
    }
}

/**
 * Each option row scrolls on its own, so long chip lists do not widen the screen.
 */
@Composable
private fun OptionRow(label: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(label, fontSize = 12.sp, color = smaxColors().textTertiary)
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) { content() }
    }
}

/**
 * The icon is optional. selected changes only the colours, so a chip stays clickable either way.
 */
@Composable
private fun Chip(label: String, selected: Boolean, icon: ImageVector? = null, onClick: () -> Unit) {
    val palette = smaxColors()
    Row(
        Modifier.clip(RoundedCornerShape(20.dp)).background(if (selected) palette.accentSubtle else palette.glass)
            .border(1.dp, if (selected) palette.accentBorder else palette.border, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, null, Modifier.size(14.dp), tint = if (selected) palette.accent else palette.textSecondary)
            Spacer(Modifier.width(6.dp))
        }
        Text(label, fontSize = 12.sp, fontWeight = FontWeight.Medium, color = if (selected) palette.accent else palette.textSecondary)
    }
}

@Composable
private fun IconAction(icon: ImageVector, description: String, onClick: () -> Unit) {
    // An 18.dp icon sits centred in a 36.dp circular touch target.
    Box(Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Icon(icon, description, Modifier.size(18.dp), tint = smaxColors().textSecondary)
    }
}

/**
 * A plain multi-line text field whose minimum height is given in dp. The placeholder is drawn only
 * while value is empty, and it is composed before the inner text field.
 */
@Composable
private fun StudioField(value: String, placeholder: String, minHeight: Int, onChange: (String) -> Unit) {
    val palette = smaxColors()
    BasicTextField(
        value, onChange,
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(palette.glass)
            .border(1.dp, palette.border, RoundedCornerShape(14.dp)).heightIn(min = minHeight.dp).padding(12.dp),
        textStyle = TextStyle(color = palette.textPrimary, fontSize = 14.sp),
        cursorBrush = SolidColor(palette.accent),
        decorationBox = { inner ->
            if (value.isEmpty()) Text(placeholder, fontSize = 14.sp, color = palette.textTertiary)
            inner()
        },
    )
}
