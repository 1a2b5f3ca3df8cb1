package app.update.data

/** Where the update check reads the latest release from (the remote config). */
interface UpdateSource {
    suspend fun fetchConfig(): Result<UpdateInfo>
}
