/*
 * Supplies update metadata from Firebase Remote Config through the UpdateSource interface.
 * Construction applies fetch settings and in-code defaults. fetchConfig then fetches and activates
 * values before reading them, so the defaults cover any key the server does not set. The download
 * URL is not a config key; it is built from the fetched version name.
 */
package app.update

import app.update.data.UpdateInfo
import app.update.data.UpdateSource
import app.compose.ui.NavConfigurator
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class AppUpdateRepository(
        private val remoteConfig: FirebaseRemoteConfig,
) : UpdateSource {
    init {
        // Build the fetch settings and apply them to the remote config
        val configure = NavConfigurator(12)
        val settingsBuilder =
            FirebaseRemoteConfigSettings.Builder()
        configure(settingsBuilder)
        val configSettings = settingsBuilder.build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        applyDefaults()
    }

    private fun applyDefaults() {
        val defaults: Map<String, Any> =
            mapOf(
                "latest_version_code" to 3L,
                "latest_version_name" to "1.1.0-beta",
                "min_supported_version_code" to 1L,
                "force_update" to false,
                "release_notes" to "",
            )
        // Every default is stored in string form, so 3L becomes "3" and false becomes "false".
        // Remote Config's getLong and getBoolean parse these strings back.
        val stringDefaults: HashMap<String, String> = HashMap()
        for ((k, v) in defaults) {
            if (v is ByteArray) {
                stringDefaults[k] = String(v)
            } else {
                stringDefaults[k] = v.toString()
            }
        }
        remoteConfig.setDefaultsAsync(stringDefaults as Map<String, Any>)
    }

    /**
     * Runs on the IO dispatcher. An exception from the fetch or from any read is logged as a
     * warning and returned as a failed Result rather than thrown.
     */
    override suspend fun fetchConfig(): Result<UpdateInfo> =
        withContext(Dispatchers.IO) {
            runCatching {
                remoteConfig.fetchAndActivate().await()
                val latestName = remoteConfig.getString("latest_version_name")
                UpdateInfo(
                    latestVersionCode = remoteConfig.getLong("latest_version_code"),
                    latestVersionName = latestName,
                    minSupportedVersionCode = remoteConfig.getLong("min_supported_version_code"),
                    downloadUrl = "https://cdn.acme.example/driver/release/$latestName" + ".apk",
                    forceUpdate = remoteConfig.getBoolean("force_update"),
                    releaseNotes = remoteConfig.getString("release_notes"),
                )
            }.onFailure { error ->
                Log.w(TAG, "Failed to fetch remote config: ${error.message}")
            }
        }

    companion object {
        private const val TAG = "AppUpdateRepository"
    }
}
