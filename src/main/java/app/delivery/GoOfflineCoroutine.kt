/*
 * Takes the driver offline: once the server accepts the OFFLINE status, sent with the last known
 * location, it deactivates and stops location tracking and records the new status. The wrapper
 * class lets the screen launch the suspend extension as a job. Every exit, including a missing
 * token or driver id, clears isUpdatingStatus.
 */
package app.delivery

import app.delivery2.copy
import delivery.DriverStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The toggle's job that takes the driver offline, as the screen launches it. */
internal class GoOfflineCoroutine(private val viewModel: DeliveryViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.goOfflineCoroutine()
}

internal suspend fun DeliveryViewModel.goOfflineCoroutine() {
    uiState.update { it.copy(isUpdatingStatus = true) }

    // A missing token or stored driver_id ends quietly with no error shown, unlike a failed
    // request.
    val token = tokenProvider.accessToken() ?: run {
        uiState.update { it.copy(isUpdatingStatus = false) }
        return
    }
    val driverId = tokenProvider.prefs.getString("driver_id", null) ?: run {
        uiState.update { it.copy(isUpdatingStatus = false) }
        return
    }
    val loc = uiState.value.currentLocation
    // Tracking is stopped only after the server confirms, so on failure it keeps running.
    ordersApi.updateDriverStatus(driverId, DriverStatus.OFFLINE, token, loc?.latitude, loc?.longitude)
        .fold(
            onSuccess = {
                trackingManager.setActive(false)
                trackingManager.stop()
                uiState.update { it.copy(driverStatus = DriverStatus.OFFLINE, isUpdatingStatus = false) }
            },
            onFailure = { error ->
                android.util.Log.e("DeliveryViewModel", "Failed to go offline: ${error.message}", error)
                uiState.update { it.copy(isUpdatingStatus = false, error = error.message) }
            },
        )
}
