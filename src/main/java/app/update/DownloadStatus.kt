package app.update

/** One DownloadManager row: its status and reason codes and its byte counts. */
data class DownloadStatus(val status: Int, val reason: Int, val bytesSoFar: Long, val totalBytes: Long)
