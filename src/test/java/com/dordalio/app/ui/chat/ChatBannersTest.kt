package com.dordalio.app.ui.chat

import android.app.Application
import android.net.ConnectivityManager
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

/** The chat screen's banners from MainActivity's start: the backend's announcement and the offline note. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class ChatBannersTest {
    // A newer release makes the stand-in's config announce it to this build (18).
    @get:Rule val app = AppRule(release = StandInServer.Release(19, "1.9", ByteArray(256)))

    private val announcement = "Version 1.9 is available; this device runs build 18."

    @Test
    fun aDismissedAnnouncementStaysAwayAndTheOfflineBannerFollowsTheNetwork() {
        val first = app.startChat()
        app.waitUntil { app.shown(announcement) }
        app.tap("Dismiss")
        app.settle(500)
        assertFalse(app.shown(announcement))
        first.close()
        app.startChat()
        // The new start loads the config again; a second and a half is ample for that round trip.
        val until = System.currentTimeMillis() + 1_500
        app.waitUntil { System.currentTimeMillis() > until }
        assertFalse(app.shown(announcement))

        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        app.waitUntil { app.shown("Offline \u2014 replies resume when you reconnect") }
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        app.waitUntil { !app.shown("Offline") }
    }
}
