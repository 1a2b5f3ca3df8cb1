/*
 * Wraps the two auth network calls as suspend functions. Each one casts a request object, built
 * from this service and its arguments, to a coroutine block and runs it on Dispatchers.IO.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * The auth calls: badge login and token refresh. Their bodies are [CardLoginRequest] and
 * [RefreshRequest], run on the IO dispatcher; a failure of either ends in a failed Result.
 */
@Suppress("UNCHECKED_CAST")
class AuthService(@JvmField val client: OkHttpClient) {
    /**
     * runCatching turns anything the block throws into Result.failure, so callers check the Result
     * instead of catching.
     */
    suspend fun login(cardToken: String, installationId: String): Result<AuthResponse> = runCatching {
        withContext(Dispatchers.IO, CardLoginRequest(this, cardToken, installationId, null) as suspend CoroutineScope.() -> AuthResponse)
    }

    /** The new access token first, the new refresh token second. */
    suspend fun refresh(refreshToken: String): Result<Pair<String, String>> = runCatching {
        withContext(Dispatchers.IO, RefreshRequest(this, refreshToken, null) as suspend CoroutineScope.() -> Pair<String, String>)
    }
}
