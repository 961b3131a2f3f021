/*
 * Builds two screens and the back-arrow header they share: a browser for specialist agents and a
 * grid library of saved creations. AgentsScreen keeps the chosen category, the search text and the
 * opened agent in remembered state. It filters AgentCatalog.specialists by the first two and
 * groups the matches into sections, which fill a LazyColumn along with a hero card, a search field
 * and category chips. A row tap either opens AgentSheet or goes to sign-in, and a starter tap
 * closes the sheet and reports the prompt. LibraryScreen shows either an empty state or a
 * two-column grid, plus a link dialog and a per-creation sheet. The screens hold only UI state,
 * and every data action is handed to the caller's callbacks.
 */
package com.dordalio.app.ui.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.agents.AgentAvatars
import com.dordalio.app.data.agents.AgentCatalog
import com.dordalio.app.data.agents.SpecialistAgent
import com.dordalio.app.data.image.Creation
import com.dordalio.app.ui.common.roundedGlass
import com.dordalio.app.ui.theme.SmaxIcons.INSTANCE as SmaxIcons
import com.dordalio.app.ui.theme.SmaxSans
import com.dordalio.app.ui.theme.smaxColors

/** Image-catalog avatar when the agent has one, its first letter otherwise. */
@Composable
private fun AgentAvatar(agent: SpecialistAgent, size: Dp) {
    val palette = smaxColors()
    // idFor turns the agent's avatar key into a drawable id. A null result selects the letter
    // fallback in the else branch.
    val image = AgentAvatars.idFor(agent.avatar)
    if (image != null) {
        // Crop fills the circle without letterboxing. The ring uses the agent's accent at 40%
        // alpha.
        Image(
            painter = painterResource(image),
            contentDescription = agent.name,
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .border(1.dp, agent.accent.copy(alpha = 0.4f), CircleShape),
            contentScale = ContentScale.Crop,
        )
    } else {
        // The fallback circle is the same size as the image case, so rows line up whichever branch
        // runs. It is tinted with the accent at 18% alpha.
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(agent.accent.copy(alpha = 0.18f)),
            contentAlignment = Alignment.Center,
        ) {
            // first() throws on an empty string, so an agent that reaches this branch needs a
            // non-empty name.
            Text(
                text = agent.name.first().toString(),
                color = palette.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Pill-shaped filter chip. When selected, the fill and border both take the accent colour and the
 * label switches to onAccent. Otherwise it uses the glass fill, the border colour and secondary
 * text. maxLines = 1 keeps a long category name on a single line inside the horizontal chip row.
 */
@Composable
internal fun AgentChip(text: String, selected: Boolean, onClick: () -> Unit) {
    val palette = smaxColors()
    // clip comes before background and clickable, so the fill and the ripple both stay inside the
    // pill shape. padding comes after clickable, so the padded area is part of the touch target.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (selected) palette.accent else palette.glass)
            .border(
                1.dp,
                if (selected) palette.accent else palette.border,
                RoundedCornerShape(50),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) palette.onAccent else palette.textSecondary,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}

/**
 * Same pill as AgentChip, but with 11 by 5 dp padding and no line limit, so a long label wraps
 * instead of staying on one line.
 */
@Composable
private fun Chip(text: String, selected: Boolean, onClick: () -> Unit) {
    val palette = smaxColors()
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (selected) palette.accent else palette.glass)
            .border(
                1.dp,
                if (selected) palette.accent else palette.border,
                RoundedCornerShape(50),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 11.dp, vertical = 5.dp),
        color = if (selected) palette.onAccent else palette.textSecondary,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * One tappable card per agent: a 44 dp avatar, a text column that takes the remaining width, then
 * a chevron. The whole card is the click target, and the caller decides what a tap does.
 */
@Composable
internal fun AgentRow(agent: SpecialistAgent, onClick: () -> Unit) {
    val palette = smaxColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(palette.glass)
            .border(1.dp, palette.border, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AgentAvatar(agent, 44.dp)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column only the width left after the avatar and chevron, so
        // long text ellipsizes instead of pushing the chevron off the card.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name and the badge share one line. The name is limited to one line with an
                // ellipsis.
                Text(
                    text = agent.name,
                    color = palette.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.width(6.dp))
                // The badge text uses the agent's accent, drawn on a pill of the same accent at
                // 12% alpha.
                Text(
                    text = agent.badge,
                    color = agent.accent,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(agent.accent.copy(alpha = 0.12f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
            // Title and tagline each get one ellipsized line, so a row never grows past three
            // lines of text however long the catalog strings are.
            Text(
                text = agent.title,
                color = palette.textSecondary,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = agent.tagline,
                color = palette.textTertiary,
                fontSize = 10.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The chevron is decorative. Its contentDescription is null, so accessibility services
        // read only the row's text.
        Icon(
            imageVector = SmaxIcons.chevronRight,
            contentDescription = null,
            tint = palette.textTertiary,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * Stateless search field. The caller owns query and receives every edit through onQueryChange,
 * including the empty string sent by Clear.
 */
@Composable
private fun AgentSearch(query: String, onQueryChange: (String) -> Unit) {
    val palette = smaxColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(palette.glass)
            .border(1.dp, palette.border, RoundedCornerShape(14.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = SmaxIcons.search,
            contentDescription = null,
            tint = palette.textTertiary,
            modifier = Modifier.size(15.dp),
        )
        Spacer(Modifier.width(8.dp))
        // The Box stacks the placeholder and the field in the same space. The field is declared
        // after the placeholder, so it is drawn on top and receives the taps.
        Box(modifier = Modifier.weight(1f)) {
            // Placeholder drawn under the field while the query is empty.
            if (query.isEmpty()) {
                Text(
                    "Search specialists",
                    color = palette.textTertiary,
                    fontSize = 13.sp,
                )
            }
            // BasicTextField takes no styling from the Material theme, so its text colour, size,
            // font and cursor colour are all set here.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = palette.textPrimary,
                    fontSize = 13.sp,
                    fontFamily = SmaxSans,
                ),
                singleLine = true,
                cursorBrush = SolidColor(palette.accent),
            )
        }
        // Clear appears only while there is text, and it resets the query by sending "" through
        // the same callback the field uses.
        if (query.isNotEmpty()) {
            Text(
                text = "Clear",
                color = palette.textTertiary,
                fontSize = 11.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable { onQueryChange("") }
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            )
        }
    }
}

/** Bottom sheet with the agent's capabilities and conversation starters. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AgentSheet(agent: SpecialistAgent, onClose: () -> Unit, onStarterClick: (String) -> Unit) {
    val palette = smaxColors()
    // onDismissRequest only reports a swipe or scrim tap. The sheet leaves the screen when the
    // caller stops composing it, which AgentsScreen does by clearing selected in onClose. The
    // container colour is picked per theme: a fixed dark colour when palette.isDark, white
    // otherwise.
    ModalBottomSheet(
        onDismissRequest = onClose,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = if (palette.isDark) Color(0xFF0C0C0F) else Color.White,
    ) {
        // navigationBarsPadding keeps the last starter above the system navigation bar.
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .navigationBarsPadding(),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AgentAvatar(agent, 48.dp)
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(
                        agent.name,
                        color = palette.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        agent.title,
                        color = agent.accent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            Text(
                agent.description,
                color = palette.textSecondary,
                fontSize = 13.sp,
                lineHeight = 20.sp,
            )
            Spacer(Modifier.height(14.dp))
            Text(
                "Capabilities",
                color = palette.textTertiary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp,
            )
            Spacer(Modifier.height(6.dp))
            // Adds one bullet row per capability string, in list order. An empty list leaves just
            // the Capabilities heading.
            agent.capabilities.forEach { item ->
                Row(
                    modifier = Modifier.padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(agent.accent),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        item,
                        color = palette.textSecondary,
                        fontSize = 12.sp,
                    )
                }
            }
            // The whole starters block, heading included, is skipped when the agent has no
            // starters.
            if (agent.starters.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text(
                    "Start a conversation",
                    color = palette.textTertiary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                )
                // Each starter row puts its 8 dp bottom padding before roundedGlass and clickable.
                // That keeps the gap between rows outside both the rounded background and the tap
                // area. Its inner padding comes after clickable, so that padding is tappable.
                Spacer(Modifier.height(8.dp))
                // Each starter is a (label, prompt) pair; the prompt is what gets sent.
                agent.starters.forEach { starter ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                            .roundedGlass(12.dp, palette.glass, palette.border)
                            .clickable { onStarterClick(starter.second) }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The label takes the remaining width through weight(1f), so the chevron
                        // stays at the right edge whatever the label's length.
                        Text(
                            text = starter.first,
                            color = palette.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.weight(1f),
                        )
                        Icon(
                            imageVector = SmaxIcons.chevronRight,
                            contentDescription = null,
                            tint = palette.textTertiary,
                            modifier = Modifier.size(14.dp),
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/** Hero card at the top of the agent list. */
@Composable
private fun AgentsHero(
    expanded: Boolean,
    count: Int,
    total: Int,
    onSignInClick: () -> Unit,
) {
    val palette = smaxColors()
    // The background is a vertical gradient from the accent at 16% alpha at the top to the glass
    // colour at the bottom. It is clipped to the same 20 dp corners the border uses.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        palette.accent.copy(alpha = 0.16f),
                        palette.glass,
                    ),
                ),
            )
            .border(1.dp, palette.accentBorder, RoundedCornerShape(20.dp))
            .padding(16.dp),
    ) {
        Text(
            "A specialist for every problem",
            color = palette.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(4.dp))
        // total is interpolated into the copy, so the number shown is whatever catalog size the
        // caller passes.
        Text(
            "$total experts with their own voice, knowledge and starter prompts. " +
                "Pick one and the chat opens with the right context already loaded.",
            color = palette.textSecondary,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Reads "N available" when count equals total, and "count of total" otherwise. For
            // example, 5 matches out of 40 reads "5 of 40". A filter that still matches every
            // agent also reads as available.
            Text(
                text = if (count == total) "$count available" else "$count of $total",
                color = palette.accent,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The sign-in pill appears only when expanded is false. AgentsScreen uses the same
            // flag to decide whether a row tap opens the sheet or goes to sign-in.
            if (!expanded) {
                Spacer(Modifier.width(10.dp))
                Text(
                    "Sign in to chat",
                    color = palette.onAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(palette.accent)
                        .clickable(onClick = onSignInClick)
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                )
            }
        }
    }
}

/**
 * Browsable, filterable list of specialists. expanded gates interaction: when true, a row tap
 * opens that agent's sheet; when false, a row tap or the hero pill calls onSignInClick.
 * onStarterSelected receives the starter prompt, the agent id and the agent name, in that order,
 * and does nothing by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgentsScreen(
    expanded: Boolean,
    onSignInClick: () -> Unit,
    onBack: () -> Unit,
    onStarterSelected: (String, String, String) -> Unit = { _, _, _ -> },
) {
    val palette = smaxColors()
    // The agent whose sheet is open. Null means no sheet is shown.
    var selected by remember { mutableStateOf<SpecialistAgent?>(null) }
    // Null means All. Otherwise only agents whose category equals this string match, and the chips
    // only ever set names taken from AgentCatalog.categories.
    var category by remember { mutableStateOf<String?>(null) }
    var query by remember { mutableStateOf("") }

    // Keyed on category and query, so it refilters only when one of them changes. An agent matches
    // when it is in the chosen category and the query is blank or appears case-insensitively in
    // its name, title or tagline. For example, query "law" with no category keeps any agent whose
    // title contains "Law". A whitespace-only query counts as blank, but any other query is
    // matched as typed, spaces included.
    val matches = remember(category, query) {
        AgentCatalog.specialists.filter { agent ->
            (category == null || agent.category == category) &&
                (query.isBlank() ||
                    agent.name.contains(query, ignoreCase = true) ||
                    agent.title.contains(query, ignoreCase = true) ||
                    agent.tagline.contains(query, ignoreCase = true))
        }
    }
    // With a category picked the matches form a single untitled section.
    val sections = remember(matches, category) {
        // With a category chosen, all matches form one pair with an empty name. The section loop
        // later skips the header for that empty name.
        if (category != null) {
            listOf("" to matches)
        } else {
            // With no category, there is one section per catalog category, in catalog order. An
            // agent whose category is missing from AgentCatalog.categories falls in no section and
            // is not listed, yet it still counts in matches and the hero count.
            AgentCatalog.categories.map { name ->
                name to matches.filter { it.category == name }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The subtitle always shows the full catalog size, not the filtered count.
        SectionHeader(
            "Avatars & Agents",
            "${AgentCatalog.specialists.size} specialists",
            onBack = onBack,
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 28.dp),
        ) {
            // The hero, the search field and the chips are ordinary items, so they scroll away
            // with the list instead of staying pinned.
            item {
                AgentsHero(
                    expanded = expanded,
                    count = matches.size,
                    total = AgentCatalog.specialists.size,
                    onSignInClick = onSignInClick,
                )
            }
            item {
                Spacer(Modifier.height(14.dp))
                // Each edit writes query. That changes a remember key of matches, and the list
                // refilters on the next recomposition.
                AgentSearch(query) { query = it }
            }
            item {
                Spacer(Modifier.height(10.dp))
                // A nested LazyRow scrolls the chips horizontally inside the vertical list: All
                // first, then each catalog category. Tapping the selected chip again keeps it
                // selected, and only All returns to no filter.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    item {
                        AgentChip("All", category == null) { category = null }
                    }
                    items(AgentCatalog.categories) { name ->
                        AgentChip(name, category == name) { category = name }
                    }
                }
            }
            // Empty-state message shown when the filter removes every agent. The section loop
            // below then adds nothing, because every section is empty.
            if (matches.isEmpty()) {
                item {
                    Spacer(Modifier.height(28.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text("No specialist matches that.", color = palette.textSecondary, fontSize = 13.sp)
                        Spacer(Modifier.height(6.dp))
                        Text("Try a different name or category.", color = palette.textTertiary, fontSize = 11.sp)
                    }
                }
            }
            // For each section, this adds one optional header item and then one item per agent.
            for ((name, agents) in sections) {
                // Categories with no matches are skipped entirely, header included.
                if (agents.isEmpty()) continue
                if (name.isNotEmpty()) {
                    item {
                        Spacer(Modifier.height(18.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                name.uppercase(),
                                color = palette.textTertiary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 1.sp,
                            )
                            Spacer(Modifier.width(8.dp))
                            // A one-pixel divider fills the rest of the row after the uppercase
                            // category name.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(1.dp)
                                    .background(palette.border),
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                    }
                }
                // Rows are keyed by agent id, so ids must be unique across the whole list, because
                // LazyColumn throws on duplicate keys. Keys keep each row's identity stable as
                // filtering removes and re-adds agents.
                items(agents, key = { it.id }) { agent ->
                    AgentRow(agent) {
                        // The sheet opens only when expanded is true. Otherwise the tap goes
                        // straight to sign-in and selected stays null.
                        if (expanded) selected = agent else onSignInClick()
                    }
                }
            }
        }
    }
    // The sheet is composed after the Column, only while selected is non-null. A starter tap
    // clears selected before calling onStarterSelected, so the sheet is removed on the next
    // recomposition whatever the callback does.
    selected?.let { agent ->
        AgentSheet(
            agent = agent,
            onClose = { selected = null },
            onStarterClick = {
                selected = null
                onStarterSelected(it, agent.id, agent.name)
            },
        )
    }
}

/**
 * Top bar shared by both screens: a 36 dp circular back button, a title with an optional subtitle
 * in a column that takes the remaining width, then the caller's trailing content.
 * statusBarsPadding comes before height(56.dp), so the 56 dp bar sits below the status bar rather
 * than being squeezed by it.
 */
@Composable
fun SectionHeader(title: String, subtitle: String? = null, onBack: () -> Unit, trailing: @Composable () -> Unit = {}) {
    val palette = smaxColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = SmaxIcons.arrowBack,
                contentDescription = "Back",
                tint = palette.textPrimary.copy(alpha = 0.7f),
                modifier = Modifier.size(19.dp),
            )
        }
        Spacer(Modifier.width(6.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                color = palette.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Passing null leaves out the second line, so the title sits alone and is centred
            // vertically in the bar.
            if (subtitle != null) {
                Text(
                    subtitle,
                    color = palette.textTertiary,
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // trailing is emitted inside this Row, so its children line up horizontally after the
        // title block. The default draws nothing.
        trailing()
    }
}

/**
 * Small label pill. With no color, it uses secondary text on the plain glass fill and border
 * colours. With a color, the text uses it at full strength, the fill at 10% alpha and the border
 * at 25% alpha.
 */
@Composable
private fun Tag(text: String, color: Color? = null) {
    val palette = smaxColors()
    Text(
        text = text,
        color = color ?: palette.textSecondary,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier
            .roundedGlass(
                6.dp,
                color?.copy(alpha = 0.1f) ?: palette.glass,
                color?.copy(alpha = 0.25f) ?: palette.border,
                1.dp,
            )
            .padding(horizontal = 7.dp, vertical = 3.dp),
    )
}

/**
 * Icon-and-label button used in the creation sheet. The icon has no content description because
 * the label already names the action.
 */
@Composable
private fun LibraryAction(label: String, icon: ImageVector, onClick: () -> Unit) {
    val palette = smaxColors()
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(palette.glass)
            .border(1.dp, palette.border, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, tint = palette.textPrimary, modifier = Modifier.size(14.dp))
        Spacer(Modifier.width(7.dp))
        Text(label, color = palette.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Shows the caller's saved creations, plus a dialog for opening a shared link. The caller owns the
 * list and the loading flag. Refreshing, saving, deleting, opening the studio and opening a link
 * all go through callbacks, and onOpenShared does nothing by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(
    creations: List<Creation>,
    loading: Boolean,
    onRefresh: () -> Unit,
    onDelete: (String) -> Unit,
    onSave: (Creation) -> Unit,
    onOpenStudio: () -> Unit,
    onBack: () -> Unit,
    onOpenShared: (String) -> Unit = {},
) {
    val palette = smaxColors()
    // The creation shown in the bottom sheet. Null hides the sheet.
    var selected by remember { mutableStateOf<Creation?>(null) }
    // showShare toggles the link dialog.
    var showShare by remember { mutableStateOf(false) }
    // Holds the pasted link. Cancel and dismiss only hide the dialog, so the text is still there
    // when it reopens; only Open clears it.
    var linkText by remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize()) {
        // The subtitle switches from the empty-state line to a count once there is at least one
        // creation. The trailing slot adds the share-link and refresh buttons.
        SectionHeader(
            "Library",
            if (creations.isEmpty()) "Your creations live here" else "${creations.size} creations",
            onBack = onBack,
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .clickable { showShare = true },
                contentAlignment = Alignment.Center,
            ) {
                Icon(SmaxIcons.share, "Open a shared chat", tint = palette.textSecondary, modifier = Modifier.size(16.dp))
            }
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onRefresh),
                contentAlignment = Alignment.Center,
            ) {
                Icon(SmaxIcons.refresh, "Refresh", tint = palette.textSecondary, modifier = Modifier.size(16.dp))
            }
        }

        if (showShare) {
            // Open is disabled while linkText is blank. On Open, the dialog is hidden, the text is
            // copied to a local and the field is cleared. Only then is the copy passed to
            // onOpenShared, so the callback gets the text as typed even though linkText is already
            // empty.
            AlertDialog(
                onDismissRequest = { showShare = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            showShare = false
                            val link = linkText
                            linkText = ""
                            onOpenShared(link)
                        },
                        enabled = linkText.isNotBlank(),
                    ) {
                        Text("Open", color = palette.accent)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showShare = false }) {
                        Text("Cancel", color = palette.textSecondary)
                    }
                },
                title = {
                    Text(
                        "Open a shared chat",
                        color = palette.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                },
                text = {
                    Column {
                        Text(
                            "Paste the link someone sent you \u2014 links.example/share/\u2026",
                            color = palette.textSecondary,
                            fontSize = 12.sp,
                        )
                        Spacer(Modifier.height(10.dp))
                        // The decorationBox draws the hint under the inner field while linkText is
                        // empty. inner() must still be called, or the editable text itself would
                        // not be drawn.
                        BasicTextField(
                            value = linkText,
                            onValueChange = { linkText = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(10.dp))
                                .background(palette.glass)
                                .border(1.dp, palette.border, RoundedCornerShape(10.dp))
                                .padding(horizontal = 10.dp, vertical = 10.dp),
                            textStyle = TextStyle(
                                color = palette.textPrimary,
                                fontSize = 13.sp,
                                fontFamily = SmaxSans,
                            ),
                            singleLine = true,
                            cursorBrush = SolidColor(palette.accent),
                            decorationBox = { inner ->
                                if (linkText.isEmpty()) {
                                    Text(
                                        "https://links.example/share/\u2026",
                                        color = palette.textTertiary,
                                        fontSize = 13.sp,
                                    )
                                }
                                inner()
                            },
                        )
                    }
                },
                containerColor = palette.surface,
            )
        }

        // This empty state covers both loading and a truly empty library; only the headline
        // changes with loading. A non-empty list shows the grid even while loading is true.
        if (creations.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 28.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(palette.glass)
                        .border(1.dp, palette.border, RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(SmaxIcons.image, null, tint = palette.textSecondary, modifier = Modifier.size(26.dp))
                }
                Spacer(Modifier.height(14.dp))
                Text(
                    if (loading) "Loading your library\u2026" else "Nothing here yet",
                    color = palette.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    "Images you generate in Creative Studio are saved on this device " +
                        "and appear here.",
                    color = palette.textTertiary,
                    fontSize = 12.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp,
                )
                Spacer(Modifier.height(16.dp))
                // The studio button is the only way forward from the empty state, and it hands
                // straight to onOpenStudio.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(14.dp))
                        .background(palette.accent)
                        .clickable(onClick = onOpenStudio)
                        .padding(horizontal = 18.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(SmaxIcons.sparkle, null, tint = palette.onAccent, modifier = Modifier.size(15.dp))
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "Open Creative Studio",
                        color = palette.onAccent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        } else {
            // Saved creations in a 2-column grid; tapping one opens its sheet.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 14.dp, top = 6.dp, end = 14.dp, bottom = 28.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Tiles are keyed by creation id, so ids must be unique within the list. A
                // creation whose bitmap is null still gets a tappable glass tile, just without an
                // image.
                items(creations, key = { it.id }) { creation ->
                    val bitmap = creation.bitmap
                    // aspectRatio(1f) makes each tile square, with its side equal to the column
                    // width the two-column grid assigns.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(14.dp))
                            .background(palette.glass)
                            .clickable { selected = creation },
                    ) {
                        if (bitmap != null) {
                            // asImageBitmap wraps the platform bitmap for Compose. Crop fills the
                            // square tile and trims whatever falls outside it.
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = creation.prompt,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                    }
                }
            }
        }
    }

    // The sheet stays composed while selected holds a creation. A swipe or scrim tap clears it and
    // closes the sheet.
    selected?.let { creation ->
        ModalBottomSheet(
            onDismissRequest = { selected = null },
            containerColor = palette.surface,
            contentColor = palette.textPrimary,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 18.dp, vertical = 8.dp),
            ) {
                // ifBlank shows "Untitled" for an empty or whitespace-only prompt.
                Text(
                    creation.prompt.ifBlank { "Untitled" },
                    color = palette.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(12.dp))
                val bmp = creation.bitmap
                if (bmp != null) {
                    // Fit keeps the whole image visible inside a box 320 dp tall, unlike the
                    // cropped grid tile.
                    Image(
                        bitmap = bmp.asImageBitmap(),
                        contentDescription = creation.prompt,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(320.dp)
                            .clip(RoundedCornerShape(16.dp)),
                    )
                    Spacer(Modifier.height(14.dp))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Save leaves the sheet open. Delete reports the id and then clears selected,
                    // so the sheet closes at once without waiting for the caller's list to change.
                    LibraryAction(
                        "Save",
                        SmaxIcons.download,
                        onClick = { onSave(creation) },
                    )
                    LibraryAction(
                        "Delete",
                        SmaxIcons.delete,
                        onClick = {
                            onDelete(creation.id)
                            selected = null
                        },
                    )
                }
                Spacer(Modifier.height(18.dp))
            }
        }
    }
}
