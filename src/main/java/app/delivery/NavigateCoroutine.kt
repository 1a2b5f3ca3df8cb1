package app.delivery

import app.core.withContext
import delivery.LatLng
import delivery.RouteTracker
import kotlinx.coroutines.Dispatchers

internal suspend fun DeliveryViewModel.navigateCoroutine(routeTracker: RouteTracker, rawLoc: LatLng) {
    val progress = routeTracker.updateProgress(rawLoc)

    withContext(Dispatchers.Main) {
        updateDriverLocationContinuation(progress)
    }
}
