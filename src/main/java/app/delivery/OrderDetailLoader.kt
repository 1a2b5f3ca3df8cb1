/*
 * Runs as a coroutine body that raises isLoadingDetail, gets an access token, fetches the order's
 * detail and adds it to detailCache keyed by orderId. Success, request failure and the no-token
 * exit each clear the flag. A failure is logged and its message becomes the error.
 */
package app.delivery

import android.util.Log
import app.delivery2.copy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the detail of a selected order into the detail cache, for its offer sheet. */
internal class OrderDetailLoader(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoadingDetail = true) }
        // With no token, the elvis returns from invoke before any request is made.
        val token = viewModel.tokenProvider.accessToken()
            ?: return viewModel.uiState.update { it.copy(isLoadingDetail = false, error = "No hay sesión activa") }
        viewModel.ordersApi.fetchOrderDetail(orderId, token)
            .onSuccess { detail -> viewModel.uiState.update { it.copy(isLoadingDetail = false, detailCache = it.detailCache + (orderId to detail)) } }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to load order $orderId: ${e.message}", e)
                viewModel.uiState.update { it.copy(isLoadingDetail = false, error = e.message) }
            }
    }
}
