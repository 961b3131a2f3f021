/*
 * Runs one view-model or helper action chosen by a fixed integer index whenever it is invoked as a
 * no-argument function, so a single class can stand in for many separate callbacks. The index is
 * fixed at construction, and each call to invoke runs exactly one branch. Several indices lead to
 * the same action.
 */
package com.dordalio.app.ui.auth

import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.chat.confirmChatPrompt
import com.dordalio.app.ui.settings.installOrDownloadUpdate
import com.dordalio.app.ui.settings.triggerUpdateInstall

/** Runs one of several view-model actions, chosen by [idx]. */
class ModelActionInvoker(private val vm: SmaxViewModel, private val idx: Int) : Function0<Unit> {
    override fun invoke() {
        // Indices 0 to 28 each name one call, and some repeat: 0 and 1 both cancel the password
        // reset, and 14, 20 and 26 all call skipUpdate.
        when (idx) {
            0 -> vm.cancelPasswordReset()
            1 -> vm.cancelPasswordReset()
            2 -> vm.requestRecoveryCode()
            3 -> vm.verifyRecoveryCode()
            4 -> vm.verifyRecoveryCode()
            5 -> vm.requestRecoveryCode()
            6 -> vm.regenerate()
            7 -> vm.toggleDeepThink()
            8 -> vm.toggleResearch()
            9 -> vm.stopStreaming()
            10 -> vm.toggleDeepThink()
            11 -> vm.toggleIncognito()
            12 -> vm.dismissAnnouncement()
            13 -> confirmChatPrompt(vm)
            14 -> vm.skipUpdate()
            15 -> vm.toggleResearch()
            16 -> vm.setUpgradePrompt(null)
            17 -> vm.stopStreaming()
            18 -> installOrDownloadUpdate(vm)
            19 -> vm.resetBaseUrl()
            20 -> vm.skipUpdate()
            21 -> vm.signOut()
            22 -> vm.clearAllHistory()
            23 -> vm.clearCreations()
            24 -> vm.checkForUpdates(true)
            25 -> triggerUpdateInstall(vm)
            26 -> vm.skipUpdate()
            27 -> vm.refreshCredits()
            // Any index outside 0 to 28, including a negative one, falls to the else branch and
            // calls loadDevices.
            28 -> vm.openUpgrade()
            else -> vm.loadDevices()
        }
    }
}
