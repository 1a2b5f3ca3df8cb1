/*
 * Persists a login session in the private shared-preferences file named session. save takes the
 * expiry from the token through the companion's parser.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import org.json.JSONObject

/**
 * Token store: the session's access and refresh tokens, the access token's expiry (epoch ms) and
 * the driver, in the app's shared preferences.
 */
class AuthTokenProvider(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    /** The stored access token, sent as the Bearer token. */
    fun accessToken(): String? = prefs.getString("access_token", null)

    fun save(accessToken: String, refreshToken: String, driverId: String, driverName: String) {
        prefs.edit()
            .putString("access_token", accessToken)
            .putString("refresh_token", refreshToken)
            .putLong("access_token_expires_at", expiryFromToken(accessToken) ?: (System.currentTimeMillis() + 3600000L))
            .putString("driver_id", driverId)
            .putString("driver_name", driverName)
            .apply()
    }

    fun clear() = prefs.edit().clear().apply()

    companion object {
        /** Expiry in epoch ms from the JWT payload's `exp` (seconds); null for a token without one. */
        fun expiryFromToken(token: String): Long? = try {
            // The payload is the second dot-separated segment, in base64url; a token with no dot
            // throws here, and the catch yields null.
            val payload = Base64.decode(token.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            // optLong yields 0 for a missing or non-numeric exp, which takeIf drops; exp 1000
            // becomes 1000000.
            JSONObject(String(payload)).optLong("exp").takeIf { it > 0 }?.times(1000L)
        } catch (e: Exception) {
            null
        }
    }
}
