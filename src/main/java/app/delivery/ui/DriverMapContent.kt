/*
 * DriverMapContent is an effect body run with a fix; without one it returns. Otherwise the
 * marker's animated coordinates tween to the fix over one second, and outside PREVIEW the camera
 * eases to it. RecenterCameraClick flies the camera to the same framing, which cameraOn builds for
 * both: centred on the fix at FOLLOW_ZOOM.
 */
package app.delivery.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import delivery.RoutePhase
import delivery.RouteState
import geo.GeoLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Zoom of the camera that follows the driver. */
const val FOLLOW_ZOOM = 15.0

/**
 * The map's reaction to a new fix: the marker glides to it, and the camera follows it except while
 * a route preview is shown.
 */
class DriverMapContent(
    private val location: GeoLocation?,
    private val mapScope: CoroutineScope,
    private val routeState: RouteState,
    private val viewport: MapViewportState,
    private val targetLat: Animatable<Float, AnimationVector1D>,
    private val targetLng: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fix = location ?: return
        // Both tweens launch in mapScope, so latitude and longitude move together rather than one
        // after the other. invoke goes on to the camera without waiting for them.
        mapScope.launch { targetLat.animateTo(fix.latitude.toFloat(), tween(1000)) }
        mapScope.launch { targetLng.animateTo(fix.longitude.toFloat(), tween(1000)) }
        if (routeState.phase != RoutePhase.PREVIEW) viewport.easeTo(cameraOn(fix))
    }
}

/** The recenter button: flies the camera back to the driver's fix. */
class RecenterCameraClick(
    private val scope: CoroutineScope,
    private val viewport: MapViewportState,
    private val location: GeoLocation,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Launched so the click returns at once while the camera flies.
        scope.launch { viewport.flyTo(cameraOn(location)) }
    }
}

/**
 * Point.fromLngLat takes longitude first.
 */
private fun cameraOn(fix: GeoLocation): CameraOptions =
    CameraOptions.Builder().center(Point.fromLngLat(fix.longitude, fix.latitude)).zoom(FOLLOW_ZOOM).build()

/** Fixed pieces of the driver map. */
object MapScreenComposables {
    /** Icon of the recenter button. */
    @JvmField
    val fabContent: @Composable () -> Unit = { Icon(Icons.Filled.LocationOn, contentDescription = "Centrar mapa") }
}
