package com.dordalio.app.data.chat

import com.dordalio.app.data.models.CreativeCatalogue

/** The password-locked showcase engines: catalogue entries badged "SHOWCASE". */
object Showcase {
    fun isShowcase(id: String): Boolean =
        CreativeCatalogue.all.any { it.id == id && it.badge.contains("SHOWCASE", ignoreCase = true) }
}
