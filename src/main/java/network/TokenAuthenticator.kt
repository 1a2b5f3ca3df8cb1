/*
 * OkHttp calls authenticate after a 401. Returning null hands that 401 back to the caller, while
 * returning a request retries with it. The stored expiry is zeroed and then RefreshTokenUseCase
 * runs the refresh. The retry reads whatever access token the refresh left behind.
 */
package network

import app.auth.AuthTokenProvider
import auth.usecase.RefreshResult
import auth.usecase.RefreshTokenUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * On a 401 from the API, refreshes the session once with the stored refresh token and retries the
 * request with the new access token; gives up (null) when the refresh fails.
 */
class TokenAuthenticator : Authenticator, KoinComponent {
    private val tokens: AuthTokenProvider by inject()
    private val refresher: RefreshTokenUseCase by inject()

    /**
     * Synchronized so that several requests failing with 401 at once refresh one after another
     * rather than together.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Login and refresh carry no token, and a request that was already retried is not again.
        if (response.request.header("Authorization") == null || response.priorResponse != null) return null
        // The API refused the token whatever its expiry says, so the refresh must not keep it.
        tokens.prefs.edit().putLong("access_token_expires_at", 0L).apply()
        // runBlocking holds the OkHttp thread until the refresh ends; any result but Success gives
        // up.
        if (runBlocking { refresher() } != RefreshResult.Success) return null
        // A copy of the failed request with the Authorization header replaced. Its response will
        // carry a priorResponse, so a second 401 stops at the first check.
        return response.request.newBuilder().header("Authorization", "Bearer ${tokens.accessToken()}").build()
    }
}
