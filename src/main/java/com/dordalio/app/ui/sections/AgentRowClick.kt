/*
 * Click handler for an agent row: when signed in it stores the agent in the shared selection
 * state, otherwise it only calls the sign-in callback.
 */
package com.dordalio.app.ui.sections

import androidx.compose.runtime.MutableState
import com.dordalio.app.data.agents.SpecialistAgent

internal class AgentRowClick(private val isSignedIn: Boolean, private val agent: SpecialistAgent, private val onSignIn: () -> Unit, private val selectedState: MutableState<SpecialistAgent?>) : () -> Unit {
    override fun invoke() {
        if (isSignedIn) {
            selectedState.value = agent
            return
        }
        onSignIn.invoke()
    }
}
