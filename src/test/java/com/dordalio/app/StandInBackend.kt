package com.dordalio.app

import android.content.Context
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.core.ApiException
import com.dordalio.app.data.auth.Session
import com.dordalio.stubs.StandInGoogleAccounts
import com.dordalio.stubs.StandInKeyStore
import com.dordalio.stubs.StandInMediaStore
import com.dordalio.stubs.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowServiceManager

/**
 * Test rule: before each test starts the stand-in backend and identity service (stubs/) on a free
 * 127.0.0.1 port and points the application's SmaxGraph (Prefs.baseUrl and Prefs.identityHost) at it
 * (and Prefs.googleWebClientId at the stand-in Google account chooser's client id); stops the stand-in
 * after the test. `@get:Rule val backend = StandInBackend()`.
 */
class StandInBackend(
    private val release: StandInServer.Release? = null,
    val showcasePassword: String = "open-sesame",
    private val tokenTtlSeconds: Long = 3600,
    private val codeTtlSeconds: Long = 600,
) : ExternalResource() {
    lateinit var server: StandInServer
        private set
    lateinit var graph: SmaxGraph
        private set
    val url: String get() = server.url

    override fun before() {
        // The device parts the app reaches through the platform: the Android Keystore (SecureStore),
        // the MediaStore (Save to Photos) and the Google account chooser (Credential Manager). Robolectric's "credential" system
        // service is an inert binder, so it is switched off and Credential Manager takes the provider
        // the manifest registers, as on devices before Android 14.
        StandInKeyStore.install()
        StandInMediaStore.install()
        StandInGoogleAccounts.reset()
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // FileProvider keeps the roots it resolved once per process, but each test has its own data
        // directory: the roots of an earlier test are dropped.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        server = StandInServer(release, showcasePassword, tokenTtlSeconds, codeTtlSeconds, log = {}).start()
        // The application's own graph, the one MainActivity and its view models use.
        graph = ApplicationProvider.getApplicationContext<SmaxApplication>().graph
        graph.prefs.baseUrl = server.url
        graph.prefs.identityHost = server.url
        graph.prefs.googleWebClientId = StandInGoogleAccounts.CLIENT_ID
    }

    override fun after() = server.stop()

    /** Creates an account on the stand-in and signs the graph's AuthRepository in with its password. */
    fun signIn(email: String = "ada@example.com", password: String = "Str0ng!pass", plan: String = "free"): Session {
        server.addUser(email, password, plan)
        return runBlocking { graph.auth.signInWithPassword(email, password) }
    }
}

/** The ApiException [block] throws; fails the test when it throws none. */
suspend fun apiError(block: suspend () -> Unit): ApiException {
    try {
        block()
    } catch (e: ApiException) {
        return e
    }
    fail("expected an ApiException")
    throw AssertionError()
}
