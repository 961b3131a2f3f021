package com.dordalio.app.ui.studio

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StudioViewModelTest {
    @get:Rule val backend = StandInBackend()
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun picked(name: String, size: Int): Uri =
        Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(ByteArray(size) { name[0].code.toByte() }) })

    @Test
    fun referencesKeepTheThreeNewestAndRefuseAnImageOver2_5MB() {
        val vm = StudioViewModel(backend.graph)
        for (name in listOf("a", "b", "c", "d")) {
            val before = vm.references
            vm.addReferenceFromUri(context, picked(name, 1_000))
            awaitMain { vm.references != before }
        }
        // Each is a data URL of its bytes ("bbb…" is YmJi in base64); the oldest, "aaa…", was dropped.
        assertEquals(
            listOf("YmJi", "Y2Nj", "ZGRk"),
            vm.references.map { it.removePrefix("data:image/jpeg;base64,").take(4) },
        )

        vm.addReferenceFromUri(context, picked("e", 2_500_001))
        awaitMain { vm.toast != null }
        assertEquals("That image is too large — pick one under 2.5 MB.", vm.toast)
        assertEquals(3, vm.references.size)
        vm.removeReference(0)
        assertEquals(2, vm.references.size)
    }

    @Test
    fun aFailedGenerationIsShownAndALockedEngineAsksForAnUpgrade() {
        val vm = StudioViewModel(backend.graph)
        vm.prompt = "A lighthouse at dusk"
        vm.generate()
        assertTrue(vm.generating)
        awaitMain { !vm.generating }
        assertEquals("Sign in to generate images.", vm.error)
        assertNull(vm.upgradePrompt)
        assertNull(vm.result)
        assertNull(vm.status)

        backend.signIn()
        vm.selectMode("video")
        vm.selectModel("wan3.0-prime")
        vm.generate()
        awaitMain { !vm.generating }
        assertEquals("wan3.0-prime is password protected. Unlock the showcase tier to use it.", vm.upgradePrompt)
        assertEquals(vm.upgradePrompt, vm.error)
        assertNull(vm.result)
    }
}
