/*
 * Marks an order as arrived on the server and mirrors that in the UI state. It sets the
 * action-loading flag, reads the access token, sends the pending location if one is held, and on
 * success rebuilds the active order with status ARRIVED. Every exit path clears the loading flag,
 * and a failure stores the exception message in error.
 */
package app.delivery

import android.util.Log
import app.delivery2.copy
import app.delivery2.ActiveOrder
import delivery.OrderStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ArriveAtOrderJob(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the first suspending call so the UI shows progress while the token lookup and
        // network request run.
        viewModel.uiState.update { it.copy(isActiveOrderActionLoading = true) }

        val token = viewModel.tokenProvider.accessToken()
        if (token == null) {
            viewModel.uiState.update { it.copy(isActiveOrderActionLoading = false, error = "No hay sesión activa") }
            return
        }

        // The location is optional: with no pending location, both coordinates are sent as null.
        val location = viewModel.pendingLocation
        val latitude = location?.latitude
        val longitude = location?.longitude

        viewModel.ordersApi.markArrived(orderId, token, latitude, longitude)
            .onSuccess {
                viewModel.uiState.update { state ->
                    val currentActiveOrder = state.activeOrder
                    // The order to rebuild is read from the state inside update, not looked up by
                    // the job's orderId; with no active order the state keeps null.
                    val updatedActiveOrder = if (currentActiveOrder != null) {
                        // Every field is copied except orderStatus, and id is taken from the
                        // current order's orderId.
                        ActiveOrder(
                            id = currentActiveOrder.orderId,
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
                        isActiveOrderActionLoading = false,
                        activeOrder = updatedActiveOrder
                    )
                }
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to arrived at order ${orderId}: ${e.message}", e)
                viewModel.uiState.update { it.copy(isActiveOrderActionLoading = false, error = e.message) }
            }
    }
}
