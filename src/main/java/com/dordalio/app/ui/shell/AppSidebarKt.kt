/*
 * Draws the app's navigation shell in two forms: a 288dp expanded panel and a 56dp collapsed rail.
 * The panel keeps three pieces of UI state of its own (whether search is open, the query text and
 * which conversation is being renamed) and derives the visible chat list from the conversations it
 * is given. Every real change, such as selecting, deleting, pinning, renaming, navigating, signing
 * in or out and switching theme, goes back to the caller through callbacks, so the caller owns the
 * data. Smaller private composables draw rows, cards, badges and the rename dialog. RouteMark
 * turns a route into its glyph for both the panel and the rail.
 */
package com.dordalio.app.ui.shell

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.chat.ConversationSummary
import com.dordalio.app.ui.SmaxRoute
import com.dordalio.app.ui.timeAgo
import com.dordalio.app.ui.theme.AgentsMark
import com.dordalio.app.ui.theme.CreativeStudioMark
import com.dordalio.app.ui.theme.NewChatMark
import com.dordalio.app.ui.theme.ProjectsMark
import com.dordalio.app.ui.theme.SettingsMark
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.SmaxSans
import com.dordalio.app.ui.theme.smaxColors
import com.dordalio.app.ui.common.SmaxLogo
import com.dordalio.app.ui.common.SmaxWordmark
import com.dordalio.app.ui.common.roundedGlass

/** Expanded sidebar: header, navigation, searchable chat history and the account footer. */
@Composable
fun SidebarPanel(
    route: SmaxRoute,
    activeConversationId: String?,
    conversations: List<ConversationSummary>,
    signedIn: Boolean,
    email: String?,
    plan: String = "free",
    creditsUsed: Int = -1,
    creditsLimit: Int = 80,
    isDark: Boolean,
    onNewChat: () -> Unit,
    onSelectConversation: (String) -> Unit,
    onDeleteConversation: (String) -> Unit,
    onTogglePin: (String) -> Unit = {},
    onRenameConversation: (String, String) -> Unit,
    onNavigate: (SmaxRoute) -> Unit,
    onSignIn: () -> Unit,
    onLogout: () -> Unit,
    onToggleTheme: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Styling decisions below read colors.isDark, while the isDark parameter is only passed on to
    // GuestCard, ProfileCard and ThemeToggle.
    val colors = smaxColors()
    // searchOpen only shows or hides the search field. Closing it does not reset query, so a typed
    // filter keeps applying to the list while the field is hidden.
    var searchOpen by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    // A non-null value opens RenameDialog at the end of this function. The whole summary is held
    // so the dialog gets both the current title and the id to report back.
    var renameTarget by remember { mutableStateOf<ConversationSummary?>(null) }
    // Local filter on title and preview.
    val filtered = remember(conversations, query) {
        // isBlank treats a query of only spaces as no filter and returns the caller's list
        // unchanged. The query is not trimmed, so " rep" with a leading space searches for the
        // space too. The remember keys mean the filter runs again only when the list or the query
        // changes.
        if (query.isBlank()) {
            conversations
        } else {
            conversations.filter {
                // A match in either field keeps the chat, ignoring case. For example, the query
                // "rep" keeps a chat titled "Weekly Report" and also one whose preview contains
                // "REPLY".
                it.title.contains(query, ignoreCase = true) || it.preview.contains(query, ignoreCase = true)
            }
        }
    }
    // The width is fixed at 288dp, which is under the 300dp cap. The background colours are
    // hard-coded per theme instead of taken from colors.
    Column(
        modifier.widthIn(max = 300.dp).width(288.dp).fillMaxHeight()
            .background(Color(if (colors.isDark) 0xFF0C0C11 else 0xFFF8F9FA)),
    ) {
        // statusBarsPadding keeps the logo row below the system status bar. The end of the file
        // handles the navigation bar in the same way.
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the logo navigates to CHAT. It is one of two ways into that route from the
            // panel; the other is New Chat, which uses its own callback.
            Box(
                Modifier.size(36.dp).clip(RoundedCornerShape(12.dp)).clickable { onNavigate(SmaxRoute.CHAT) },
                contentAlignment = Alignment.Center,
            ) {
                SmaxLogo(24.dp)
            }
            Spacer(Modifier.width(10.dp))
            Text(
                "DordaLio",
                color = if (colors.isDark) Color.White else colors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Box(
            Modifier.fillMaxWidth().height(1.dp)
                .background(if (colors.isDark) Color(0x0AFFFFFF) else Color(0x0A000000)),
        )
        Column(Modifier.padding(horizontal = 12.dp).padding(top = 12.dp)) {
            // clip comes before background, border and clickable so the fill and the ripple follow
            // the 12dp corners. The padding comes after clickable, so the whole 40dp row accepts
            // taps.
            Row(
                Modifier.fillMaxWidth().height(40.dp).clip(RoundedCornerShape(12.dp))
                    .background(if (colors.isDark) Color(0x0AFFFFFF) else Color(0x05000000))
                    .border(1.dp, Color(if (colors.isDark) 0x14FFFFFF else 0x0F000000), RoundedCornerShape(12.dp))
                    .clickable(onClick = onNewChat)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                NewChatMark(22.dp, if (colors.isDark) Color.White else colors.textPrimary)
                Spacer(Modifier.width(10.dp))
                Text(
                    "New Chat",
                    Modifier.weight(1f),
                    color = if (colors.isDark) Color.White else colors.textPrimary,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = (-0.15).sp,
                )
                // The shortcut label is only drawn here. This composable registers no key handler
                // for it.
                Box(
                    Modifier.roundedGlass(
                        5.dp,
                        if (colors.isDark) Color(0x1AFFFFFF) else Color(0x0D000000),
                        if (colors.isDark) Color(0x1AFFFFFF) else Color(0x0D000000),
                    ).padding(horizontal = 6.dp, vertical = 2.dp),
                ) {
                    Text(
                        "\u2318N",
                        color = colors.textSecondary,
                        fontSize = 9.5.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // Only these four routes are listed here. Settings is reached through the profile
            // menu, and Chat through the logo or New Chat.
            for (item in listOf(SmaxRoute.CREATIVE, SmaxRoute.AGENTS, SmaxRoute.PROJECTS, SmaxRoute.LIBRARY)) {
                // Guests see every route except Projects as locked.
                val locked = !signedIn && item != SmaxRoute.PROJECTS
                // locked only changes the badge that PanelNavItem shows. A tap on a locked item
                // still calls onNavigate, so any gating is left to the caller.
                PanelNavItem(item, locked, route == item) { onNavigate(item) }
            }
            Spacer(Modifier.height(10.dp))
            Box(
                Modifier.fillMaxWidth().height(1.dp)
                    .background(if (colors.isDark) Color(0x0DFFFFFF) else Color(0x0D000000)),
            )
            Spacer(Modifier.height(8.dp))
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Recent",
                    Modifier.weight(1f),
                    color = Color(if (colors.isDark) 0x99A1A1AA else 0xFFA1A1AA),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.0.sp,
                )
                // Tapping the search icon toggles the field open and closed. It does not clear the
                // text.
                Box(
                    Modifier.size(24.dp).clip(RoundedCornerShape(8.dp)).clickable { searchOpen = !searchOpen },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        SmaxIcons.Search, "Search chats", Modifier.size(14.dp),
                        tint = if (colors.isDark) Color(0xB3A1A1AA) else colors.textTertiary,
                    )
                }
            }
            // The search row is composed only while it is open. The query lives above it, in this
            // function, so it survives the row leaving and coming back.
            if (searchOpen) {
                Spacer(Modifier.height(6.dp))
                Row(
                    Modifier.fillMaxWidth().height(30.dp)
                        .roundedGlass(
                            8.dp,
                            if (colors.isDark) Color(0x0AFFFFFF) else Color(0x08000000),
                            colors.border,
                        )
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(SmaxIcons.Search, null, Modifier.size(13.dp), tint = colors.textTertiary)
                    Spacer(Modifier.width(6.dp))
                    BasicTextField(
                        value = query,
                        onValueChange = { query = it },
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(
                            color = if (colors.isDark) Color.White else colors.textPrimary,
                            fontSize = 12.sp,
                            fontFamily = SmaxSans,
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(colors.accent),
                        decorationBox = { inner ->
                            if (query.isEmpty()) {
                                Text("Search chats...", color = colors.textTertiary, fontSize = 12.sp)
                            }
                            inner()
                        },
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        // weight(1f) gives the list all the height left between the header block and the footer,
        // so the footer stays at the bottom and the list scrolls.
        LazyColumn(
            Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Keying by id keeps each row's own state, such as an open menu, with its conversation
            // when the list is filtered or reordered. Ids must be unique, because LazyColumn
            // rejects duplicate keys.
            items(filtered, key = { it.id }) { summary ->
                ChatRow(
                    summary,
                    selected = summary.id == activeConversationId,
                    onClick = { onSelectConversation(summary.id) },
                    onRename = { renameTarget = summary },
                    onTogglePin = { onTogglePin(summary.id) },
                    onDelete = { onDeleteConversation(summary.id) },
                )
            }
            // The message depends on the query. With no conversations and a blank query it reads
            // "Your history will appear here". With a query that matches nothing it reads "No
            // matches.", even when conversations exist.
            if (filtered.isEmpty()) {
                item {
                    Text(
                        if (query.isBlank()) "Your history will appear here" else "No matches.",
                        Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                        color = colors.textTertiary.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
        }
        Box(
            Modifier.fillMaxWidth().height(1.dp)
                .background(if (colors.isDark) Color(0x0DFFFFFF) else Color(0x0D000000)),
        )
        // navigationBarsPadding lifts the footer above the system navigation bar. Guests get the
        // sign-in card, which has its own theme toggle; signed-in users get the profile card with
        // a separate toggle beside it.
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(10.dp)) {
            if (!signedIn) {
                GuestCard(onSignIn, isDark, onToggleTheme)
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Settings and Account menu entries both navigate to SETTINGS.
                    ProfileCard(
                        email, plan, creditsUsed, creditsLimit, isDark,
                        onSettings = { onNavigate(SmaxRoute.SETTINGS) },
                        onAccount = { onNavigate(SmaxRoute.SETTINGS) },
                        onLogout = onLogout,
                        modifier = Modifier.weight(1f),
                    )
                    Spacer(Modifier.width(6.dp))
                    ThemeToggle(isDark, onToggleTheme)
                }
            }
        }
    }
    // Copying the delegated state into a local val allows the smart cast to non-null. It also lets
    // the dialog callbacks keep this summary's id after renameTarget is cleared.
    val target = renameTarget
    if (target != null) {
        // The dialog sits outside the Column. AlertDialog opens in its own window, so this
        // placement does not affect the panel layout.
        RenameDialog(target.title, onDismiss = { renameTarget = null }) { newTitle ->
            onRenameConversation(target.id, newTitle)
            // Clearing the target after the callback removes the dialog from composition, which
            // also discards its text state.
            renameTarget = null
        }
    }
}

/** Collapsed rail: wordmark expander, route marks, settings and the account button. */
@Composable
fun SidebarRail(
    route: SmaxRoute,
    signedIn: Boolean,
    onNavigate: (SmaxRoute) -> Unit,
    onNewChat: () -> Unit,
    onExpand: () -> Unit,
    onAccount: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = smaxColors()
    // The rail passes the theme background to every mark. RouteMark forwards it only to the marks
    // that accept a background.
    val markBackground = colors.background
    Column(
        modifier.width(56.dp).fillMaxHeight().statusBarsPadding().navigationBarsPadding()
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // heightIn(min = 44.dp) gives the wordmark a minimum tap height. A tap asks the caller to
        // expand to the full panel.
        Box(
            Modifier.heightIn(min = 44.dp).fillMaxWidth().padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(14.dp)).clickable(onClick = onExpand),
            contentAlignment = Alignment.Center,
        ) {
            SmaxWordmark(30.dp)
        }
        Spacer(Modifier.height(10.dp))
        // The Chat mark calls onNewChat instead of onNavigate. It is still shown as selected
        // whenever the current route is CHAT.
        RailMarkItem(SmaxRoute.CHAT, route == SmaxRoute.CHAT, markBackground, onNewChat)
        for (item in listOf(SmaxRoute.CREATIVE, SmaxRoute.AGENTS, SmaxRoute.PROJECTS, SmaxRoute.LIBRARY)) {
            RailMarkItem(item, route == item, markBackground) { onNavigate(item) }
        }
        // The weighted spacer takes the free height, which pushes Settings and the account button
        // to the bottom of the rail.
        Spacer(Modifier.weight(1f))
        RailMarkItem(SmaxRoute.SETTINGS, route == SmaxRoute.SETTINGS, markBackground) {
            onNavigate(SmaxRoute.SETTINGS)
        }
        // The fill and border show whether the user is signed in. The same onAccount handler runs
        // in both states, so the caller decides what a tap means.
        Box(
            Modifier.padding(top = 10.dp).size(40.dp).clip(RoundedCornerShape(16.dp))
                .background(if (signedIn) colors.glass else colors.accentSubtle)
                .border(1.dp, if (signedIn) colors.border else colors.accentBorder, RoundedCornerShape(16.dp))
                .clickable(onClick = onAccount),
            contentAlignment = Alignment.Center,
        ) {
            if (signedIn) {
                Text("Y", color = colors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            } else {
                Icon(SmaxIcons.Person, "Sign in", Modifier.size(18.dp), tint = colors.textPrimary)
            }
        }
    }
}

/**
 * The icon shows the theme a tap switches to: a sun while dark, a moon while light. The toggle
 * holds no state; the caller flips isDark through onToggle.
 */
@Composable
fun ThemeToggle(isDark: Boolean, onToggle: () -> Unit) {
    val colors = smaxColors()
    Box(
        Modifier.size(30.dp).clip(RoundedCornerShape(9.dp)).clickable(onClick = onToggle),
        contentAlignment = Alignment.Center,
    ) {
        if (isDark) {
            Icon(SmaxIcons.Sun, "Switch to light", Modifier.size(15.dp), tint = colors.textSecondary)
        } else {
            Icon(SmaxIcons.Moon, "Switch to dark", Modifier.size(15.dp), tint = colors.textSecondary)
        }
    }
}

/**
 * One history entry. A tap on the row selects the chat, and the trailing button opens a menu to
 * pin, rename or delete it.
 */
@Composable
private fun ChatRow(
    summary: ConversationSummary,
    selected: Boolean,
    onClick: () -> Unit,
    onRename: () -> Unit,
    onTogglePin: () -> Unit,
    onDelete: () -> Unit,
) {
    val colors = smaxColors()
    // Each row has its own menu flag. The keyed list keeps that flag with the right conversation
    // when rows move.
    var menuOpen by remember { mutableStateOf(false) }
    val rowBackground = if (selected) Color(if (colors.isDark) 0x14FFFFFF else 0x0F000000) else Color.Transparent
    Row(
        Modifier.fillMaxWidth().height(34.dp).clip(RoundedCornerShape(8.dp)).background(rowBackground)
            .clickable(onClick = onClick).padding(start = 8.dp, end = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the pin icon has a content description. The plain chat icon is decorative and is
        // skipped by accessibility services.
        Icon(
            if (summary.isPinned) SmaxIcons.Pin else SmaxIcons.Chat,
            if (summary.isPinned) "Pinned chat" else null,
            Modifier.size(14.dp),
            tint = if (!selected && !summary.isPinned) colors.textSecondary else colors.textPrimary,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            summary.title.ifBlank { "New Chat" },
            Modifier.weight(1f),
            color = if (selected) colors.textPrimary
            else if (colors.isDark) Color(0xFFD4D4D8) else colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            timeAgo(summary.updatedAt),
            Modifier.padding(end = 2.dp),
            color = colors.textTertiary.copy(alpha = 0.5f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
        )
        // The inner Box anchors the DropdownMenu to the options button. The button's own clickable
        // takes the tap, so opening the menu does not also select the row.
        Box {
            Box(
                Modifier.size(26.dp).clip(CircleShape).clickable { menuOpen = true },
                contentAlignment = Alignment.Center,
            ) {
                Icon(SmaxIcons.MoreVert, "Chat options", Modifier.size(14.dp), tint = colors.textTertiary)
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                DropdownMenuItem(
                    text = { Text(if (summary.isPinned) "Unpin chat" else "Pin chat", fontSize = 13.sp) },
                    onClick = { menuOpen = false; onTogglePin() },
                    leadingIcon = { Icon(SmaxIcons.Pin, null, Modifier.size(16.dp)) },
                )
                DropdownMenuItem(
                    text = { Text("Rename", fontSize = 13.sp) },
                    onClick = { menuOpen = false; onRename() },
                    leadingIcon = { Icon(SmaxIcons.Chat, null, Modifier.size(16.dp)) },
                )
                DropdownMenuItem(
                    text = { Text("Delete", color = colors.danger, fontSize = 13.sp) },
                    onClick = { menuOpen = false; onDelete() },
                    leadingIcon = {
                        Icon(SmaxIcons.Delete, null, Modifier.size(16.dp), tint = colors.danger)
                    },
                )
            }
        }
    }
}

/**
 * The footer card for guests. Both buttons call the same onSignIn, and the trial wording is fixed
 * text, not built from any count.
 */
@Composable
private fun GuestCard(onSignIn: () -> Unit, isDark: Boolean, onToggleTheme: () -> Unit) {
    val colors = smaxColors()
    // clip comes before the gradient and border so all three follow the same 12dp shape.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(listOf(colors.accentSubtle, Color(0x0DF59E0B), Color.Transparent)))
            .border(1.dp, colors.accentBorder, RoundedCornerShape(12.dp))
            .padding(10.dp),
    ) {
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            PulsingDot()
            Spacer(Modifier.width(6.dp))
            Text(
                "Guest Session",
                Modifier.weight(1f),
                color = if (colors.isDark) Color.White else colors.textPrimary,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
            )
            ThemeToggle(isDark, onToggleTheme)
        }
        Spacer(Modifier.height(5.dp))
        Text(
            "10-message trial. Sign in to unlock 30+ AI models, Creative Studio & save chat history.",
            color = colors.textSecondary,
            fontSize = 10.5.sp,
            lineHeight = 14.sp,
        )
        Spacer(Modifier.height(8.dp))
        Row(Modifier) {
            Box(
                Modifier.weight(1f).height(28.dp).clip(RoundedCornerShape(8.dp))
                    .background(colors.accent).clickable(onClick = onSignIn),
                contentAlignment = Alignment.Center,
            ) {
                Text("Sign In", color = colors.onAccent, fontSize = 11.sp, fontWeight = FontWeight.Medium)
            }
            Spacer(Modifier.width(6.dp))
            Box(
                Modifier.weight(1f).height(28.dp).clip(RoundedCornerShape(8.dp))
                    .background(Color(if (colors.isDark) 0x1AFFFFFF else 0x0F000000))
                    .clickable(onClick = onSignIn),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "Join Free",
                    color = if (colors.isDark) Color.White else colors.textPrimary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * A fixed amber pill. PanelNavItem shows it in place of any route badge when an item is locked.
 */
@Composable
private fun LockedBadge() {
    val amber = Color(0xFFF59E0B)
    Row(
        Modifier.roundedGlass(5.dp, Color(0x1AF59E0B), Color(0x33F59E0B))
            .padding(horizontal = 5.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(SmaxIcons.Lock, null, Modifier.size(10.dp), tint = amber)
        Spacer(Modifier.width(3.dp))
        Text(
            "LOCKED",
            color = amber,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.2.sp,
        )
    }
}

/**
 * A navigation row whose fill fades in and out over 150ms when selected changes, instead of
 * switching at once.
 */
@Composable
private fun PanelNavItem(route: SmaxRoute, locked: Boolean, selected: Boolean, onClick: () -> Unit) {
    val colors = smaxColors()
    val fill by animateColorAsState(
        if (selected) Color(if (colors.isDark) 0x1FFFFFFF else 0x12000000) else Color.Transparent,
        tween(150),
        label = "nav-bg",
    )
    Row(
        Modifier.fillMaxWidth().padding(top = 2.dp).height(38.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(fill)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed background colour matches the panel's own background.
        RouteMark(
            route, 22.dp,
            if (colors.isDark) Color.White else colors.textPrimary,
            Color(if (colors.isDark) 0xFF0C0C11 else 0xFFF8F9FA),
        )
        Spacer(Modifier.width(10.dp))
        Text(
            route.label,
            Modifier.weight(1f),
            color = if (colors.isDark) Color.White else colors.textPrimary,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            letterSpacing = (-0.1).sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // locked takes precedence: a locked route never shows its own badge. An empty badge string
        // shows nothing.
        when {
            locked -> LockedBadge()
            route.badge.isNotEmpty() -> RouteBadge(route.badge)
        }
    }
}

/**
 * The account footer for signed-in users. A tap anywhere on the card opens a menu with Settings,
 * Account and Log Out.
 */
@Composable
private fun ProfileCard(
    email: String?,
    plan: String,
    creditsUsed: Int,
    creditsLimit: Int,
    isDark: Boolean,
    onSettings: () -> Unit,
    onAccount: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = smaxColors()
    var menuOpen by remember { mutableStateOf(false) }
    Box(modifier) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                .background(Color(if (colors.isDark) 0x05FFFFFF else 0x05000000))
                .border(
                    1.dp,
                    if (colors.isDark) Color(0x0DFFFFFF) else Color(0x0D000000),
                    RoundedCornerShape(12.dp),
                )
                .clickable { menuOpen = true }
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(32.dp).clip(CircleShape)
                    .background(if (colors.isDark) Color(0xFF1A1A26) else colors.surfaceElevated)
                    .border(1.dp, colors.border, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(SmaxIcons.Person, null, Modifier.size(15.dp), tint = colors.textSecondary)
            }
            Spacer(Modifier.width(9.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    "DordaLio User",
                    color = if (colors.isDark) Color.White else colors.textPrimary,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    buildString {
                        // A null email is shown as "signed in". With 12 used and a limit of 80,
                        // the line ends in " · 12/80 credits".
                        append(email ?: "signed in")
                        // A negative count means credits are unknown.
                        if (creditsUsed >= 0) append(" \u00b7 $creditsUsed/$creditsLimit credits")
                    },
                    color = colors.textTertiary,
                    fontSize = 10.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Only the plan "pro", in any letter case, shows PRO with amber styling. Every other
            // value, including the default "free", shows FREE.
            val isPro = plan.equals("pro", ignoreCase = true)
            Text(
                if (isPro) "PRO" else "FREE",
                Modifier.roundedGlass(
                    4.dp,
                    if (isPro) Color(0x26F59E0B)
                    else if (colors.isDark) Color(0x1AFFFFFF) else Color(0x0D000000),
                    Color(if (isPro) 0x40F59E0B else if (colors.isDark) 0x26FFFFFF else 0x1A000000),
                ).padding(horizontal = 5.dp, vertical = 2.dp),
                color = if (isPro) Color(0xFFFCD34D)
                else if (colors.isDark) Color(0xFFD4D4D8) else colors.textSecondary,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // The menu is a sibling of the Row inside the Box, so it is anchored to the whole card.
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            DropdownMenuItem(
                text = { Text("Settings", fontSize = 13.sp) },
                onClick = { menuOpen = false; onSettings() },
                leadingIcon = { SettingsMark(16.dp, LocalContentColor.current) },
            )
            DropdownMenuItem(
                text = { Text("Account", fontSize = 13.sp) },
                onClick = { menuOpen = false; onAccount() },
                leadingIcon = { Icon(SmaxIcons.Person, null, Modifier.size(16.dp)) },
            )
            DropdownMenuItem(
                text = {
                    Text("Log Out", color = colors.danger, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                },
                onClick = { menuOpen = false; onLogout() },
                leadingIcon = {
                    Icon(SmaxIcons.LogOut, null, Modifier.size(16.dp), tint = colors.danger)
                },
            )
        }
    }
}

/**
 * The dot's alpha goes from 0.45 to 1 over 1100ms and then back, so one full pulse lasts 2200ms.
 * It runs for as long as the dot is composed.
 */
@Composable
private fun PulsingDot() {
    val transition = rememberInfiniteTransition(label = "pulse")
    val pulseAlpha by transition.animateFloat(
        0.45f,
        1f,
        infiniteRepeatable(tween(1100), RepeatMode.Reverse),
        label = "pulse-alpha",
    )
    Box(Modifier.size(8.dp).alpha(pulseAlpha).clip(CircleShape).background(Color(0xFFFBBF24)))
}

/**
 * A rail button. The bottom padding is applied before size, so the 10dp gap sits outside the 40dp
 * tap area.
 */
@Composable
private fun RailMarkItem(route: SmaxRoute, selected: Boolean, markBackground: Color, onClick: () -> Unit) {
    val colors = smaxColors()
    // The fill fades over 180ms, slightly slower than the panel's 150ms.
    val fill by animateColorAsState(
        if (selected) Color(if (colors.isDark) 0x1FFFFFFF else 0x14000000) else Color.Transparent,
        tween(180),
        label = "rail-bg",
    )
    Box(
        Modifier.padding(bottom = 10.dp).size(40.dp).clip(RoundedCornerShape(16.dp))
            .background(fill)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        RouteMark(route, 24.dp, if (colors.isDark) Color.White else colors.textPrimary, markBackground)
    }
}

/**
 * An edit dialog seeded with the current title. Its text state exists only while the dialog is
 * composed, so each opening starts again from the title passed in.
 */
@Composable
private fun RenameDialog(title: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var text by remember { mutableStateOf(title) }
    // Tapping outside the dialog or pressing back runs onDismiss, the same as Cancel. Only Save
    // reports the text.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(text) }) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Rename chat") },
        text = {
            val colors = smaxColors()
            BasicTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth()
                    .roundedGlass(10.dp, colors.glass, colors.border)
                    .padding(12.dp),
                textStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontFamily = SmaxSans),
                singleLine = true,
                cursorBrush = SolidColor(colors.accent),
            )
        },
    )
}

/**
 * Only the exact uppercase string "NEW" gets cyan styling. Any other text gets the neutral theme
 * colours.
 */
@Composable
private fun RouteBadge(text: String) {
    val colors = smaxColors()
    val isNew = text == "NEW"
    Text(
        text,
        Modifier.roundedGlass(
            5.dp,
            if (isNew) Color(0x1A06B6D4) else if (colors.isDark) Color(0x1AFFFFFF) else Color(0x0D000000),
            if (isNew) Color(0x3306B6D4) else if (colors.isDark) Color(0x1AFFFFFF) else Color(0x1A000000),
        ).padding(horizontal = 5.dp, vertical = 2.dp),
        color = if (isNew) Color(0xFF22D3EE)
        else if (colors.isDark) Color(0xFFD4D4D8) else colors.textSecondary,
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.2.sp,
    )
}

/**
 * Maps each route to its glyph. CHAT and SETTINGS use marks that take no background, and LIBRARY
 * and SHARED use plain icons, so background reaches only the CREATIVE, AGENTS and PROJECTS marks.
 */
@Composable
private fun RouteMark(route: SmaxRoute, size: Dp, color: Color, background: Color) {
    when (route) {
        SmaxRoute.CHAT -> NewChatMark(size, color)
        SmaxRoute.CREATIVE -> CreativeStudioMark(size, color, background)
        SmaxRoute.AGENTS -> AgentsMark(size, color, background)
        SmaxRoute.PROJECTS -> ProjectsMark(size, color, background)
        SmaxRoute.LIBRARY -> Icon(SmaxIcons.Image, null, Modifier.size(size), tint = color)
        SmaxRoute.SETTINGS -> SettingsMark(size, color)
        SmaxRoute.SHARED -> Icon(SmaxIcons.Share, null, Modifier.size(size), tint = color)
    }
}
