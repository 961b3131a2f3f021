package com.dordalio.app.ui.voice

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import com.dordalio.stubs.StandInCamera
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCamera::class], instrumentedPackages = ["androidx.camera.core"])
class AuraVisionTest {
    val backend = StandInBackend()
    val compose = createComposeRule()

    // The compose rule launches a ComponentActivity, which the app manifest does not name; the phone
    // has its back camera.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        StandInCamera.install(context)
        base
    }.around(compose)

    @Test
    fun theCamerasFrameGoesWithTheTurn() {
        val model = VoiceViewModel(backend.graph)
        model.toggleVision()
        compose.setContent { AuraVisionCamera(model.visionEnabled, { frame: String -> model.updateVisionFrame(frame) }) }
        awaitMain { model.visionFrame != null }
        assertTrue(model.visionFrame!!.startsWith("data:image/jpeg;base64,"))
        model.sendText("what do you see?")
        awaitMain { !model.thinking }
        val reply = model.transcript.last().text
        assertTrue(reply, reply.contains("I can see a 640\u00D7480 picture."))
    }
}
