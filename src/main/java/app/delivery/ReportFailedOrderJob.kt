package app.delivery

import android.util.Log
import delivery.DriverStatus
import delivery.RouteState
import kotlinx.coroutines.flow.update

/**
 * Reports orderId as failed with a reason and notes. On success it resets the same state as a
 * confirmed delivery, but records no analytics.
 */
internal class ReportFailedOrderJob(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
    private val reason: String,
    private val notes: String,
) {
    suspend fun run() {
        viewModel._uiState.update { it.copy(isActionLoading = true) }

        val sessionId = viewModel.routeCache.currentSessionId()
        if (sessionId == null) {
            viewModel._uiState.update { it.copy(isActionLoading = false, errorMessage = "No hay sesión activa") }
            return
        }

        val ubicacion = viewModel._uiState.value.pendingLocation
        val latitude = ubicacion?.latitude
        val longitude = ubicacion?.longitude

        // Here the coordinates come first, unlike markArrived and confirmDelivery.
        viewModel.locationSource.reportFailedDelivery(latitude, longitude, orderId, sessionId, reason, notes)
            .onSuccess {
                // Cleared only on success, so a failed report keeps the order active.
                viewModel.lastRoute = null
                viewModel.pendingLocation = null
                viewModel.stateVersion = 0

                viewModel.deliveryTracker.setActive(false)

                viewModel._uiState.update {
                    it.copy(
                        isActionLoading = false,
                        activeOrder = null,
                        driverStatus = DriverStatus.AVAILABLE,
                        routePreviewCache = emptyMap(),
                        routeState = RouteState(),
                    )
                }
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to report order ${orderId} as failed: ${e.message}", e)
                // State is kept unchanged apart from the error.
                viewModel._uiState.update { it.copy(isActionLoading = false, errorMessage = e.message) }
            }
    }
}
