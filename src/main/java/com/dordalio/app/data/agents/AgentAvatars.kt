package com.dordalio.app.data.agents

import com.dordalio.app.R

/** The bundled portrait of each agent, by the avatar key the catalogue gives it. */
object AgentAvatars {
    private val byKey: Map<String, Int> by lazy {
        mapOf(
            "agent_administrator" to R.drawable.agent_administrator,
            "agent_astrologer" to R.drawable.agent_astrologer,
            "agent_chef" to R.drawable.agent_chef,
            "agent_doctor" to R.drawable.agent_doctor,
            "agent_engineer" to R.drawable.agent_engineer,
            "agent_fashion_designer" to R.drawable.agent_fashion_designer,
            "agent_financial_advisor" to R.drawable.agent_financial_advisor,
            "agent_fitness_trainer" to R.drawable.agent_fitness_trainer,
            "agent_legal_counsel" to R.drawable.agent_legal_counsel,
            "agent_mechanic" to R.drawable.agent_mechanic,
            "agent_philosopher" to R.drawable.agent_philosopher,
            "agent_poet" to R.drawable.agent_poet,
            "agent_scientist" to R.drawable.agent_scientist,
            "agent_teacher" to R.drawable.agent_teacher,
        )
    }

    /** The drawable for [avatar], or null when there is none (the screen then draws an initial). */
    fun idFor(avatar: String): Int? = byKey[avatar]
}
