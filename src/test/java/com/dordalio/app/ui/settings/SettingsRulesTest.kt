/*
 * Checks SmaxViewModel's update and endpoint rules against a backend rule serving release 19. The
 * first test sees the newer release offered and downloaded, then hidden after skipUpdate and
 * hidden again when a server on build 18 answers. The second sees setBaseUrl trim its input and
 * ignore a blank one, and resetBaseUrl return to the default host.
 */
package com.dordalio.app.ui.settings

import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    // The app under Robolectric is build 18.
    @get:Rule val backend = StandInBackend(StandInServer.Release(19, "1.9", ByteArray(256) { it.toByte() }))

    @Test
    fun anUpdateIsOfferedOnlyWhenNewerAndNotOnceSkipped() {
        val vm = SmaxViewModel(backend.graph)
        // The found release downloads in the background and then sets its own toast.
        awaitMain { vm.downloadedApk != null && !vm.checkingUpdate }
        assertEquals(19, vm.availableUpdate!!.versionCode)

        // Once skipped, release 19 stays unoffered even though the same server still reports it.
        vm.skipUpdate()
        vm.checkForUpdates(true)
        awaitMain { !vm.checkingUpdate }
        assertNull(vm.availableUpdate)

        // A second server whose release is build 18, the app's own, so nothing newer exists; the
        // finally stops it even when an assertion fails.
        val sameBuild = StandInServer(StandInServer.Release(18, "1.8", ByteArray(256)), log = {}).start()
        try {
            vm.setBaseUrl(sameBuild.url)
            vm.checkForUpdates(true)
            awaitMain { !vm.checkingUpdate }
            assertNull(vm.availableUpdate)
            assertEquals("You're on the latest build", vm.toast)
        } finally {
            sameBuild.stop()
        }
    }

    @Test
    fun theEndpointIsSavedTrimmedAndResetToTheDefault() {
        val vm = SmaxViewModel(backend.graph)
        vm.resetBaseUrl()
        assertTrue(vm.isDefaultHost)
        // Surrounding spaces and the trailing slash are stripped.
        vm.setBaseUrl("  ${backend.url}/ ")
        assertEquals(backend.url, vm.baseUrl)
        assertFalse(vm.isDefaultHost)
        vm.setBaseUrl("   ")
        assertEquals(backend.url, vm.baseUrl)
    }
}
