/*
 * Groups a list of ModelEntry values under one provider string with a currentHint; none of the
 * three fields has a default.
 */
package com.dordalio.app.ui.chat

data class ModelGroup(val provider: String, val currentHint: String, val entries: List<ModelEntry>)
