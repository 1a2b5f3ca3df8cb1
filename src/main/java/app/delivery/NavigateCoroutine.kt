/*
 * Advances the given tracker with a raw location, then passes the progress to
 * updateDriverLocationContinuation on the main thread.
 */
package app.delivery

import delivery.LatLng
import delivery.RouteTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeliveryViewModel.navigateCoroutine(routeTracker: RouteTracker, rawLoc: LatLng) {
    val progress = routeTracker.updateProgress(rawLoc)

    withContext(Dispatchers.Main) {
        updateDriverLocationContinuation(progress)
    }
}
