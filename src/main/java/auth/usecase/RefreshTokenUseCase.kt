package auth.usecase

import android.util.Log
import app.auth.AuthHttpException
import app.auth.AuthService
import app.auth.AuthTokenProvider
import java.io.IOException

class RefreshTokenUseCase(
    private val authApi: AuthService,
    private val authStorage: AuthTokenProvider
) {

    /**
     * Returns Success (still valid, or refreshed), Unauthorized, Deactivated, Offline or Failure; a
     * still valid token needs no network call.
     */
    suspend operator fun invoke(): RefreshResult {
        val accessToken = authStorage.accessToken()
        val prefs = authStorage.prefs
        if (!accessToken.isNullOrBlank()) {
            // 0 means no expiry was stored, which always forces a refresh. For expiresAt 1,000,000
            // the token is kept until 700,000.
            val expiresAt = prefs.getLong("access_token_expires_at", 0L)
            // Keep the current token unless it expires within the next five minutes
            if (expiresAt != 0L && System.currentTimeMillis() < expiresAt - 300000L) {
                return RefreshResult.Success
            }
        }
        // Without a stored refresh token the session cannot be renewed.
        val refreshToken = prefs.getString("refresh_token", null) ?: return RefreshResult.Unauthorized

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
            return RefreshResult.Success
        }

        // Only 401 and 403 from AuthHttpException end the session; no connection is Offline, and any
        // other failure, including other HTTP statuses, becomes Failure. The stored tokens stay.
        return when {
            error is AuthHttpException && error.statusCode == 401 -> {
                Log.w("RefreshTokenUseCase", "Refresh token invalid (401) — session expired")
                RefreshResult.Unauthorized
            }
            error is AuthHttpException && error.statusCode == 403 -> {
                Log.w("RefreshTokenUseCase", "Access revoked (403) — driver disabled")
                RefreshResult.Deactivated
            }
            error is IOException -> RefreshResult.Offline
            else -> {
                Log.e("RefreshTokenUseCase", "Network error during refresh: ${error.message}")
                // A fixed message is used when the exception has none.
                RefreshResult.Failure(error.message ?: "Error de red")
            }
        }
    }

}
