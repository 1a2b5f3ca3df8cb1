// Stand-in for the Mapbox Maps Compose extension (not served): only the members the app calls.
// Nothing is drawn or animated: a camera move takes effect at once.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

/**
 * The map's camera. easeTo and flyTo set the given center and zoom; an unset value keeps the
 * current one.
 */
class MapViewportState {
    var cameraState: CameraOptions? by mutableStateOf(null)
        private set

    fun easeTo(cameraOptions: CameraOptions) = moveTo(cameraOptions)

    fun flyTo(cameraOptions: CameraOptions) = moveTo(cameraOptions)

    private fun moveTo(options: CameraOptions) {
        val current = cameraState
        cameraState = CameraOptions.Builder().center(options.center ?: current?.center)
            .zoom(options.zoom ?: current?.zoom).build()
    }

    companion object {
        /** Saves the camera as [longitude, latitude, zoom] (zoom NaN when unset). */
        val Saver: Saver<MapViewportState, DoubleArray> = Saver(
            save = { state ->
                state.cameraState?.center?.let { doubleArrayOf(it.longitude(), it.latitude(), state.cameraState?.zoom ?: Double.NaN) }
            },
            restore = { saved ->
                MapViewportState().apply {
                    moveTo(CameraOptions.Builder().center(Point.fromLngLat(saved[0], saved[1]))
                        .zoom(saved[2].takeUnless { it.isNaN() }).build())
                }
            },
        )
    }
}
