package auth.usecase

/** Outcome of the silent session refresh ([RefreshTokenUseCase]), read by the launcher's decision table. */
sealed class RefreshResult {
    /** The stored token is still valid, or was refreshed. */
    object Success : RefreshResult()
    /** No connection: the stored session is kept. */
    object Offline : RefreshResult()
    /** The refresh token was refused (401). */
    object Unauthorized : RefreshResult()
    /** The driver was deactivated (403). */
    object Deactivated : RefreshResult()
    data class Failure(val reason: String) : RefreshResult()
}
