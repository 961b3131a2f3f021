/*
 * Immutable record describing one project, with creation time defaulting to now.
 */
package com.dordalio.app.data.projects

data class Project(
    val id: String,
    val name: String,
    val category: String,
    val description: String,
    val createdAt: Long = System.currentTimeMillis(),
)
