/*
 * Confirms delivery of an order, optionally with the sales options chosen for its products, and on
 * success resets the driver's route state. After the token check it reads the pending location and
 * the active order, builds DeliveryPayload entries for products that have options, and calls
 * confirmDelivery. On success it clears the view model's route fields, deactivates tracking,
 * empties the active order and route caches, marks the driver AVAILABLE and notifies analytics. On
 * failure only the loading flag is cleared and the message is stored.
 */
package app.delivery

import android.util.Log
import app.delivery2.copy
import delivery.DeliveryPayload
import delivery.DriverStatus
import delivery.RouteState
import delivery.SelectedSalesOption
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ConfirmDeliveryJob(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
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
        // Read once from uiState.value. The payload below is null unless there is an active order
        // and at least one of its products carries sales options.
        val activeOrder = viewModel.uiState.value.activeOrder

        // Recolectar las selecciones configuradas en la experiencia interactiva unificada
        val payload = if (activeOrder != null && activeOrder.products.isNotEmpty() && activeOrder.products.any {it.salesOptions.isNotEmpty()}) {
            // User choices keyed per product option; when a key is absent, the option's own
            // selectedValue is sent.
            val selectedValues = viewModel.uiState.value.selectedSalesOptionsValues
            // mapNotNull drops products without sales options, so only products that have options
            // appear in the payload.
            activeOrder.products.mapNotNull { product ->
                if (product.salesOptions.isNotEmpty()) {
                    val options = product.salesOptions.map { option ->
                        val key = "${product.id ?: ""}_${option.orderItemOptionId}"
                        // Keys have the form productId_orderItemOptionId, with an empty id part
                        // when product.id is null; for example, product "p1" with option 7 looks
                        // up "p1_7".
                        val chosenValue = selectedValues[key] ?: option.selectedValue

                        SelectedSalesOption(
                            orderItemOptionId = option.orderItemOptionId,
                            defaultValue = option.defaultValue,
                            selectedValue = chosenValue,
                            affectsInventory = option.affectsInventory,
                            affectsPrice = option.affectsPrice,
                            priceDelta = option.priceDelta,
                            relatedProductVariantId = option.relatedProductVariantId,
                        )
                    }
                    // The unit price is parsed from a string, and an unparsable price becomes 0.0.
                    // The line total is price times quantity: "2.50" with quantity 3 gives 7.5.
                    DeliveryPayload(
                        product.id ?: "",
                        product.quantity,
                        product.unitPrice.toDoubleOrNull() ?: 0.0,
                        (product.unitPrice.toDoubleOrNull() ?: 0.0) * product.quantity,
                        options,
                    )
                } else null
            }
        } else null

        val latitude = location?.latitude
        val longitude = location?.longitude

        viewModel.ordersApi.confirmDelivery(orderId, token, latitude, longitude, payload)
            .onSuccess {
                // Limpiar el estado local una vez confirmada la entrega
                viewModel.activeRoute = null
                viewModel.pendingLocation = null
                // The route version restarts at 0 together with the cleared route and location.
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
                // Analytics is notified only on success, after the state update.
                viewModel.analytics.onDeliveryConfirmed()
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to confirm delivery ${orderId}: ${e.message}", e)
                viewModel.uiState.update { it.copy(isActiveOrderActionLoading = false, error = e.message) }
            }
    }
}
