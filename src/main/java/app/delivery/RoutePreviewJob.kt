/*
 * Fetches a route preview from the given position to an order, caches it per order and starts a
 * route refresh. It raises isLoadingPreview and needs an access token. On success it stores a
 * CachedRoutePreview keyed by orderId, then launches RouteRefreshJob. A failure or a missing
 * session only clears the loading flag and sets no error.
 */
package app.delivery

import android.util.Log
import app.delivery2.copy
import androidx.lifecycle.viewModelScope
import delivery.CachedRoutePreview
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RoutePreviewJob(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
    private val latitude: Double,
    private val longitude: Double,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoadingPreview = true) }

        val token = viewModel.tokenProvider.accessToken()
        // Without a session the loading flag must be cleared here, or isLoadingPreview would stay
        // true.
        if (token == null) {
            viewModel.uiState.update { it.copy(isLoadingPreview = false) }
            return
        }

        // Obtener la vista previa de la ruta
        viewModel.ordersApi.fetchRoutePreview(orderId, token, latitude, longitude)
            .onSuccess { route ->
                // Cachear la vista previa antes de desactivar el estado de carga
                val cachedPreview = CachedRoutePreview(
                    latitude,
                    longitude,
                    route.encodedPolyline,
                    route.distanceMeters,
                    route.durationSeconds,
                    route.etaAt,
                )

                viewModel.uiState.update {
                    // Adding the pair to the map replaces any earlier preview cached for the same
                    // orderId.
                    it.copy(
                        isLoadingPreview = false,
                        routePreviewCache = it.routePreviewCache + (orderId to cachedPreview)
                    )
                }

                // Launched in viewModelScope on Dispatchers.Default rather than in the passed
                // scope, so the refresh runs independently of this job, using the polyline and
                // duration from this response.
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    RouteRefreshJob(route.encodedPolyline, route.durationSeconds, viewModel).run()
                }
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to fetch route preview for ${orderId}: ${e.message}", e)
                viewModel.uiState.update { it.copy(isLoadingPreview = false) }
            }
    }
}
