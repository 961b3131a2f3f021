package com.dordalio.app.ui.chat

/** A model the user can pick within a catalogue provider. */
data class CatalogueEntry(
    val id: String,
    val label: String,
    val hint: String = "",
    val pro: Boolean = false,
    val logo: String = ""
)
