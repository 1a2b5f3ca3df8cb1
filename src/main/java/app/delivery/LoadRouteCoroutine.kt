/*
 * Rebuilds route tracking when a route update arrives. It decodes the polyline into a new tracker
 * using the view model's current off-route limits and measures progress from the last known
 * location. That progress is null when no location is known. Everything is handed to
 * activateDeliveryContinuation on the main thread.
 */
package app.delivery

import app.core.PolylineCodec
import app.orders2.RouteUpdatedEvent
import delivery.LatLng
import delivery.RouteTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeliveryViewModel.loadRouteCoroutine(event: RouteUpdatedEvent) {
    val points = PolylineCodec.decode(event.encodedPolyline)
    val routeTracker = RouteTracker(
        points,
        offRouteThresholdMeters,
        offRouteLimit,
    )

    val currentLoc = uiState.value.currentLocation
    val progress = currentLoc?.let {
        routeTracker.updateProgress(LatLng(it.latitude, it.longitude))
    }

    val eta = (event.durationSeconds / 60).let { if (it < 1) 1 else it }

    withContext(Dispatchers.Main) {
        activateDeliveryContinuation(
            event = event,
            progress = progress,
            points = points,
            eta = eta,
            routeTracker = routeTracker,
        )
    }
}
