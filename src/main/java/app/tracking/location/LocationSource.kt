package app.tracking.location

import geo.GeoLocation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The driver's location history: the tracking service records every GPS fix here, and [location]
 * holds the latest for the delivery view model, which follows the route from it.
 */
class LocationSource {
    private val latest = MutableStateFlow<GeoLocation?>(null)
    val location: StateFlow<GeoLocation?> = latest.asStateFlow()

    fun record(location: GeoLocation) {
        latest.value = location
    }
}
