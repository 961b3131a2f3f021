/*
 * Checks that ConfigRepository.load reports a release newer than the device's build. The release's
 * APK URL must serve exactly those bytes, with a matching SHA-256. A later load that cannot reach
 * the server must return the cached config.
 */
package com.dordalio.app.data.config

import com.dordalio.app.StandInBackend
import com.dordalio.app.core.Http
import com.dordalio.stubs.StandInServer
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    private val apk = "PK stand-in release".toByteArray()
    @get:Rule val backend = StandInBackend(release = StandInServer.Release(19, "2.5.5", apk, "Faster replies"))

    @Test
    fun theConfigOffersTheReleaseTheStandInServes() = runBlocking {
        // versionCode 18 is the device's build. Against release 19, the config carries the release
        // and an announcement naming both versions.
        val config = backend.graph.config.load(versionCode = 18, force = true)
        val release = config.release!!
        assertEquals(19, release.versionCode)
        assertEquals("2.5.5", release.versionName)
        assertEquals("Faster replies", release.changelog)
        assertEquals("Version 2.5.5 is available; this device runs build 18.", config.announcement)
        // The o3-pro entry in the model list is marked as pro-only.
        assertTrue(config.models.single { it.id == "o3-pro" }.proOnly)
        val served = Http.client.newCall(Request.Builder().url(release.apkUrl!!).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(apk, served)
        // The expected digest is the lowercase hex of SHA-256 over the APK bytes, two digits per
        // byte.
        assertEquals(MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }, release.sha256)

        // With the backend gone, load() falls back to the cached copy instead of throwing.
        backend.server.stop()
        assertEquals(config, backend.graph.config.load(versionCode = 18, force = true))
    }
}
