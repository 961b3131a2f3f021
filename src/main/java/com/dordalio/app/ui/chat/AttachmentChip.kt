package com.dordalio.app.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.chat.ChatAttachment
import com.dordalio.app.ui.theme.SmaxIcons.INSTANCE as SmaxIcons
import com.dordalio.app.ui.theme.SmaxPalette

/** One attachment chip in the composer's strip: type icon, truncated name and a remove button. */
@Composable
fun AttachmentChip(
    attachment: ChatAttachment,
    palette: SmaxPalette,
    onRemove: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(if (palette.isDark) 0x14FFFFFF else 0x0F000000))
            .border(1.dp, palette.border, RoundedCornerShape(12.dp))
            .padding(start = 8.dp, top = 6.dp, end = 4.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val isImage = attachment.isImage
        val icon = if (isImage) SmaxIcons.image else SmaxIcons.fileText
        val tint = if (isImage) Color(0xFF60A5FA) else palette.textSecondary
        Icon(icon, null, Modifier.size(14.dp), tint)
        Spacer(Modifier.width(6.dp))
        // Width cap, one line and ellipsis stop a long file name from stretching the chip.
        Text(
            attachment.name,
            modifier = Modifier.widthIn(max = 140.dp),
            color = palette.textSecondary,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(4.dp))
        Box(
            modifier = Modifier
                .size(18.dp)
                .clip(CircleShape)
                .clickable(onClick = onRemove),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                SmaxIcons.close,
                "Remove attachment",
                Modifier.size(11.dp),
                palette.textTertiary,
            )
        }
    }
}
