/*
 * Checks that the application holds one SmaxGraph whose services are built once and then reused,
 * and that the graph reports the expected version code and name.
 */
package com.dordalio.app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmaxGraphTest {
    @Test
    fun theApplicationBuildsOneGraphWhoseServicesAreMadeOnce() {
        val app = ApplicationProvider.getApplicationContext<SmaxApplication>()
        val graph = app.graph
        // These are bound getters, so each call reads the property again. assertSame on two calls
        // fails if a getter makes a new instance each time.
        val services = listOf<() -> Any>(
            graph::getPrefs, graph::getSecure, graph::getNetwork, graph::getAuth, graph::getConfig, graph::getChat,
            graph::getConversations, graph::getImages, graph::getMedia, graph::getAura, graph::getAuraPlayer,
            graph::getShowcase, graph::getAccount, graph::getProjects, graph::getShared, graph::getFeed,
            graph::getUpdater, graph::getRecorder, graph::getTranscriber, graph::getSpeaker, graph::getAppScope,
        )
        services.forEach { assertSame(it(), it()) }
        // Reading auth first must not swap out prefs, because the services share one Prefs object.
        assertSame(graph.prefs, graph.auth.let { graph.prefs })
        // These literals must change whenever the app's version does.
        assertEquals(18, graph.versionCode)
        assertEquals("2.5.4", graph.versionName)
    }
}
