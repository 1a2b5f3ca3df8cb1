/*
 * Collects the ack manager's events for as long as the coroutine runs and folds each one into
 * uiState through update. A NewOrder whose id is already listed leaves the state unchanged, so an
 * event delivered twice adds the order once. A RouteUpdated loads only for the active order and
 * only with a version above routeVersion. At routeVersion 3, an event of version 3 is skipped and
 * one of version 4 loads.
 */
package app.delivery

import app.delivery2.copy
import app.orders2.NewOrder
import app.orders2.OrderCancelled
import app.orders2.OrderSummary
import app.orders2.RouteUpdated
import delivery.DriverStatus
import delivery.RouteState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Applies the order events (WebSocket or push): a new order joins the list, a cancelled one leaves
 * it or ends the active delivery, and a newer version of the active order's route replaces it.
 */
internal class OrderFlowObserver(
    private val viewModel: DeliveryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderAckManager.eventSender.collect { event ->
            when (event) {
                is NewOrder -> viewModel.uiState.update { state ->
                    if (state.assignedOrders.any { it.orderId == event.orderId }) state
                    else state.copy(assignedOrders = state.assignedOrders + OrderSummary(event.orderId, event.orderCode, event.clientName,
                        event.distance, event.destAddress, event.deliverySource, event.encodedPolyline, event.destLat, event.destLng))
                }
                is OrderCancelled -> {
                    // Computed once, outside update, which may run its lambda again, so the route
                    // reset and the state branch act on the same answer.
                    val active = viewModel.uiState.value.activeOrder?.orderId == event.orderId
                    // Clearing activeRoute stops RouteFlowObserver from sending later fixes into
                    // navigation.
                    if (active) viewModel.activeRoute = null
                    viewModel.uiState.update { state ->
                        if (!active) state.copy(assignedOrders = state.assignedOrders.filter { it.orderId != event.orderId })
                        else state.copy(activeOrder = null, driverStatus = DriverStatus.AVAILABLE,
                            routeState = RouteState(null, null, null, null, null, 31), error = event.reason)
                    }
                }
                is RouteUpdated -> if (viewModel.uiState.value.activeOrder?.orderId == event.event.orderId &&
                    event.event.version > viewModel.routeVersion) viewModel.loadRouteCoroutine(event.event)
            }
        }
    }
}
