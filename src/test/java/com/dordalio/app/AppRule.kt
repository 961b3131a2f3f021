package com.dordalio.app

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.stubs.StandInServer
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test rule for the app's jobs: starts the stand-in backend, points the application's settings at it
 * (StandInBackend), then launches MainActivity the way the launcher does, or with a VIEW intent.
 * `compose` finds the activity's nodes; `viewModel` is the SmaxViewModel MainActivity created.
 */
class AppRule(release: StandInServer.Release? = null, tokenTtlSeconds: Long = 3600) : TestRule {
    val backend = StandInBackend(release, tokenTtlSeconds = tokenTtlSeconds)
    // The v2 rule runs composition on a StandardTestDispatcher: a coroutine a screen launches
    // resumes on the test's thread, not on the I/O worker that finished its call, which would
    // otherwise lay out the screen alongside the test.
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    val graph: SmaxGraph get() = backend.graph

    fun launch(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)): ActivityScenario<MainActivity> {
        intent.setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        return ActivityScenario.launch<MainActivity>(intent).also { scenario = it; compose.waitForIdle() }
    }

    val viewModel: SmaxViewModel
        get() {
            var vm: SmaxViewModel? = null
            scenario!!.onActivity { vm = ViewModelProvider(it)[SmaxViewModel::class.java] }
            return vm!!
        }

    /** Lets the view model's coroutines and the stand-in's replies run until [done] holds. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        awaitMain(timeoutMs) { compose.waitForIdle(); done() }
    }

    /** Lets [ms] of the app's clock pass, so entrance animations finish. */
    fun settle(ms: Long = 3_000) {
        repeat((ms / 50).toInt()) {
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        compose.waitForIdle()
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(backend).around(compose).apply(object : Statement() {
            override fun evaluate() {
                try {
                    base.evaluate()
                } finally {
                    scenario?.close()
                }
            }
        }, description)
}
