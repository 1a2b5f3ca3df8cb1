package app.delivery

import delivery.DriverStatus
import kotlinx.coroutines.flow.update

internal suspend fun DeliveryViewModel.goOfflineCoroutine() {
    uiState.update { it.copy(isUpdatingStatus = true) }

    val token = routeCache.getAuthToken() ?: run {
        uiState.update { it.copy(isUpdatingStatus = false) }
        return
    }
    val driverId = routeCache.prefs.getString("driver_id", null) ?: run {
        uiState.update { it.copy(isUpdatingStatus = false) }
        return
    }
    val loc = uiState.value.currentLocation
    locationSource.updateStatus(driverId, DriverStatus.OFFLINE, token, loc?.latitude, loc?.longitude)
        .fold(
            onSuccess = {
                routeRepository.setTracking(false)
                routeRepository.stop()
                uiState.update { it.copy(driverStatus = DriverStatus.OFFLINE, isUpdatingStatus = false) }
            },
            onFailure = { error ->
                android.util.Log.e("DeliveryViewModel", "Failed to go offline: ${error.message}", error)
                uiState.update { it.copy(isUpdatingStatus = false, error = error.message) }
            },
        )
}
