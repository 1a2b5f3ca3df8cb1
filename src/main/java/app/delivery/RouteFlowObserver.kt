/*
 * Collects the non-null fixes. Each fix becomes pendingLocation, which SubmitReportJob sends with
 * a rejection, and updates currentLocation. While activeRoute is set, each fix also advances
 * navigation along it.
 */
package app.delivery

import app.delivery2.copy
import delivery.LatLng
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

/** Follows the driver's GPS fixes: the current location and, with a route active, the progress along it. */
internal class RouteFlowObserver(
    private val viewModel: DeliveryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locationHistory.location.filterNotNull().collect { fix ->
            val position = LatLng(fix.latitude, fix.longitude)
            viewModel.pendingLocation = position
            viewModel.uiState.update { it.copy(currentLocation = fix) }
            // activeRoute is null after the active order is cancelled, so fixes then update only
            // the location.
            viewModel.activeRoute?.let { viewModel.navigateCoroutine(it, position) }
        }
    }
}
