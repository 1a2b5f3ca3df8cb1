// Stand-in for the Mapbox Maps Compose extension (not served): only the members the app calls.
// Nothing is drawn: the line is kept in the map's contents.
package com.mapbox.maps.extension.compose.annotation.generated

import androidx.compose.runtime.Composable
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapAnnotation

/** A line through [points], with its color (ARGB) and width. */
class PolylineAnnotationState(val points: List<Point>, val lineColorInt: Int?, val lineWidth: Double?)

@Composable
fun PolylineAnnotation(points: List<Point>, lineColorInt: Int? = null, lineWidth: Double? = null) {
    MapAnnotation(PolylineAnnotationState(points, lineColorInt, lineWidth))
}
