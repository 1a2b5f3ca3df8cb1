/*
 * Renders the map annotations in one composable call from the values it was built with. Colors are
 * converted with toArgb to the int form the annotations take. The pulse States and the animated
 * coordinates are read inside invoke, so their changes make it run again with new radii, alphas
 * and position.
 */
package app.delivery.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;

import app.compose.Mangled;

import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.compose.annotation.generated.CircleAnnotationKt;
import com.mapbox.maps.extension.compose.annotation.generated.PolylineAnnotationKt;

import delivery.RoutePhase;
import delivery.RouteState;

import geo.GeoLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The map's content: the route (the preview while previewing, else the part still to drive) over
 * the part already driven, and, once a fix is known, the driver marker at the animated position
 * with its two pulse rings.
 */
public final class DriverMapLayers implements Function2 {
    public final RouteState routeState;
    public final GeoLocation location;
    public final Animatable targetLng;
    public final Animatable targetLat;
    /**
     * A packed Compose color, converted once per call and shared by all three circles.
     */
    public final long markerColor;
    public final State pulse1Radius;
    public final State pulse1Alpha;
    public final State pulse2Radius;
    public final State pulse2Alpha;

    public DriverMapLayers(RouteState routeState, GeoLocation location, Animatable targetLng, Animatable targetLat, long markerColor,
            State pulse1Radius, State pulse1Alpha, State pulse2Radius, State pulse2Alpha) {
        this.routeState = routeState;
        this.location = location;
        this.targetLng = targetLng;
        this.targetLat = targetLat;
        this.markerColor = markerColor;
        this.pulse1Radius = pulse1Radius;
        this.pulse1Alpha = pulse1Alpha;
        this.pulse2Radius = pulse2Radius;
        this.pulse2Alpha = pulse2Alpha;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the changed value passes this test and the composer can skip, nothing is drawn and
        // skipToGroupEnd moves past the group.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // previewPoints only in PREVIEW; every other phase shows remainingPoints.
        List route = routeState.phase == RoutePhase.PREVIEW ? routeState.previewPoints : routeState.remainingPoints;
        // traveledPoints in the shadow color at width 5, against 6 for the route.
        PolylineAnnotationKt.PolylineAnnotation(MapScreen.toPoints(routeState.traveledPoints), (int) Mangled.call(ColorKt.class, "toArgb-8_81llA", MapScreen.RouteShadowColor), 5.0, composer, 0, 0);
        PolylineAnnotationKt.PolylineAnnotation(MapScreen.toPoints(route), (int) Mangled.call(ColorKt.class, "toArgb-8_81llA", MapScreen.RouteColor), 6.0, composer, 0, 0);
        // The group wraps the conditional marker so the composer's slots keep the same shape
        // whether location is null or not. It is closed on both paths.
        composer.startReplaceableGroup(-1180314312);
        if (location != null) {
            // The position comes from the animated coordinates, not from location, so the marker
            // glides while DriverMapContent tweens them; location only decides whether the marker
            // is drawn.
            Point driver = Point.fromLngLat((Float) targetLng.getValue(), (Float) targetLat.getValue());
            int color = Mangled.call(ColorKt.class, "toArgb-8_81llA", markerColor);
            CircleAnnotationKt.CircleAnnotation(driver, (double) (Float) pulse1Radius.getValue(), color, (double) (Float) pulse1Alpha.getValue(), composer, 0, 0);
            CircleAnnotationKt.CircleAnnotation(driver, (double) (Float) pulse2Radius.getValue(), color, (double) (Float) pulse2Alpha.getValue(), composer, 0, 0);
            // The solid dot: radius 8 at full opacity.
            CircleAnnotationKt.CircleAnnotation(driver, 8.0, color, 1.0, composer, 0, 0);
        }
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
