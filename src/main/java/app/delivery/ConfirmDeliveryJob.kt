package app.delivery

import android.util.Log
import delivery.DeliveryPayload
import delivery.DriverStatus
import delivery.RouteState
import delivery.SelectedSalesOption
import kotlinx.coroutines.flow.update

/**
 * Confirms delivery of orderId with the chosen sales options. On success it clears all route and
 * preview state for the next order.
 */
internal class ConfirmDeliveryJob(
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

        val ubicacion = viewModel._uiState.value.pendingLocation
        // The payload is null unless some product has sales options. Products without options are
        // then dropped by mapNotNull.
        val activeOrder = viewModel._uiState.value.activeOrder

        // Recolectar las selecciones configuradas en la experiencia interactiva unificada
        val furnitureData = if (activeOrder != null && activeOrder.products.isNotEmpty() && activeOrder.products.any {it.salesOptions.isNotEmpty()}) {
            // Keys are "<productId>_<orderItemOptionId>", e.g. "p1_7". A selection made in the UI
            // overrides the option's own selectedValue.
            val uiLocks = viewModel._uiState.value.selectedSalesOptionsValues
            activeOrder.products.mapNotNull { product ->
                if (product.salesOptions.isNotEmpty()) {
                    val piece = product.salesOptions.map { brand ->
                        val key = "${product.id}_${brand.orderItemOptionId}"
                        val adjustified = uiLocks[key] ?: brand.selectedValue

                        SelectedSalesOption(
                            orderItemOptionId = brand.orderItemOptionId,
                            defaultValue = brand.defaultValue,
                            selectedValue = adjustified,
                            affectsInventory = brand.affectsInventory,
                            affectsPrice = brand.affectsPrice,
                            priceDelta = brand.priceDelta,
                            relatedProductVariantId = brand.relatedProductVariantId,
                        )
                    }
                    // unitPrice is text, and unparsable values count as 0.0. For example, "12.50"
                    // with quantity 3 gives totalProduct 37.5.
                    DeliveryPayload(
                        productId = product.id ?: "",
                        quantity = product.quantity,
                        unitPrice = product.unitPrice.toDoubleOrNull() ?: 0.0,
                        totalProduct = (product.unitPrice.toDoubleOrNull() ?: 0.0) * product.quantity,
                        salesOptions = piece,
                    )
                } else null
            }
        } else null

        val latitude = ubicacion?.latitude
        val longitude = ubicacion?.longitude

        viewModel.locationSource.confirmDelivery(orderId, sessionId, latitude, longitude, furnitureData)
            .onSuccess {
                // Limpiar el estado local una vez confirmada la entrega
                viewModel.lastRoute = null
                // Local route data is reset only after the server accepts, so a failed confirm
                // leaves the order in progress.
                viewModel.pendingLocation = null
                viewModel.stateVersion = 0

                viewModel.deliveryTracker.setActive(false)

                // Previews for every order are dropped, not only this one.
                viewModel._uiState.update {
                    it.copy(
                        isActionLoading = false,
                        activeOrder = null,
                        driverStatus = DriverStatus.AVAILABLE,
                        routePreviewCache = emptyMap(),
                        routeState = RouteState(),
                    )
                }
                // Analytics fire only after the state shows the delivery as done.
                viewModel.analytics.onDeliveryConfirmed()
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to confirm delivery ${orderId}: ${e.message}", e)
                // The active order and cached previews stay as they were, so the action can be
                // retried.
                viewModel._uiState.update { it.copy(isActionLoading = false, errorMessage = e.message) }
            }
    }
}
