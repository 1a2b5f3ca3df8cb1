/*
 * Loads the driver's assigned orders and splits them into one active order and a summary list.
 * After a token check it fetches the orders. The first in-progress order becomes the ActiveOrder,
 * non-in-progress orders become OrderSummary rows, and all orders go into detailCache keyed by id.
 * It then starts location tracking, reports the driver as AVAILABLE when the list is empty, and
 * writes everything to uiState with a status derived from the active order.
 */
package app.delivery

import android.util.Log
import app.delivery2.copy
import app.delivery2.ActiveOrder
import app.orders2.OrderSummary
import delivery.DriverStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LoadOrdersJob(
    private val viewModel: DeliveryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true) }

        val token = viewModel.tokenProvider.accessToken()
        if (token == null) {
            viewModel.uiState.update { it.copy(isLoading = false, error = "No hay sesión activa") }
            return
        }

        // getOrElse returns from invoke on failure, so tracking is not started and the existing
        // lists stay unchanged.
        val orders = viewModel.ordersApi.fetchAssignedOrders(token).getOrElse { e ->
            Log.e("DeliveryViewModel", "Failed to load orders: ${e.message}", e)
            viewModel.uiState.update {
                it.copy(isLoading = false, error = e.message)
            }
            return
        }

        // With duplicate ids, associateBy keeps the last order for each id.
        val ordersById = orders.associateBy { it.id }

        // El primer pedido en curso pasa a ser el pedido activo
        val activeAssignedOrder = orders.firstOrNull { order -> order.status.isInProgress() }
        // Every in-progress order is left out here, so any after the first appears only in
        // detailCache.
        val ordersWithoutActive = orders.filter { order ->
            !order.status.isInProgress()
        }.map { order ->
            OrderSummary(
                order.id,
                order.id,
                order.clientName,
                order.distance,
                order.deliveryAddress,
            )
        }

        val activeOrder = if (activeAssignedOrder != null) {
            // trackingSessionId is set to an empty string rather than taken from the fetched
            // order.
            ActiveOrder(
                id = activeAssignedOrder.id,
                clientName = activeAssignedOrder.clientName,
                orderStatus = activeAssignedOrder.status,
                paymentMethod = activeAssignedOrder.paymentMethod,
                totalAmount = activeAssignedOrder.totalAmount,
                deliveryAddress = activeAssignedOrder.deliveryAddress,
                products = activeAssignedOrder.products,
                clientRating = activeAssignedOrder.clientRating,
                trackingSessionId = "",
            )
        } else null

        // Tracking is activated and started on every successful load, even when no orders came
        // back.
        viewModel.trackingManager.setActive(true)
        viewModel.trackingManager.start()
        viewModel.startTracking()

        if (orders.isEmpty()) {
            // The driver id comes from the token provider's prefs; without it, the status update
            // is skipped.
            val driverId = viewModel.tokenProvider.prefs.getString("driver_id", null)
            if (driverId != null) {
                // Sin pedidos asignados: marcar al repartidor como disponible
                viewModel.ordersApi.updateDriverStatus(driverId, DriverStatus.AVAILABLE, token, null, null)
            }
        }

        // activeOrder falls back to the current one when this fetch found no in-progress order, so
        // a reload does not clear an existing active order.
        viewModel.uiState.update {
            it.copy(
                assignedOrders = ordersWithoutActive,
                detailCache = ordersById,
                activeOrder = activeOrder ?: it.activeOrder,
                isLoading = false,
                driverStatus = when {
                    // The status depends on this fetch alone: BUSY when an in-progress order was
                    // found, otherwise AVAILABLE whether or not summaries remain.
                    activeOrder != null -> DriverStatus.BUSY
                    ordersWithoutActive.isEmpty() -> DriverStatus.AVAILABLE
                    else -> DriverStatus.AVAILABLE
                }
            )
        }
    }
}
