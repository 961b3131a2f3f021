/*
 * Drives NetworkMonitor through Robolectric's ConnectivityManager shadow. The monitor starts
 * online, goes offline when the default network is lost, comes back online when it returns, and
 * stop() unregisters its callback.
 */
package com.dordalio.app.core

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    @Test
    fun followsTheDefaultNetwork() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val monitor = NetworkMonitor(context)
        monitor.start()
        assertTrue(monitor.isOnline)

        val network = connectivity.activeNetwork!!
        // The shadow's state is cleared as well as the callback fired, so a monitor that
        // re-queries the connectivity manager also finds no network.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        assertFalse(monitor.isOnline)

        // onAvailable alone brings the monitor back online, even though the shadow still marks the
        // default network inactive.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(monitor.isOnline)
        monitor.stop()
        // The empty list shows that stop() removed the monitor's callback, and that it was the
        // only one registered.
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }
}
