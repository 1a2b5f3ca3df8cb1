/*
 * Each invoke builds a new MapViewportState with default settings; the caller that saves the state
 * decides when one is made.
 */
package app.delivery.ui;

import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState;

import kotlin.jvm.functions.Function0;

/**
 * The initial value of the map's saved viewport: a camera with no position yet (the first fix
 * sets it).
 */
public final class ViewportStateSaver implements Function0<MapViewportState> {
    public final int kind;

    public ViewportStateSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public final MapViewportState invoke() {
        return new MapViewportState();
    }
}
