package com.dordalio.app.ui.chat

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.MessagePostProcess
import com.dordalio.app.data.chat.Role
import com.dordalio.app.ui.chat.widgets.SponsoredReplyDeal
import com.dordalio.app.ui.common.SmaxLogo
import com.dordalio.app.ui.theme.SmaxIcons.INSTANCE as SmaxIcons
import com.dordalio.app.ui.theme.smaxColors

/**
 * One chat bubble. A user turn is a right-aligned bubble with its attachments and copy and edit
 * actions. An assistant turn shows the model that answers, its reasoning (folded), the reply as
 * markdown with a cursor while it streams, the status and stall notes, an error, its media and,
 * once finished, copy, read-aloud, regenerate and feedback actions and a matching sponsored deal.
 * [index] counts messages from the start of the conversation.
 */
@Composable
fun MessageItem(
    message: Message,
    isLastAssistant: Boolean,
    streaming: Boolean,
    onCopy: (String) -> Unit,
    onRegenerate: () -> Unit,
    onSpeak: (String) -> Unit,
    modelLabel: String? = null,
    wide: Boolean = false,
    deepThink: Boolean = false,
    onEdit: (String) -> Unit = {},
    onFeedback: (String, Int) -> Unit = { _, _ -> },
    onSaveMedia: () -> Unit = {},
    onOpenMedia: () -> Unit = {},
    streamStalled: Boolean = false,
    streamExtendedStall: Boolean = false,
    onSuggestion: (String) -> Unit = {},
    index: Int = 0,
) {
    // Think tags become reasoning only with Deep Think on; media envelopes and echoed attachment
    // banners are always taken out of the shown text.
    val processed = remember(message.content, deepThink) { MessagePostProcess.process(message.content, deepThink) }
    val horizontal = if (wide) 16.dp else 8.dp
    if (message.role == Role.USER) {
        UserMessage(message, processed.cleanText, processed.attachments.map { it.name to (it.type == "image") }, wide, horizontal, onCopy, onEdit)
        return
    }
    val palette = smaxColors()
    val text = processed.cleanText
    val reasoning = message.reasoning?.takeIf { it.isNotBlank() } ?: processed.reasoning
    val finished = !streaming && !message.isStreaming
    Column(
        Modifier.fillMaxWidth().padding(horizontal = horizontal, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SmaxLogo(18.dp)
            Spacer(Modifier.width(8.dp))
            Text(
                message.modelName ?: modelLabel ?: "DordaLio",
                color = palette.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (reasoning != null) Reasoning(reasoning, message.reasoningExpanded)
        // The status (web search, media progress) and the stall notes show only while the reply runs.
        if (message.isStreaming) {
            message.statusLabel?.let { StatusLine(it) }
            if (streaming && streamStalled) {
                StatusLine(if (streamExtendedStall) "Still working — this is taking longer than usual…" else "Still thinking…")
            }
        }
        if (text.isNotBlank()) MarkdownText(text, onLinkClick = onSuggestion)
        if (streaming) {
            // A reply that has opened a media envelope but not closed it is still receiving the media.
            if (MessagePostProcess.hasOpenEnvelope(message.content)) StatusLine("Preparing media…") else StreamCursor()
        }
        if (message.mediaKind != null && (message.mediaPath != null || message.mediaUrl != null)) {
            MediaBlock(message.mediaKind, message.mediaPath, message.mediaUrl, onSaveMedia, onOpenMedia)
        }
        processed.imageUrl?.let { MediaBlock("image", null, it, onSaveMedia, onOpenMedia) }
        processed.videoUrl?.let { MediaBlock("video", null, it) }
        processed.audioUrl?.let { MediaBlock("audio", null, it) }
        message.error?.let { error ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(palette.danger.copy(alpha = 0.12f))
                    .padding(horizontal = 12.dp, vertical = 9.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(SmaxIcons.alertCircle, null, Modifier.size(14.dp), tint = palette.danger)
                Spacer(Modifier.width(8.dp))
                Text(error, Modifier.weight(1f), color = palette.danger, fontSize = 12.sp)
                if (isLastAssistant && finished) {
                    Text(
                        "Retry",
                        Modifier.clip(CircleShape).clickable(onClick = onRegenerate).padding(horizontal = 8.dp, vertical = 4.dp),
                        color = palette.danger,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        if (finished && text.isNotBlank()) {
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                MessageAction(SmaxIcons.copy, "Copy") { onCopy(text) }
                MessageAction(SmaxIcons.volume, "Read aloud") { onSpeak(text) }
                if (isLastAssistant) MessageAction(SmaxIcons.refresh, "Regenerate", onClick = onRegenerate)
                // Tapping the chosen rating again clears it (SmaxViewModel.setFeedback).
                MessageAction(SmaxIcons.thumbsUp, "Good response", message.feedback == 1) { onFeedback(message.id, 1) }
                MessageAction(SmaxIcons.thumbsDown, "Bad response", message.feedback == -1) { onFeedback(message.id, -1) }
            }
            if (message.error == null) SponsoredReplyDeal(message.content, index)
        }
    }
}

@Composable
private fun UserMessage(
    message: Message,
    text: String,
    echoed: List<Pair<String, Boolean>>,
    wide: Boolean,
    horizontal: Dp,
    onCopy: (String) -> Unit,
    onEdit: (String) -> Unit,
) {
    val palette = smaxColors()
    // Files sent with the turn, else the ones the server echoed back into its text.
    val files = message.attachments.map { it.name to it.isImage }.ifEmpty { echoed }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = horizontal, vertical = 8.dp),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        files.forEach { (name, isImage) ->
            Row(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, palette.border, RoundedCornerShape(12.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(if (isImage) SmaxIcons.image else SmaxIcons.fileText, null, Modifier.size(14.dp), tint = palette.textSecondary)
                Spacer(Modifier.width(6.dp))
                Text(name, Modifier.widthIn(max = 200.dp), color = palette.textSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        if (text.isNotBlank()) {
            Box(
                Modifier
                    .widthIn(max = if (wide) 560.dp else 300.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(if (palette.isDark) Color(0x14FFFFFF) else Color(0x0D000000))
                    .padding(horizontal = 14.dp, vertical = 10.dp),
            ) {
                Text(text, color = palette.textPrimary, fontSize = 15.sp, lineHeight = 22.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                MessageAction(SmaxIcons.copy, "Copy") { onCopy(text) }
                MessageAction(SmaxIcons.edit, "Edit") { onEdit(message.id) }
            }
        }
    }
}

/** The reasoning behind a reply, folded under a "Thought process" row that opens it. */
@Composable
private fun Reasoning(reasoning: String, initiallyExpanded: Boolean) {
    val palette = smaxColors()
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, palette.border, RoundedCornerShape(12.dp)),
    ) {
        Row(
            Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(SmaxIcons.brain, null, Modifier.size(14.dp), tint = palette.textTertiary)
            Spacer(Modifier.width(8.dp))
            Text("Thought process", Modifier.weight(1f), color = palette.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Icon(
                if (expanded) SmaxIcons.chevronDown else SmaxIcons.chevronRight,
                if (expanded) "Hide reasoning" else "Show reasoning",
                Modifier.size(14.dp),
                tint = palette.textTertiary,
            )
        }
        if (expanded) {
            Text(
                reasoning,
                Modifier.padding(start = 12.dp, end = 12.dp, bottom = 10.dp),
                color = palette.textTertiary,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
        }
    }
}

@Composable
private fun StatusLine(text: String) {
    Text(text, color = smaxColors().textTertiary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
}

/** A blinking bar after the text while the reply streams. */
@Composable
private fun StreamCursor() {
    val blink by rememberInfiniteTransition(label = "cursor").animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(530), repeatMode = RepeatMode.Reverse),
        label = "cursor-alpha",
    )
    Box(Modifier.size(width = 2.dp, height = 16.dp).alpha(blink).background(smaxColors().accent))
}

@Composable
private fun MessageAction(icon: ImageVector, description: String, active: Boolean = false, onClick: () -> Unit) {
    val palette = smaxColors()
    Box(
        Modifier.size(30.dp).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, description, Modifier.size(15.dp), tint = if (active) palette.accent else palette.textTertiary)
    }
}
