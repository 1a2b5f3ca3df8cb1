package app.update.data

/** The latest release as the remote config describes it. */
data class UpdateInfo(
    val latestVersionCode: Long,
    val latestVersionName: String,
    val minSupportedVersionCode: Long,
    val downloadUrl: String,
    val forceUpdate: Boolean,
    val releaseNotes: String,
)
