package com.dordalio.stubs

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, `mvn -B -q test -Dtest=AppStart [-Dstart.link=<share link>|demo]`: the host's
 * part of starting the app here. Robolectric is the app's host; this starts the stand-in backend, points the
 * app's own settings at it, launches MainActivity as the launcher does (or with a VIEW intent for the link;
 * "demo" first publishes a short chat on the stand-in and opens its link), then writes what the opened screen
 * shows: target/start/screen.png (drawn in native graphics mode) and target/start/screen.txt (its texts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xxhdpi")
class AppStart {
    @get:Rule val app = AppRule()

    @Test
    fun start() {
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let { if (it == "demo") demoLink() else it }
        val intent = Intent()
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        app.launch(intent)
        // Lets the view model boot: session, config and announcement from the stand-in.
        app.waitUntil { app.viewModel.config.models.size > 3 && !app.viewModel.sharedLoading }
        app.settle()
        val out = File("target/start").apply { mkdirs() }
        val bitmap = app.compose.onRoot().captureToImage().asAndroidBitmap()
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(app.compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        File(out, "screen.txt").writeText(texts.joinToString("\n") + "\n")
        println("Stand-in backend: ${app.backend.url}\nScreen: ${File(out, "screen.png").absolutePath}\n" + texts.joinToString("\n"))
    }

    /** Publishes a short chat through the app's own SharedChats as a stand-in user, and returns its link. */
    private fun demoLink(): String {
        app.backend.signIn()
        val chat = Conversation(
            title = "Trip to the coast",
            messages = listOf(
                Message(role = Role.USER, content = "Plan a day by the sea"),
                Message(role = Role.ASSISTANT, content = "Start with breakfast on the pier, then walk the cliff path."),
            ),
        )
        val link = runBlocking { app.graph.shared.publish(chat) }
        app.graph.auth.signOut()
        return link
    }
}
