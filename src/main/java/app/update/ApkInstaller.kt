/*
 * Hands a downloaded APK to the system installer and reads the state of one DownloadManager entry.
 * installApk wraps the file in a FileProvider content URI and starts a view activity on it.
 * queryStatus copies one download's status, reason and byte counts into a DownloadStatus. Both
 * fields are public because the download launcher enqueues through this same DownloadManager and
 * later polls it with queryStatus.
 */
package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

class ApkInstaller(context: Context) {

    @JvmField val context: Context = context
    val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun installApk(apkFile: File) {
        // The authority is the package name plus ".fileprovider", so the file must lie under a
        // path shared by a provider declared with that authority.
        val apkUri =
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                apkFile,
            )

        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(apkUri, "application/vnd.android.package-archive")
                // NEW_TASK lets the start work from a non-activity context, and the read grant
                // lets the installer open the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        context.startActivity(intent)
    }

    fun queryStatus(downloadId: Long): DownloadStatus {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        cursor.use {
            // When the cursor is null or empty, control falls through to a failed status with
            // reason -1 and zero bytes, so a poller stops on a removed download.
            if (it != null && it.moveToFirst()) {
                val status =
                    it.getInt(
                        it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS),
                    )
                val reason =
                    it.getInt(
                        it.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON),
                    )
                val bytesSoFar =
                    it.getLong(
                        it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR),
                    )
                val totalBytes =
                    it.getLong(
                        it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES),
                    )
                return DownloadStatus(status, reason, bytesSoFar, totalBytes)
            }
        }
        // No matching download: report it as failed
        return DownloadStatus(DownloadManager.STATUS_FAILED, -1, 0, 0)
    }
}
