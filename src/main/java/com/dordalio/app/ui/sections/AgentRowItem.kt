/*
 * Renders one agent row per lazy-list index, followed by an 8dp gap; clicks go through
 * AgentRowClick, which either selects the agent or asks for sign-in.
 */
package com.dordalio.app.ui.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordalio.app.data.agents.SpecialistAgent

class AgentRowItem(
    private val items: List<SpecialistAgent>,
    private val isSignedIn: Boolean,
    private val onSignIn: () -> Unit,
    private val selectedState: MutableState<SpecialistAgent?>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val agent = items[index]
        // The handler is rebuilt only when sign-in status, agent or callback change, so a row
        // never acts on a stale isSignedIn.
        AgentRow(agent, remember(isSignedIn, agent, onSignIn) { AgentRowClick(isSignedIn, agent, onSignIn, selectedState) })
        Spacer(Modifier.height(8.dp))
    }
}
