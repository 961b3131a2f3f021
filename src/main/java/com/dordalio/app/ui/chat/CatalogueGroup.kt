package com.dordalio.app.ui.chat

/** One provider's group of catalogue entries. */
data class CatalogueGroup(
    val provider: String,
    val currentHint: String,
    val entries: List<CatalogueEntry>,
    val logo: String = "",
)
