/*
 * Maps an integer action id to one studio view model call when invoked as a no-argument function.
 */
package com.dordalio.app.ui.studio

class StudioAction(
    private val model: StudioViewModel,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
    if (actionId == 0) {
        model.selectMode("image")
    } else if (actionId == 1) {
        model.selectMode("video")
    } else if (actionId == 2) {
        model.selectMode("audio")
    } else if (actionId == 3) {
        model.saveResultToGallery()
    } else if (actionId == 4) {
        model.dismissUpgrade()
    } else if (actionId == 5) {
        model.generate()
    } else if (actionId == 6) {
        model.toggleInstrumental(true)
    } else if (actionId == 7) {
        model.toggleInstrumental(false)
    } else {
        // Ids outside 0 to 7, such as 8, fall back to generate, the same call as id 5.
        model.generate()
    }
    }
}
