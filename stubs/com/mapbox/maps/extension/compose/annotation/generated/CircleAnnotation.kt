// Stand-in for the Mapbox Maps Compose extension (not served): only the members the app calls.
// Nothing is drawn: the circle is kept in the map's contents.
package com.mapbox.maps.extension.compose.annotation.generated

import androidx.compose.runtime.Composable
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapAnnotation

/** A circle at [point], with its radius, color (ARGB) and opacity. */
class CircleAnnotationState(val point: Point, val circleRadius: Double?, val circleColorInt: Int?, val circleOpacity: Double?)

@Composable
fun CircleAnnotation(point: Point, circleRadius: Double? = null, circleColorInt: Int? = null, circleOpacity: Double? = null) {
    MapAnnotation(CircleAnnotationState(point, circleRadius, circleColorInt, circleOpacity))
}
