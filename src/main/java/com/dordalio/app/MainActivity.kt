/*
 * Hosts the Compose UI and ties it to the app-wide SmaxGraph. onCreate starts the graph's network,
 * asks for the display's highest refresh rate, records any share link from the launch intent and
 * sets the content; onNewIntent records later links. composeHost builds the SmaxViewModel, hands
 * it a pending link once and then clears the link. It wraps SmaxRoot in a theme and a haptics
 * setting read from the view model. onDestroy stops the network but shuts down the speaker only
 * when the activity is not being recreated for a configuration change.
 */
package com.dordalio.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dordalio.app.ui.SmaxRoot
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.common.LocalHapticsEnabled
import com.dordalio.app.ui.theme.SmaxTheme

class MainActivity : ComponentActivity() {
    /** A share link delivered to this activity, cleared once it's opened. */
    private val incomingLink = mutableStateOf<String?>(null)

    /**
     * The CreationExtras are not used; the view model is built from the graph alone.
     */
    private fun createViewModel(graph: SmaxGraph, extras: CreationExtras): SmaxViewModel =
        SmaxViewModel(graph)

    @Composable
    private fun composeHost(activity: MainActivity, graph: SmaxGraph) {
        // viewModel() keeps one instance per ViewModelStoreOwner, so the factory runs only on
        // first creation, not on recomposition or rotation.
        val viewModel: SmaxViewModel = viewModel(
            factory = viewModelFactory { initializer { createViewModel(graph, this) } },
        )
        // Open an incoming deep link once the view model exists.
        val pending = activity.incomingLink.value
        // Keyed on the link, so a new link from onNewIntent relaunches the effect; clearing it to
        // null relaunches it once more as a no-op.
        LaunchedEffect(pending) {
            activity.incomingLink.value?.let {
                viewModel.openSharedLink(it)
                activity.incomingLink.value = null
            }
        }
        SmaxTheme(
            mode = viewModel.themeMode,
            systemTypeScale = viewModel.fontStep,
            systemAccentHex = viewModel.accentId,
            disableServerStyles = viewModel.highContrast,
        ) {
            CompositionLocalProvider(LocalHapticsEnabled provides viewModel.hapticsEnabled) {
                composeSmaxRoot(viewModel)
            }
        }
    }

    @Composable
    private fun composeSmaxRoot(viewModel: SmaxViewModel) {
        SmaxRoot(viewModel)
    }

    private fun readSharedLink(intent: Intent?) {
        val uri = intent?.data?.toString() ?: return
        // Accept dordalio://share/... or any link whose path contains /share/.
        if (uri.contains("/share/") || uri.startsWith("dordalio://share/")) {
            incomingLink.value = uri
        }
    }

    // Asks the window for the highest refresh rate the display supports; any failure is ignored.
    @Suppress("DEPRECATION") // defaultDisplay is used below API 30.
    private fun requestHighestRefreshRate() {
        runCatching {
            val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display else windowManager.defaultDisplay
            val highest = display?.supportedModes?.maxOfOrNull { it.refreshRate } ?: return
            // The attributes must be assigned back to the window for the new rate to take effect.
            val params = window.attributes
            params.preferredRefreshRate = highest
            window.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val graph = (application as SmaxApplication).graph
        graph.network.start()
        requestHighestRefreshRate()
        readSharedLink(intent)
        setContent {
            composeHost(this@MainActivity, graph)
        }
    }

    override fun onDestroy() {
        val graph = (application as SmaxApplication).graph
        graph.network.stop()
        // On a configuration change the network restarts in the next onCreate, while the speaker
        // is kept running.
        if (!isChangingConfigurations) graph.speaker.shutdown()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent, which onNewIntent alone does not do.
        setIntent(intent)
        readSharedLink(intent)
    }
}
