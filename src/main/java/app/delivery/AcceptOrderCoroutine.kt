package app.delivery

import app.core.withContext
import app.delivery2.ActiveOrder
import delivery.DriverStatus
import delivery.OrderStatus
import delivery.RoutePhase
import delivery.RouteState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update

internal suspend fun DeliveryViewModel.acceptOrderCoroutine(orderId: String) {
    uiState.update { it.copy(isAcceptingOrder = true) }

    val driverId = routeCache.getAuthToken()
    if (driverId == null) {
        uiState.update { it.copy(isAcceptingOrder = false, error = "No hay sesión activa") }
        return
    }

    val loc = uiState.value.currentLocation
    val result = locationSource.acceptOrder(orderId, driverId, loc?.latitude, loc?.longitude)
    result.fold(
        onSuccess = { event ->
            analytics.trackOrderAccepted()
            val detail = uiState.value.detailCache[orderId]

            // Route setup is computed off the main thread.
            val (routeCalculator, progress) = withContext(Dispatchers.Default) {
                activateDeliveryComposableDefaults(event)
            }
            lastRoute = routeCalculator
            pendingLocation = null
            stateVersion = 0

            driftThresholdMeters = event.trackingConfig.thresholdMeters
            maxRetries = event.trackingConfig.maxRetries
            val eta = (event.route.durationSeconds / 60).let { if (it < 1) 1 else it }

            routeRepository.setTracking(true)

            uiState.update { prev ->
                val newAssigned = prev.assignedOrders.filter { it.orderId != orderId }
                val newActiveOrder = detail?.let {
                    ActiveOrder(
                        orderId = it.id,
                        clientName = it.clientName,
                        clientRating = it.clientRating,
                        paymentMethod = it.paymentMethod,
                        totalAmount = it.totalAmount,
                        deliveryAddress = it.deliveryAddress,
                        products = it.products,
                        orderStatus = OrderStatus.IN_TRANSIT,
                        trackingSessionId = event.trackingSessionId,
                    )
                } ?: prev.activeOrder

                prev.copy(
                    activeOrder = newActiveOrder,
                    assignedOrders = newAssigned,
                    selectedOrderId = null,
                    selectedOrderDetail = null,
                    detailCache = prev.detailCache - orderId,
                    routePreviewCache = prev.routePreviewCache - orderId,
                    driverStatus = DriverStatus.BUSY,
                    routeState = RouteState(
                        phase = RoutePhase.ACTIVE,
                        traveledPoints = progress?.traveledPoints ?: emptyList(),
                        remainingPoints = progress?.remainingPoints ?: routeCalculator.points,
                        etaMinutes = eta,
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
