package app.delivery

import delivery.DriverStatus
import kotlinx.coroutines.flow.update

internal suspend fun DeliveryViewModel.goOnlineCoroutine() {
    uiState.update { it.copy(isUpdatingStatus = true) }

    val token = routeCache.getAuthToken() ?: run {
        uiState.update { it.copy(isUpdatingStatus = false) }
        return
    }
    val driverId = routeCache.prefs.getString("driver_id", null) ?: run {
        uiState.update { it.copy(isUpdatingStatus = false) }
        return
    }
    locationSource.updateStatus(driverId, DriverStatus.AVAILABLE, token, null, null)
        .fold(
            onSuccess = {
                routeRepository.setTracking(true)
                routeRepository.start()
                uiState.update { it.copy(driverStatus = DriverStatus.AVAILABLE, isUpdatingStatus = false) }
            },
            onFailure = { error ->
                android.util.Log.e("DeliveryViewModel", "Failed to go online: ${error.message}", error)
                uiState.update { it.copy(isUpdatingStatus = false, error = error.message) }
            },
        )
}
