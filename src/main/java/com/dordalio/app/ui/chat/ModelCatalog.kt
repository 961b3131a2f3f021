/*
 * Maps model ids to entries, labels and pro flags from the built-in ModelCatalogue, optionally
 * merged with API ModelOption lists. The flagship, groups and routing values are rebuilt from
 * ModelCatalogue on every access, and toEntry converts each catalogue entry. groupsWith appends
 * unknown option ids to a matching provider group or to a new group. isPro and labelFor consult
 * the options first, then the catalogue.
 */
package com.dordalio.app.ui.chat

import com.dordalio.app.data.chat.Showcase
import com.dordalio.app.data.config.ModelOption

/**
 * Resolves model ids to display labels and pro flags from the built-in catalogue,
 * taking API-provided model options into account.
 */
object ModelCatalog {

    /**
     * Pro is true when the catalogue flags the entry or Showcase.isShowcase accepts its id.
     */
    private fun toEntry(entry: CatalogueEntry): ModelEntry =
        ModelEntry(
            entry.id,
            entry.label,
            entry.hint,
            entry.pro || Showcase.isShowcase(entry.id),
            entry.logo,
        )

    /**
     * Each getter maps the catalogue afresh, so repeated reads in the methods below rebuild the
     * lists every time.
     */
    val flagship: List<ModelEntry>
        get() = ModelCatalogue.flagship.map { toEntry(it) }

    val groups: List<ModelGroup>
        get() = ModelCatalogue.groups.map { g ->
            ModelGroup(g.provider, g.currentHint, g.entries.map { toEntry(it) })
        }

    val routing: ModelEntry
        get() = toEntry(ModelCatalogue.routing)

    /** Catalogue groups plus API model options whose ids the catalogue does not know, grouped by provider. */
    fun groupsWith(options: List<ModelOption>): List<ModelGroup> {
        if (options.isEmpty()) return groups
        // The known set covers the routing, flagship and group ids, so an option repeating any
        // catalogue id is dropped.
        val known = hashSetOf<String>()
        known += routing.id
        flagship.forEach { known += it.id }
        groups.forEach { g -> g.entries.forEach { known += it.id } }

        // Blank ids are skipped as well.
        val extras = options.filter { it.id.isNotBlank() && it.id !in known }
        if (extras.isEmpty()) return groups

        val merged = ArrayList(groups)
        // Options with a blank provider go under "DordaLio".
        for ((provider, items) in extras.groupBy { it.provider.ifBlank { "DordaLio" } }) {
            val mapped = items.map { o ->
                ModelEntry(
                    o.id,
                    o.label.ifBlank { o.id },
                    o.description.ifBlank { o.badge },
                    o.proOnly,
                )
            }
            // Provider names match regardless of case, so options from "acme" join an existing
            // "Acme" group; a new group takes its first entry's label as its hint.
            val at = merged.indexOfFirst { it.provider.equals(provider, ignoreCase = true) }
            if (at >= 0) {
                val cur = merged[at]
                merged[at] = cur.copy(entries = cur.entries + mapped)
            } else {
                merged += ModelGroup(provider, mapped.first().label, mapped)
            }
        }
        return merged
    }

    /**
     * A proOnly option returns true at once, but an option with proOnly false does not clear a pro
     * flag set in the catalogue.
     */
    fun isPro(id: String, options: List<ModelOption> = emptyList()): Boolean {
        val opt = options.find { it.id == id }
        if (opt != null && opt.proOnly) return true
        return flagship.any { it.id == id && it.pro } ||
            groups.any { g -> g.entries.any { it.id == id && it.pro } }
    }

    /**
     * Lookup order is option label, routing, flagship, groups, then the raw id.
     */
    fun labelFor(id: String, options: List<ModelOption> = emptyList()): String {
        options.find { it.id == id && it.label.isNotBlank() }?.let { return it.label }
        if (id == routing.id) return routing.label
        flagship.find { it.id == id }?.let { return it.label }
        groups.asSequence()
            .flatMap { it.entries.asSequence() }
            .firstOrNull { it.id == id }?.let { return it.label }
        // Unknown ids fall back to the id with its first character uppercased, e.g. "mini" becomes
        // "Mini".
        return id.replaceFirstChar { it.uppercase() }
    }
}
