/*
 * Persists projects as a JSON array in the app's private files directory, and falls back to a
 * fixed starter list whenever the stored list reads as empty. Every public method switches to the
 * IO dispatcher and reads the whole file. Create, rename and delete then build a new list and
 * overwrite the whole file. Because each of them applies the same fallback before changing
 * anything, the first change copies the starters into storage.
 */
package com.dordalio.app.data.projects

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ProjectStore(private val context: Context) {

    val categories: List<String> = listOf("Code", "Research", "Creative", "Business")

    /**
     * Used by list() and as the base for changes while the file is missing, unreadable or holds an
     * empty array; their createdAt is fixed when the store is constructed.
     */
    val starters: List<Project> = listOf(
        Project(
            id = "proj-1",
            name = "Deep Reasoning & Systems Design",
            category = "Code",
            description = "Architecture blueprints and fullstack logic with DeepSeek R1 and Pragg Max."
        ),
        Project(
            id = "proj-2",
            name = "Frontier Market & Tech Synthesis",
            category = "Research",
            description = "Real-time web verification, benchmark tracking, and reports powered by Grok 3."
        ),
        Project(
            id = "proj-3",
            name = "Creative 8K Studio Suite",
            category = "Creative",
            description = "FLUX 1.1 Pro Ultra image concepts, camera prompt sequencing, and Wan 2.1 video generation."
        )
    )

    /**
     * Rebuilt from context.filesDir on every access.
     */
    private val file: File get() = File(context.filesDir, "projects.json")

    suspend fun list(): List<Project> = withContext(Dispatchers.IO) {
        val storedProjects = read()
        // An empty stored array counts the same as a missing file, so deleting every project makes
        // the starters show up again.
        if (storedProjects.isEmpty()) starters else storedProjects
    }

    suspend fun create(name: String, category: String, description: String): Project = withContext(Dispatchers.IO) {
        val project = Project(
            id = "proj-" + System.currentTimeMillis(),
            name = name.trim(),
            category = category,
            description = description.trim()
        )
        val storedProjects = read()
        val currentProjects = if (storedProjects.isEmpty()) starters else storedProjects
        // Prepending puts the newest project first.
        write(listOf(project) + currentProjects)
        project
    }

    suspend fun rename(id: String, name: String) = withContext(Dispatchers.IO) {
        // The new name is stored as given, with no trimming. If no id matches, the list is written
        // back unchanged.
        val updatedList = read().ifEmpty { starters }.map { project ->
            if (project.id == id) project.copy(name = name) else project
        }
        write(updatedList)
    }

    suspend fun delete(id: String) = withContext(Dispatchers.IO) {
        // An unknown id writes the list back unchanged.
        val filteredList = read().ifEmpty { starters }.filter { it.id != id }
        write(filteredList)
    }

    // Returns an empty list when the file is missing or cannot be parsed.
    private fun read(): List<Project> {
        if (!file.exists()) return emptyList()
        return try {
            val jsonArray = JSONArray(file.readText())
            val projectList = mutableListOf<Project>()
            for (i in 0 until jsonArray.length()) {
                // Elements that are not objects are skipped rather than failing the whole read.
                val obj = jsonArray.optJSONObject(i) ?: continue
                projectList.add(
                    Project(
                        id = obj.optString("id")!!,
                        name = obj.optString("name")!!,
                        category = obj.optString("category", "Code")!!,
                        description = obj.optString("description")!!,
                        createdAt = obj.optLong("createdAt")
                    )
                )
            }
            projectList
        } catch (e: Throwable) {
            emptyList()
        }
    }

    private fun write(projects: List<Project>) {
        val jsonArray = JSONArray()
        projects.forEach { project ->
            val obj = JSONObject().apply {
                put("id", project.id)
                put("name", project.name)
                put("category", project.category)
                put("description", project.description)
                put("createdAt", project.createdAt)
            }
            jsonArray.put(obj)
        }
        // Replaces the file's entire contents with the serialized array.
        file.writeText(jsonArray.toString())
    }
}
