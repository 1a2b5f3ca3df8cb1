/*
 * One suspend call posts a JSON body with the device id, FCM token and app version, authorised
 * with the given access token, and turns the outcome into a Result.
 */
package remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/** Registers the device (installation id, FCM token, app version) with the backend for pushes. */
class RemoteDeviceApi(private val client: OkHttpClient) {
    /**
     * Runs on the IO dispatcher because execute blocks its thread.
     */
    suspend fun registerDevice(id: String, fcmToken: String, appVersion: String, accessToken: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Every exception inside becomes Result.failure instead of propagating: network
            // errors, JSON errors and the IOException below.
            runCatching {
                val body = JSONObject().put("deviceId", id).put("fcmToken", fcmToken).put("appVersion", appVersion)
                val request = Request.Builder()
                    .url("https://api.tracking.example/api/v1/devices")
                    .header("Authorization", "Bearer $accessToken")
                    .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
                // use closes the response whether or not the status check throws. A non-2xx code
                // such as 500 fails with "HTTP 500: " followed by the status text.
                client.newCall(request).execute().use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code}: ${it.message}")
                }
            }
        }
}
