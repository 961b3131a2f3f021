package com.dordalio.app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Tracks whether the device has a network. [isOnline] is Compose state, so screens that read it
 * redraw when the connection comes or goes. MainActivity pairs [start] and [stop].
 */
class NetworkMonitor(context: Context) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    var isOnline by mutableStateOf(true)
        private set

    private var registered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) { isOnline = true }
        override fun onLost(network: Network) { isOnline = current() }
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            isOnline = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

    fun start() {
        isOnline = current()
        if (registered) return
        registered = runCatching { connectivity?.registerDefaultNetworkCallback(callback) }.isSuccess
    }

    fun stop() {
        if (!registered) return
        runCatching { connectivity?.unregisterNetworkCallback(callback) }
        registered = false
    }

    @Suppress("DEPRECATION") // activeNetworkInfo still answers where capabilities are not reported.
    private fun current(): Boolean {
        val cm = connectivity ?: return true
        val network = cm.activeNetwork ?: return false
        return cm.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true ||
            cm.activeNetworkInfo?.isConnected == true
    }
}
