// Stand-in for the Mapbox Maps Compose extension (not served): only the members the app calls.
// Nothing is drawn: the map keeps its options, its camera and the annotations of its content.
package com.mapbox.maps.extension.compose

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

/** What a map holds: its init options, its camera and the annotations its content declares. */
class MapContents(val options: MapInitOptions, val viewport: MapViewportState) {
    val annotations = mutableStateListOf<Any>()
}

/** The map's node carries its [MapContents] under this semantics key, for tests to read. */
val MapContentsKey = SemanticsPropertyKey<MapContents>("MapboxMapContents")

internal val LocalMapContents = staticCompositionLocalOf<MapContents?> { null }

/**
 * The default camera state is kept with remember only, so it resets when the activity is
 * recreated; Mapbox's default, rememberMapViewportState, is saveable.
 */
@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    mapEvents: Any? = null,
    mapInitOptionsFactory: (Context) -> MapInitOptions = { MapInitOptions(it) },
    attributionSettings: Any? = null,
    compassSettings: Any? = null,
    gesturesSettings: Any? = null,
    locationComponentSettings: Any? = null,
    logoSettings: Any? = null,
    scaleBarSettings: Any? = null,
    mapViewportState: MapViewportState = remember { MapViewportState() },
    onMapClickListener: Any? = null,
    onMapLongClickListener: Any? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val context = LocalContext.current
    val map = remember(mapViewportState) { MapContents(mapInitOptionsFactory(context), mapViewportState) }
    Box(modifier.semantics { this[MapContentsKey] = map }) {
        CompositionLocalProvider(LocalMapContents provides map) { content?.invoke() }
    }
}

/** Keeps [annotation] in the enclosing map's contents while it is composed. */
@Composable
internal fun MapAnnotation(annotation: Any) {
    val map = LocalMapContents.current ?: return
    DisposableEffect(map, annotation) {
        map.annotations.add(annotation)
        onDispose { map.annotations.remove(annotation) }
    }
}
