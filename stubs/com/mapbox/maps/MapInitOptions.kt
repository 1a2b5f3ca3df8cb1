// Stand-in for the Mapbox SDK (not served): only the members the app calls. Nothing is drawn.
package com.mapbox.maps

import android.content.Context

/**
 * The options a map is created with; the stand-in only keeps them.
 */
class MapInitOptions @JvmOverloads constructor(
    val context: Context,
    val mapOptions: Any? = null,
    val plugins: List<Any>? = null,
    val cameraOptions: CameraOptions? = null,
    val textureView: Boolean = false,
    val styleUri: String? = null,
)
