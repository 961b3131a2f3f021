/*
 * Renders two full-screen Compose views that are driven by the shared view model: a projects list
 * with an inline creation dialog, and a read-only viewer for a shared conversation that can be
 * continued. ProjectsScreen reads vm.projects and vm.conversations and hands every create, delete,
 * start and open action back to the view model. Its only local state is the dialog's draft fields,
 * held in remember. SharedChatScreen reads sharedChat, sharedLoading, sharedError and forking from
 * the view model and picks one of three bodies from them. Both screens receive onBack; opening a
 * recent chat calls it right after selecting that conversation.
 */
package com.dordalio.app.ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.projects.Project
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.chat.MarkdownText
import com.dordalio.app.ui.common.SmaxPill
import com.dordalio.app.ui.common.SmaxPrimaryButton
import com.dordalio.app.ui.settings.SettingsField
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors

// Projects & shared chat screens.

@Composable
fun ProjectsScreen(vm: SmaxViewModel, onBack: () -> Unit) {
    val palette = smaxColors()
    // The dialog flag and draft fields live in remember, so they survive recomposition but reset
    // when the screen leaves composition. Category starts as "Code", which ProjectCard maps to the
    // terminal icon.
    var showNewProject by remember { mutableStateOf(false) }
    var name by remember { mutableStateOf("") }
    var category by remember { mutableStateOf("Code") }
    var description by remember { mutableStateOf("") }

    Column(Modifier.fillMaxSize()) {
        // The subtitle is rebuilt from the view model's list sizes on every recomposition. For
        // example, 3 projects and 12 chats give "3 project(s) · 12 chats".
        SectionHeader(
            "Projects",
            "${vm.projects.size} project(s) · ${vm.conversations.size} chats",
            onBack,
        )
        // A single lazy list holds the create button, the project cards, a heading and the recent
        // chats, so they all scroll together. The 28dp bottom padding leaves space under the last
        // chat row.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 28.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item {
                SmaxPrimaryButton(
                    text = "New project",
                    modifier = Modifier.fillMaxWidth(),
                    icon = SmaxIcons.Add,
                    onClick = { showNewProject = true },
                )
            }
            // Cards are keyed by project id, so deleting one lets Compose drop only that card's
            // state instead of shifting the state of the cards after it.
            items(vm.projects, key = { it.id }) { project ->
                ProjectCard(
                    project,
                    onOpen = { vm.startProjectChat(project) },
                    onDelete = { vm.deleteProject(project.id) },
                )
            }
            // The unkeyed heading item separates the project group from the chat group.
            item {
                Spacer(Modifier.height(10.dp))
                Text(
                    "Recent chats",
                    color = palette.textTertiary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 1.sp,
                )
            }
            // Prefixed so chat keys stay distinct from project keys in the same list.
            items(vm.conversations, key = { "chat-${it.id}" }) { chat ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(palette.surface)
                        .border(1.dp, palette.border, RoundedCornerShape(12.dp))
                        .clickable { vm.openConversation(chat.id); onBack() }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Clicking the row first selects the conversation in the view model and then
                    // calls onBack to leave this screen.
                    Icon(SmaxIcons.Chat, null, Modifier.size(14.dp), tint = palette.textTertiary)
                    Spacer(Modifier.width(10.dp))
                    // A blank title shows as "New Chat". weight(1f) gives the title the remaining
                    // width and ellipsizes it on one line, so the message count stays visible at
                    // the end.
                    Text(
                        chat.title.ifBlank { "New Chat" },
                        Modifier.weight(1f),
                        color = palette.textPrimary,
                        fontSize = 12.5.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(chat.messageCount.toString(), color = palette.textTertiary, fontSize = 10.sp)
                }
            }
        }
    }

    // The dialog sits outside the Column and draws over the list while showNewProject is true.
    // Dismissing it by tapping outside or pressing Cancel only hides it and keeps the typed
    // drafts.
    if (showNewProject) {
        // Create stays disabled while the name is blank, and a name of only spaces counts as
        // blank. After a create, name and description are cleared but category keeps its last
        // pick, so the next dialog opens with that pill selected.
        AlertDialog(
            onDismissRequest = { showNewProject = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        vm.createProject(name, category, description)
                        showNewProject = false
                        name = ""
                        description = ""
                    },
                    enabled = name.isNotBlank(),
                ) { Text("Create") }
            },
            dismissButton = {
                TextButton(onClick = { showNewProject = false }) { Text("Cancel") }
            },
            title = { Text("New project", color = palette.textPrimary) },
            text = {
                Column {
                    // Each edit flows back through the lambda into name. That also re-evaluates
                    // the enabled state of the Create button.
                    SettingsField("NAME", name, "Deep Reasoning & Systems Design", { name = it })
                    Text(
                        "CATEGORY",
                        color = palette.textTertiary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(Modifier.height(6.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // The pills come from vm.projectCategories. Any pill whose label equals
                        // category is drawn as selected, and tapping a pill replaces category.
                        vm.projectCategories.forEach { c ->
                            SmaxPill(c, selected = category == c) { category = c }
                        }
                    }
                    // Description is optional, and the Create button ignores it.
                    SettingsField("DESCRIPTION", description, "What this workspace is for", { description = it })
                }
            },
            containerColor = palette.surfaceElevated,
        )
    }
}

/**
 * Draws one project as a card. Tapping the card body calls onOpen, and tapping the trailing circle
 * calls onDelete.
 */
@Composable
private fun ProjectCard(project: Project, onOpen: () -> Unit, onDelete: () -> Unit) {
    val p = smaxColors()
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(p.glass)
            .border(1.dp, p.border, RoundedCornerShape(16.dp))
            .clickable { onOpen() }
            .padding(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(p.accentSubtle),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is chosen by an exact, case-sensitive match on category. Any other
                // value, such as "research" or a custom category, falls back to the folder icon.
                val icon = when (project.category) {
                    "Research" -> SmaxIcons.Search
                    "Creative" -> SmaxIcons.Sparkle
                    "Code" -> SmaxIcons.Terminal
                    else -> SmaxIcons.Folder
                }
                Icon(icon, null, Modifier.size(15.dp), tint = p.accent)
            }
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    project.name,
                    color = p.textPrimary,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(project.category, color = p.accent, fontSize = 9.5.sp, fontWeight = FontWeight.Medium)
            }
            // This delete target is a clickable nested inside the clickable card. Compose delivers
            // the tap to the innermost clickable, so pressing it calls onDelete without also
            // opening the project.
            Box(
                Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .clickable { onDelete() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(SmaxIcons.Delete, "Delete project", Modifier.size(13.dp), tint = p.textTertiary)
            }
        }
        // The spacer and description appear only for a non-blank description, so cards without one
        // are shorter. The text is capped at three lines with an ellipsis.
        if (project.description.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                project.description,
                color = p.textSecondary,
                fontSize = 11.5.sp,
                lineHeight = 17.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** Shows a shared conversation and lets the user continue it. */
@Composable
fun SharedChatScreen(vm: SmaxViewModel, onBack: () -> Unit) {
    val p = smaxColors()
    // vm.sharedChat is read into a local, so the null check in the when below smart-casts it for
    // the else branch.
    val shared = vm.sharedChat
    Column(Modifier.fillMaxSize().background(p.background)) {
        // A null or blank title both fall back to "Shared chat". The subtitle is null until a chat
        // is loaded; after that, 42 views show as "42 views · " followed by the model id.
        SectionHeader(
            shared?.title?.ifBlank { "Shared chat" } ?: "Shared chat",
            shared?.let { "${it.views} views · ${it.modelId}" },
            onBack,
        )

        // Branch order matters here. Loading is checked first, so any existing sharedChat stays
        // hidden while a load runs, and only outside loading does a null chat show the error or
        // hint.
        when {
            vm.sharedLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Opening shared chat…", color = p.textTertiary, fontSize = 13.sp)
            }
            shared == null -> Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A non-null sharedError replaces the hint text.
                Text(
                    vm.sharedError ?: "Paste a Lumora share link to open it here.",
                    color = p.textSecondary,
                    fontSize = 13.sp,
                )
            }
            else -> {
                // In the enclosing Column, weight(1f) makes the list take the height left after
                // the header and footer, which keeps the footer row at the bottom.
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    // Messages are addressed by position and have no keys. USER messages render as
                    // plain text, and every other role goes through MarkdownText.
                    items(shared.messages.size) { index ->
                        val message = shared.messages[index]
                        Column(Modifier.fillMaxWidth()) {
                            Text(
                                if (message.role == Role.USER) "You" else "Lumora",
                                color = p.textTertiary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            Spacer(Modifier.height(3.dp))
                            if (message.role == Role.USER) {
                                Text(message.content, color = p.textPrimary, fontSize = 14.sp)
                            } else {
                                MarkdownText(message.content)
                            }
                        }
                    }
                }
                // navigationBarsPadding keeps the footer and its button above the system
                // navigation bar.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "Shared by a Lumora user",
                        Modifier.weight(1f),
                        color = p.textTertiary,
                        fontSize = 11.sp,
                    )
                    // While vm.forking is true the button is disabled and shows its busy state,
                    // which blocks a second tap. onBack is passed into forkSharedChat rather than
                    // called here.
                    SmaxPrimaryButton(
                        text = "Continue this chat",
                        enabled = !vm.forking,
                        busy = vm.forking,
                        onClick = { vm.forkSharedChat(onBack) },
                    )
                }
            }
        }
    }
}
