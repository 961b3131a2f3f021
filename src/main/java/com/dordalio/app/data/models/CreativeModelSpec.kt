/*
 * Data record of a model's id, name, provider, logo, badge, description, category, speed and tags,
 * with no defaults, so every field must be supplied.
 */
package com.dordalio.app.data.models

data class CreativeModelSpec(
    val id: String,
    val name: String,
    val provider: String,
    val logo: String,
    val badge: String,
    val desc: String,
    val category: String,
    val speed: String,
    val tags: List<String>
)
