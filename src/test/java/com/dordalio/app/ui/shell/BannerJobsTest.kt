/*
 * Drives the app through AppRule with release 19 on offer. The announcement must stay dismissed
 * after a relaunch. The offline banner must appear when Robolectric's ConnectivityManager reports
 * the network lost, and go when it returns.
 */
package com.dordalio.app.ui.shell

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.stubs.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat's announcement bar (from the stand-in's config) and offline banner (NetworkMonitor). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class BannerJobsTest {
    // A release newer than this build (18) makes the stand-in's config carry an announcement.
    @get:Rule val app = AppRule(StandInServer.Release(19, "2.6.0", ByteArray(2048) { it.toByte() }))

    @Test
    fun theAnnouncementIsDismissedForGoodAndTheOfflineBannerFollowsTheNetwork() {
        val note = "Version 2.6.0 is available; this device runs build 18."
        val first = app.launch()
        app.waitShown(note)
        app.compose.onNodeWithContentDescription("Dismiss").performClick()
        app.waitGone(note)
        // Closing and relaunching proves the dismissal outlives the activity.
        first.close()
        app.launch()
        // Waiting for a loaded release first means the note's absence is not just config still
        // arriving.
        app.waitUntil { app.viewModel.config.release != null }
        assertFalse(app.shown(note))

        val offline = "Offline \u2014 replies resume when you reconnect"
        assertFalse(app.shown(offline))
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // Both the default-network flag and the active network info are cleared, then every
        // registered callback hears onLost, so whatever the monitor reads agrees it is offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        app.waitShown(offline)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        app.waitGone(offline)
    }
}
