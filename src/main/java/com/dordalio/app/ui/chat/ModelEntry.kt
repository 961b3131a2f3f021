/*
 * Value type for one model choice, with an id and label; hint and logo default to empty strings
 * and pro to false.
 */
package com.dordalio.app.ui.chat

data class ModelEntry(val id: String, val label: String, val hint: String = "", val pro: Boolean = false, val logo: String = "")
