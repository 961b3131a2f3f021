package com.dordalio.app.ui.settings

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app update from the app's start: the stand-in offers build 19 of 2.5.5 to this build 18. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h800dp")
class AppUpdateJobTest {
    private val apk = ByteArray(300_000) { (it % 251).toByte() }
    @get:Rule val app = AppRule(release = StandInServer.Release(19, "2.5.5", apk))
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    // Robolectric keeps this permission for the process; it is withdrawn after each test.
    @After fun withdrawInstallPermission() = shadowOf(application.packageManager).setCanRequestPackageInstalls(false)

    @Test
    fun theNewerReleaseIsDownloadedThenInstalledOnceInstallsAreAllowed() {
        openSettings()
        assertTrue(shown("Orvane 2.5.5 is ready"))
        assertArrayEquals(apk, app.viewModel.downloadedUpdate!!.readBytes())
        assertEquals(1f, app.viewModel.updateProgress)

        // Installing from this app is not allowed yet: the system screen for it opens.
        tap("Update now")
        val started = shadowOf(application)
        val permission = started.nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, permission.action)
        assertEquals("package:${application.packageName}", permission.dataString)

        shadowOf(application.packageManager).setCanRequestPackageInstalls(true)
        tap("Update now")
        val install = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun theReleaseCanBeSkipped() {
        openSettings()
        tap("Not now")
        assertFalse(shown("Orvane 2.5.5 is ready"))
        assertEquals(19, app.graph.prefs.skippedVersionCode)
    }

    /** Signs in, starts the app, lets it find and fetch the release, and opens Settings from the rail. */
    private fun openSettings() {
        app.backend.signIn()
        app.launch()
        app.waitUntil { app.viewModel.downloadedUpdate != null }
        app.settle()
        tap("Y")
        app.settle(1000)
    }

    private fun tap(text: String) {
        app.compose.onAllNodesWithText(text)[0].performClick()
        app.compose.waitForIdle()
    }

    private fun shown(text: String) = app.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
