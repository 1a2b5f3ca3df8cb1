/*
 * copy rebuilds a DeliveryActiveServiceUiState by passing every field to its constructor, each
 * defaulting to the current value, so a caller names only what changes, as in it.copy(error =
 * msg). The constructor arguments are positional and must follow the constructor's parameter
 * order. Neighbours of one type, such as the Boolean flags or the String ids, would still compile
 * if swapped.
 */
package app.delivery2

import app.orders2.OrderSummary
import delivery.AssignedOrder
import delivery.CachedRoutePreview
import delivery.DriverStatus
import delivery.OrderStatus
import delivery.RouteState
import geo.GeoLocation

// The named-argument forms in which the Kotlin jobs build the two Java state classes.

fun DeliveryActiveServiceUiState.copy(
    activeOrder: ActiveOrder? = this.activeOrder,
    assignedOrders: List<OrderSummary> = this.assignedOrders,
    currentLocation: GeoLocation? = this.currentLocation,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
    selectedOrderId: String? = this.selectedOrderId,
    previewOrderId: String? = this.previewOrderId,
    isLoadingDetail: Boolean = this.isLoadingDetail,
    detailCache: Map<String, AssignedOrder> = this.detailCache,
    isAcceptingOrder: Boolean = this.isAcceptingOrder,
    isLoadingPreview: Boolean = this.isLoadingPreview,
    routePreviewCache: Map<String, CachedRoutePreview> = this.routePreviewCache,
    isActiveOrderActionLoading: Boolean = this.isActiveOrderActionLoading,
    driverStatus: DriverStatus = this.driverStatus,
    isUpdatingStatus: Boolean = this.isUpdatingStatus,
    offlineBlockedReason: String? = this.offlineBlockedReason,
    routeState: RouteState = this.routeState,
    selectedSalesOptionsValues: Map<String, String> = this.selectedSalesOptionsValues,
) = DeliveryActiveServiceUiState(activeOrder, assignedOrders, currentLocation, isLoading, error, selectedOrderId, previewOrderId,
    isLoadingDetail, detailCache, isAcceptingOrder, isLoadingPreview, routePreviewCache, isActiveOrderActionLoading, driverStatus,
    isUpdatingStatus, offlineBlockedReason, routeState, selectedSalesOptionsValues)

/**
 * Named like the class so that calls read as a constructor. It reorders the arguments into the
 * Java constructor's order, rating and status first and products last. Several of its parameters
 * are Strings, so a wrong order would still compile.
 */
fun ActiveOrder(id: String, clientName: String, clientRating: Float, paymentMethod: String, totalAmount: String, deliveryAddress: String,
    products: List<*>, orderStatus: OrderStatus, trackingSessionId: String) =
    ActiveOrder(clientRating, orderStatus, id, clientName, paymentMethod, totalAmount, deliveryAddress, trackingSessionId, products)
