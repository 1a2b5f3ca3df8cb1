/*
 * Gets an access token, stopping with the no-session error when none exists, then sends the
 * rejection with the last known driver position. On success the order leaves assignedOrders. A
 * failure is logged and its message becomes the error, with the list unchanged.
 */
package app.delivery

import android.util.Log
import app.delivery2.copy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Rejects an assigned order with a reason and detail; on success it leaves the list and the selection. */
internal class SubmitReportJob(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
    private val reason: String,
    private val detail: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = viewModel.tokenProvider.accessToken()
            ?: return viewModel.uiState.update { it.copy(error = "No hay sesión activa") }
        // Written by RouteFlowObserver; before the first fix, both coordinates go as null.
        val location = viewModel.pendingLocation
        viewModel.ordersApi.rejectOrder(location?.latitude, location?.longitude, orderId, token, reason, detail)
            .onSuccess {
                // takeIf clears selectedOrderId and previewOrderId only where they name this
                // order; a different selection stays.
                viewModel.uiState.update {
                    it.copy(
                        assignedOrders = it.assignedOrders.filter { order -> order.orderId != orderId },
                        selectedOrderId = it.selectedOrderId.takeIf { id -> id != orderId },
                        previewOrderId = it.previewOrderId.takeIf { id -> id != orderId },
                    )
                }
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to reject order $orderId: ${e.message}", e)
                viewModel.uiState.update { it.copy(error = e.message) }
            }
    }
}
