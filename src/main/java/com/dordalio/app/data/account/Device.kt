/*
 * Holds one signed-in device's reported details plus a derived active flag.
 */
package com.dordalio.app.data.account

/** One signed-in device. */
data class Device(
    val id: String,
    val name: String,
    val browser: String,
    val os: String,
    val deviceType: String,
    val location: String,
    val ip: String,
    val current: Boolean,
    val status: String,
    val lastActive: String,
) {
    /**
     * Exact, case-sensitive match, so "Active" counts as inactive.
     */
    val isActive: Boolean get() = status == "active"
}
