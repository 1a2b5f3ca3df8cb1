/*
 * Accepts an order for the driver and, once the server agrees, switches the screen from the
 * assigned list to active delivery with live route tracking. It sends the access token and the
 * last known location, then builds the route tracker off the main thread. The view model's
 * uiState, route fields and tracking manager are all updated from here. The wrapper class lets the
 * screen launch the suspend extension as a job, and every exit clears isAcceptingOrder.
 */
package app.delivery

import app.delivery2.ActiveOrder
import app.delivery2.copy
import delivery.DriverStatus
import delivery.OrderStatus
import delivery.RoutePhase
import delivery.RouteState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The accept button's job ("Ir a Entregar"), as the screen launches it. */
internal class AcceptOrderCoroutine(private val viewModel: DeliveryViewModel, private val orderId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.acceptOrderCoroutine(orderId)
}

internal suspend fun DeliveryViewModel.acceptOrderCoroutine(orderId: String) {
    // Set first so the UI shows the pending request while the token lookup and network call
    // suspend.
    uiState.update { it.copy(isAcceptingOrder = true) }

    val token = tokenProvider.accessToken()
    // With no session nothing is sent: the flag drops and the message becomes the visible error.
    if (token == null) {
        uiState.update { it.copy(isAcceptingOrder = false, error = "No hay sesión activa") }
        return
    }

    val loc = uiState.value.currentLocation
    val result = ordersApi.acceptOrder(orderId, token, loc?.latitude, loc?.longitude)
    // On success the cached detail is read now, because the state update below removes this order
    // from detailCache.
    result.fold(
        onSuccess = { accepted ->
            analytics.trackOrderAccepted()
            val detail = uiState.value.detailCache[orderId]

            // Route setup is computed off the main thread.
            val (routeTracker, progress) = withContext(Dispatchers.Default) {
                // The tracker replaces activeRoute, pendingLocation is cleared and routeVersion
                // restarts at 0, and the off-route limits come from the server's tracking config.
                // The ETA is the duration in minutes with a floor of 1, so a 30-second route shows
                // 1.
                loadRouteContinuation(accepted)
            }
            activeRoute = routeTracker
            pendingLocation = null
            routeVersion = 0

            offRouteThresholdMeters = accepted.trackingConfig.rerouteDeviationMeters
            offRouteLimit = accepted.trackingConfig.rerouteConsecutiveViolations
            val eta = (accepted.route.durationSeconds / 60).let { if (it < 1) 1 else it }

            trackingManager.setActive(true)

            uiState.update { prev ->
                val newAssigned = prev.assignedOrders.filter { it.orderId != orderId }
                // With no cached detail the previous activeOrder is kept, yet the order still
                // leaves the assigned list and the driver becomes BUSY.
                val newActiveOrder = detail?.let {
                    ActiveOrder(
                        id = it.id,
                        clientName = it.clientName,
                        clientRating = it.clientRating,
                        paymentMethod = it.paymentMethod,
                        totalAmount = it.totalAmount,
                        deliveryAddress = it.deliveryAddress,
                        products = it.products,
                        orderStatus = OrderStatus.IN_TRANSIT,
                        trackingSessionId = accepted.trackingSessionId,
                    )
                } ?: prev.activeOrder

                // Remaining points fall back to the whole route when there is no progress, as when
                // no location was known.
                prev.copy(
                    activeOrder = newActiveOrder,
                    assignedOrders = newAssigned,
                    selectedOrderId = null,
                    detailCache = prev.detailCache - orderId,
                    routePreviewCache = prev.routePreviewCache - orderId,
                    driverStatus = DriverStatus.BUSY,
                    routeState = RouteState(
                        RoutePhase.ACTIVE,
                        null,
                        progress?.traveledPoints ?: emptyList<Any>(),
                        progress?.remainingPoints ?: routeTracker.points,
                        eta,
                        2,
                    ),
                    isAcceptingOrder = false,
                )
            }
        },
        onFailure = { error ->
            android.util.Log.e("DeliveryViewModel", "Failed to accept order $orderId: ${error.message}", error)
            uiState.update { it.copy(isAcceptingOrder = false, error = error.message) }
        },
    )
}
