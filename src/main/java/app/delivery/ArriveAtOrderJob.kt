package app.delivery

import android.util.Log
import app.delivery2.ActiveOrder
import delivery.OrderStatus
import kotlinx.coroutines.flow.update

/**
 * Tells the server the driver has arrived at orderId and, on success, moves the active order to
 * ARRIVED.
 */
internal class ArriveAtOrderJob(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
) {
    suspend fun run() {
        viewModel._uiState.update { it.copy(isActionLoading = true) }

        val sessionId = viewModel.routeCache.currentSessionId()
        if (sessionId == null) {
            viewModel._uiState.update { it.copy(isActionLoading = false, errorMessage = "No hay sesión activa") }
            return
        }

        // With no pending location, null coordinates are sent.
        val ubicacion = viewModel._uiState.value.pendingLocation
        val latitude = ubicacion?.latitude
        val longitude = ubicacion?.longitude

        viewModel.locationSource.markArrived(orderId, sessionId, latitude, longitude)
            .onSuccess {
                // Rebuilt from the state inside update, so fields changed while the call was
                // running are kept. Only orderStatus changes, and it changes whatever the active
                // order's id is.
                viewModel._uiState.update { state ->
                    val currentActiveOrder = state.activeOrder
                    // With no active order, the state stays null.
                    val updatedActiveOrder = if (currentActiveOrder != null) {
                        ActiveOrder(
                            id = currentActiveOrder.id,
                            clientName = currentActiveOrder.clientName,
                            orderStatus = OrderStatus.ARRIVED,
                            paymentMethod = currentActiveOrder.paymentMethod,
                            totalAmount = currentActiveOrder.totalAmount,
                            deliveryAddress = currentActiveOrder.deliveryAddress,
                            products = currentActiveOrder.products,
                            clientRating = currentActiveOrder.clientRating,
                            trackingSessionId = currentActiveOrder.trackingSessionId,
                        )
                    } else null

                    state.copy(
                        isActionLoading = false,
                        activeOrder = updatedActiveOrder
                    )
                }
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to arrived at order ${orderId}: ${e.message}", e)
                // The active order is left untouched on failure.
                viewModel._uiState.update { it.copy(isActionLoading = false, errorMessage = e.message) }
            }
    }
}
