package app.update

import S5.G_2
import app.domain.UpdateInfo
import app.domain.UpdateRepository
import app.compose.ui.NavConfigurator
import android.util.Log
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class AppUpdateRepository(
        private val remoteConfig: r4.b_2,
) : UpdateRepository {
    init {
        // Build the fetch settings and apply them to the remote config
        val settings = NavConfigurator(12)
        val settingsBuilder =
            r4.g_2().apply {
                a = s4.i_2.i
            }
        settings(settingsBuilder)
        val configSettings = A.f_2(settingsBuilder, 0)
        val applySettings = o4.i_2(remoteConfig, 1, configSettings)
        p2.a_2.g(remoteConfig.b, applySettings)
        applyDefaults()
    }

    private fun applyDefaults() {
        val schema: Map<String, Any> =
            mapOf(
                "latest_version_code" to 3L,
                "latest_version_name" to "1.1.0-beta",
                "min_supported_version_code" to 1L,
                "force_update" to false,
                "release_notes" to "",
            )
        val mapped: HashMap<String, String> = HashMap()
        for ((k, v) in schema) {
            if (v is ByteArray) {
                mapped[k] = String(v)
            } else {
                mapped[k] = v.toString()
            }
        }
        val cfgSettings: s4.f_2 =
            try {
                val builder = s4.f_2.c()
                builder.x = JSONObject(mapped)
                builder.b()
            } catch (ex: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex)
                p2.a_2.z(null)
                return
            }
        remoteConfig.e
            .d(cfgSettings)
            .onSuccessTask(
                Y3.i_2.INSTANCE,
                L3.e_2(16),
            )
    }

    override suspend fun fetchConfig(): Result<UpdateInfo> =
        withContext(G_2.b) {
            runCatching {
                remoteConfig.a().await()
                val latestName = remoteConfig.d("latest_version_name")
                UpdateInfo(
                    latestVersionCode = remoteConfig.c("latest_version_code"),
                    latestVersionName = latestName,
                    minSupportedVersionCode = remoteConfig.c("min_supported_version_code"),
                    downloadUrl = "https://cdn.acme.example/driver/release/$latestName" + ".apk",
                    forceUpdate = remoteConfig.b(),
                    releaseNotes = remoteConfig.d("release_notes"),
                )
            }.onFailure { error ->
                Log.w(TAG, "Failed to fetch remote config: ${error.message}")
            }
        }

    companion object {
        private const val TAG = "AppUpdateRepository"
    }
}
