package app.delivery

import android.util.Log
import androidx.lifecycle.viewModelScope
import delivery.CachedRoutePreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fetches a route preview for orderId from the given origin, caches it in UI state, then starts a
 * route refresh from the returned polyline.
 */
internal class RoutePreviewJob(
    private val viewModel: DeliveryViewModel,
    private val orderId: String,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend fun run() {
        viewModel._uiState.update { it.copy(isPreviewingRoute = true) }

        val sessionId = viewModel.routeCache.currentSessionId()
        // Without a session the loading flag must be cleared here, or isPreviewingRoute would stay
        // true.
        if (sessionId == null) {
            viewModel._uiState.update { it.copy(isPreviewingRoute = false) }
            return
        }

        // Obtener la vista previa de la ruta
        viewModel.locationSource.fetchRoutePreview(orderId, sessionId, latitude, longitude)
            .onSuccess { timestamp ->
                // Cachear la vista previa antes de desactivar el estado de carga
                val cachedPreview = CachedRoutePreview(
                    originLatitude = latitude,
                    originLongitude = longitude,
                    overviewPolyline = timestamp.encodedPolyline,
                    distanceMeters = timestamp.distanceMeters,
                    durationSeconds = timestamp.durationSeconds,
                    etaAt = timestamp.etaAt,
                )

                // Adding to the map replaces any earlier preview cached for the same orderId.
                viewModel._uiState.update {
                    it.copy(
                        isPreviewingRoute = false,
                        routePreviewCache = it.routePreviewCache + (orderId to cachedPreview)
                    )
                }

                // Launched rather than awaited, so run() returns before the refresh finishes.
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    RouteRefreshJob(timestamp.encodedPolyline, timestamp.durationSeconds, viewModel).run()
                }
            }
            .onFailure { e ->
                Log.e("DeliveryViewModel", "Failed to fetch route preview for ${orderId}: ${e.message}", e)
                // Failure only clears the flag and sets no errorMessage.
                viewModel._uiState.update { it.copy(isPreviewingRoute = false) }
            }
    }
}
