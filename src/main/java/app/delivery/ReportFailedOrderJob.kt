/*
 * Reports an order as failed with a reason and notes. On success it clears the active order and
 * route state the same way ConfirmDeliveryJob does. It sets the action-loading flag, needs an
 * access token, and sends the pending location if one is held. Every path clears the loading flag,
 * a failure stores the exception message in error, and no analytics event is sent.
 */
package app.delivery

import android.util.Log
import app.delivery2.copy
import delivery.DriverStatus
import delivery.RouteState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ReportFailedOrderJob(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
    private val reason: String,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isActiveOrderActionLoading = true) }

        val token = viewModel.tokenProvider.accessToken()
        if (token == null) {
            viewModel.uiState.update { it.copy(isActiveOrderActionLoading = false, error = "No hay sesión activa") }
            return
        }

        val location = viewModel.pendingLocation
        val latitude = location?.latitude
        val longitude = location?.longitude

        // In this call the coordinates come first, ahead of the order id and token.
        viewModel.ordersApi.reportFailedDelivery(latitude, longitude, orderId, token, reason, notes)
            .onSuccess {
                // The route, location and version are reset before uiState changes, so the UI sees
                // no active order only after route data is already dropped.
                viewModel.activeRoute = null
                viewModel.pendingLocation = null
                viewModel.routeVersion = 0

                viewModel.trackingManager.setActive(false)

                viewModel.uiState.update {
                    it.copy(
                        isActiveOrderActionLoading = false,
                        activeOrder = null,
                        driverStatus = DriverStatus.AVAILABLE,
                        routePreviewCache = emptyMap(),
                        routeState = RouteState(null, null, null, null, null, 31),
                    )
                }
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to report order ${orderId} as failed: ${e.message}", e)
                viewModel.uiState.update { it.copy(isActiveOrderActionLoading = false, error = e.message) }
            }
    }
}
