/*
 * Downloads a release's APK while mirroring progress, then announces or installs it; failures
 * record a message and clear progress.
 */
package com.dordalio.app.ui

import com.dordalio.app.core.ApiException
import com.dordalio.app.data.config.ReleaseInfo
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SmaxViewModel.downloadUpdate(release: ReleaseInfo, quiet: Boolean) {
    runCatching {
        downloadedApk = graph.updater.download(release) { progress ->
            updateProgress = progress
        }
        updateProgress = 1f
        if (quiet) toast = "Update ${release.versionName} is ready to install" else installUpdate()
    }.onFailure {
        // Cancellation is rethrown so a stopped coroutine isn't reported as an update error.
        if (it is CancellationException) throw it
        updateError = ApiException.from(it).message
        updateProgress = null
        if (quiet) availableUpdate = null
    }
}
