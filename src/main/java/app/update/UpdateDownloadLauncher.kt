/*
 * Downloads an update APK with DownloadManager and reports progress into a producer channel of
 * UpdateEvent. launch deletes any earlier file for this version and enqueues the request. It then
 * runs two watchers side by side: a coroutine that polls queryStatus every 500 ms, and a broadcast
 * receiver for download completion. The call then suspends in awaitClose until the channel closes,
 * and that close runs a waiter built from the polling job and the receiver.
 */
package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import download.ProgressEvent
import download.UpdateEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

class UpdateDownloadLauncher(
    private val version: String,
    private val installer: ApkInstaller,
    private val downloadUrl: String
) {
    suspend fun launch(scope: ProducerScope<UpdateEvent>) {
        val file = File(
            installer.context.getExternalFilesDir(null),
            "acme-driver-${version}.apk"
        )
        
        // Deleting first keeps a stale APK for the same version from sitting at the destination
        // path.
        if (file.exists()) {
            file.delete()
        }

        val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
            setTitle("Actualización TordaTro")
            setDescription("Descargando versión $version")
            setDestinationUri(Uri.fromFile(file))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
            setMimeType("application/vnd.android.package-archive")
        }

        val downloadId = installer.downloadManager.enqueue(request)
        // Zero is sent before any poll, so collectors see the download start. trySend drops the
        // event instead of suspending when the channel cannot take it.
        scope.trySend(ProgressEvent(0))

        val job = scope.launch {
            var lastProgress = -1
            while (isActive) {
                val status = installer.queryStatus(downloadId)

                // Emit progress every 1%
                val total = status.totalBytes
                // Total size is not positive until the download size is known, and no progress is
                // sent before then.
                if (total > 0) {
                    // Long arithmetic before truncation: 512 of 2048 bytes gives 51200 / 2048 =
                    // 25.
                    val pct = (status.bytesSoFar * 100 / total).toInt()
                    // Only changed percentages are sent, so polling yields at most 101 progress
                    // events.
                    if (pct != lastProgress) {
                        lastProgress = pct
                        scope.trySend(ProgressEvent(pct))
                    }
                }

                // Polling stops on success or failure, including the synthetic failure for a
                // vanished id. Pending, running and paused states keep the loop going.
                when (status.status) {
                    DownloadManager.STATUS_SUCCESSFUL,
                    DownloadManager.STATUS_FAILED -> return@launch
                }
                delay(500)
            }
        }

        val receiver = DownloadCompleteReceiver(
            downloadId = downloadId,
            installer = installer,
            scope = scope,
            apkFile = file
        )

        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            installer.context.registerReceiver(
                receiver, filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            installer.context.registerReceiver(receiver, filter)
        }

        val waiter = DownloadCompletionWaiter(
            statusQueryJob = job,
            scope = scope,
            installer = installer,
            receiver = receiver
        )

        // Suspends until the channel closes or the scope is cancelled, then calls the waiter as
        // the close handler.
        scope.awaitClose(waiter)
    }
}
