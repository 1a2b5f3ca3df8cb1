package auth.usecase

import android.util.Log
import app.auth.AuthHttpException
import app.auth.AuthService
import session.AuthTokenProvider

class RefreshTokenUseCase(
    private val authApi: AuthService,
    private val authStorage: AuthTokenProvider
) {

    /**
     * Returns StillValid, Refreshed, SessionExpired, AccessRevoked or NetworkError; the first
     * needs no network call.
     */
    suspend fun refreshToken(): RefreshResult {
        val accessToken = authStorage.accessToken()
        val prefs = authStorage.prefs
        if (!accessToken.isNullOrBlank()) {
            // 0 means no expiry was stored, which always forces a refresh. For expiresAt 1,000,000
            // the token is kept until 700,000.
            val expiresAt = prefs.getLong("access_token_expires_at", 0L)
            // Keep the current token unless it expires within the next five minutes
            if (expiresAt != 0L && System.currentTimeMillis() < expiresAt - 300000L) {
                return StillValid
            }
        }
        // Without a stored refresh token the session cannot be renewed.
        val refreshToken = prefs.getString("refresh_token", null) ?: return SessionExpired

        val result = authApi.refresh(refreshToken)
        val error = result.exceptionOrNull()
        if (error == null) {
            val (newAccessToken, newRefreshToken) = result.getOrThrow()
            // Without an expiry in the token, assume it is valid for one hour
            val expiresAt = AuthTokenProvider.expiryFromToken(newAccessToken)
                ?: (System.currentTimeMillis() + 3600000L)
            // Both tokens and the expiry go into one edit so they are written together.
            prefs.edit()
                .putString("access_token", newAccessToken)
                .putString("refresh_token", newRefreshToken)
                .putLong("access_token_expires_at", expiresAt)
                .apply()
            Log.d("RefreshTokenUseCase", "Tokens updated after refresh")
            return Refreshed
        }

        // Only 401 and 403 from AuthHttpException end the session; any other failure, including
        // other HTTP statuses, becomes NetworkError and the stored tokens stay.
        return when {
            error is AuthHttpException && error.statusCode == 401 -> {
                Log.w("RefreshTokenUseCase", "Refresh token invalid (401) — session expired")
                SessionExpired
            }
            error is AuthHttpException && error.statusCode == 403 -> {
                Log.w("RefreshTokenUseCase", "Access revoked (403) — driver disabled")
                AccessRevoked
            }
            else -> {
                Log.e("RefreshTokenUseCase", "Network error during refresh: ${error.message}")
                // A fixed message is used when the exception has none.
                NetworkError(error.message ?: "Error de red")
            }
        }
    }

}
