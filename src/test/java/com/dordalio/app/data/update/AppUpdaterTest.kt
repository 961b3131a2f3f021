/*
 * Checks AppUpdater end to end. The release offered by the config downloads with non-decreasing
 * progress that ends at 1, and the saved file must match the served bytes. install starts a VIEW
 * intent for a content URI with the APK MIME type. The unknown-sources settings screen can be
 * opened, and a release whose checksum no longer fits the bytes is refused.
 */
package com.dordalio.app.data.update

import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.StandInBackend
import com.dordalio.app.apiError
import com.dordalio.stubs.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {
    /**
     * A 300,000-byte payload whose bytes cycle through 0 to 250, so a truncated or reordered
     * download would not match.
     */
    private val apk = ByteArray(300_000) { (it % 251).toByte() }
    @get:Rule val backend = StandInBackend(release = StandInServer.Release(19, "2.5.5", apk))

    @Test
    fun theOfferedReleaseIsDownloadedWithProgressAndHandedToTheInstaller() = runBlocking {
        val release = backend.graph.config.load(versionCode = 18, force = true).release!!
        val updater = backend.graph.updater
        val progress = mutableListOf<Float>()
        val file = updater.download(release) { progress += it }
        assertArrayEquals(apk, file.readBytes())
        assertEquals(1f, progress.last())
        // Progress must never decrease from one callback to the next.
        assertTrue(progress.zipWithNext().all { (a, b) -> a <= b })

        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        updater.install(file)
        // install hands the file to the system as an activity start, captured here by the shadow
        // application.
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)

        // canInstallPackages reads false in this test environment, and
        // openInstallPermissionSettings then starts the unknown-app-sources settings screen.
        assertFalse(updater.canInstallPackages())
        updater.openInstallPermissionSettings()
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, app.nextStartedActivity.action)

        // A damaged download is refused.
        val tampered = release.copy(sha256 = "00".repeat(32))
        assertEquals("The download was damaged. Try again.", apiError { updater.download(tampered) {} }.message)
    }
}
