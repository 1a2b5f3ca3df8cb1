/*
 * Takes the driver online: it sends the AVAILABLE status without coordinates and, only after the
 * server accepts it, activates and starts location tracking. The wrapper class lets the screen
 * launch the suspend extension as a job, and every exit clears isUpdatingStatus.
 */
package app.delivery

import app.delivery2.copy
import delivery.DriverStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The toggle's job that takes the driver online, as the screen launches it. */
internal class GoOnlineCoroutine(private val viewModel: DeliveryViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.goOnlineCoroutine()
}

internal suspend fun DeliveryViewModel.goOnlineCoroutine() {
    uiState.update { it.copy(isUpdatingStatus = true) }

    // As with going offline, no session or no stored driver_id drops the busy flag without setting
    // an error.
    val token = tokenProvider.accessToken() ?: run {
        uiState.update { it.copy(isUpdatingStatus = false) }
        return
    }
    val driverId = tokenProvider.prefs.getString("driver_id", null) ?: run {
        uiState.update { it.copy(isUpdatingStatus = false) }
        return
    }
    // Unlike the offline path, no location is sent here.
    ordersApi.updateDriverStatus(driverId, DriverStatus.AVAILABLE, token, null, null)
        .fold(
            onSuccess = {
                trackingManager.setActive(true)
                trackingManager.start()
                uiState.update { it.copy(driverStatus = DriverStatus.AVAILABLE, isUpdatingStatus = false) }
            },
            onFailure = { error ->
                android.util.Log.e("DeliveryViewModel", "Failed to go online: ${error.message}", error)
                uiState.update { it.copy(isUpdatingStatus = false, error = error.message) }
            },
        )
}
