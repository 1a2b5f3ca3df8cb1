package app.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import download.ErrorEvent
import download.ReadyEvent
import download.UpdateEvent
import kotlinx.coroutines.channels.ProducerScope
import java.io.File

/** Ends the download's flow when DownloadManager reports this download complete: the APK, or the failure. */
class DownloadCompleteReceiver(
    private val downloadId: Long,
    private val installer: ApkInstaller,
    private val scope: ProducerScope<UpdateEvent>,
    private val apkFile: File,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
        val status = installer.queryStatus(downloadId)
        if (status.status == DownloadManager.STATUS_SUCCESSFUL) {
            scope.trySend(ReadyEvent(apkFile))
        } else {
            scope.trySend(ErrorEvent("No se pudo descargar la actualización (código ${status.reason})"))
        }
        scope.close()
    }
}
