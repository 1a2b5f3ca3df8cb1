package app.delivery.ui;

import U.w0_2;

import Y2.P5_2;
import Y2.w8;

import Z2.T4_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.ui.compose.ComposeRuntimeHelpers;
import app.update.ui.InstallScreenContentWrapper;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MapInitOptions;
import com.mapbox.maps.extension.compose.MapboxMapKt;
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState;

import delivery.LatLng;
import delivery.RoutePhase;
import delivery.RouteState;

import geo.GeoLocation;

import java.util.ArrayList;
import java.util.List;

import k0.S0_2;
import k0.Y0_2;
import k0.y0_2;

import lambdas.CapturedValueLambda;

import m0.N0_2;
import m0.p1_2;
import m0.s0_2;

/**
 * Entry points for the driver map screen; every member is static.
 */
public abstract class MapScreen {
    public static final int $stable = 0;

    public static final long DriverMarkerColor = androidx.compose.ui.graphics.a_2.b(4294937600L);
    public static final long DriverMarkerShadowColor = androidx.compose.ui.graphics.a_2.b(4279592384L);

    public static final long RouteColor = androidx.compose.ui.graphics.a_2.b(4294929664L);
    public static final long RouteShadowColor = androidx.compose.ui.graphics.a_2.b(4279592384L);

    /**
     * Bits 1, 2, 4 and 8 of default0 default location, routeState, isCompleted and modifier in
     * that order. Each parameter owns a three-bit slot in $changed.
     */
    public static final void DriverMapScreen(GeoLocation geoLocation, RouteState routeState, boolean isCompleted, y0.p_2 modifier, m0.n_2 $composer, int $changed, int default0) {
        m0.r_2 composer = (m0.r_2) $composer;
        composer.W(-1632447698);
        int locationDefault = default0 & 1;
        int changed;
        GeoLocation location = geoLocation;
        if (locationDefault != 0) {
            // A defaulted location is marked static (6), so it never counts as changed.
            changed = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            changed = (composer.g(geoLocation) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }
        int routeStateDefault = default0 & 2;
        if (routeStateDefault != 0) {
            changed |= 0x10;
        }
        int completedDefault = default0 & 4;
        if (completedDefault != 0) {
            changed |= 0x180;
        } else if (($changed & 0x380) == 0) {
            changed |= composer.h(isCompleted) ? 256 : 128;
        }
        int modifierDefault = default0 & 8;
        y0.p_2 modifier2 = modifier;
        if (modifierDefault != 0) {
            changed |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            changed |= composer.g(modifier) ? 2048 : 1024;
        }
        RouteState routeState2;
        // Skipping needs routeState defaulted, because it is never compared, and every other slot
        // must report unchanged: 1170 is 0x492, the unchanged pattern 0x2 | 0x10 | 0x80 | 0x400.
        if (routeStateDefault == 2 && (changed & 0x16db) == 1170 && composer.B()) {
            composer.P();
            routeState2 = routeState;
        } else {
            composer.R();
            y0.p_2 baseModifier = y0.m_2.b;
            if (($changed & 1) != 0 && !composer.A()) {
                composer.P();
                routeState2 = routeState;
            } else {
                if (locationDefault != 0) {
                    location = null;
                }
                if (routeStateDefault != 0) {
                    // A defaulted route is a new RouteState every time the defaults are applied.
                    routeState2 = new RouteState(null, null, null, null, null, 31);
                } else {
                    routeState2 = routeState;
                }
                isCompleted = completedDefault != 0 ? false : isCompleted;
                if (modifierDefault != 0) {
                    modifier2 = baseModifier;
                }
            }
            composer.u();
            composer.V(-135744814);
            v0.n_2 saver = MapViewportState.Companion.getSaver();
            MapViewportState mapViewportState = (MapViewportState) P5_2.a(new Object[0], saver, null, new ViewportStateSaver(0), composer, 0);
            composer.t(false);
            composer.V(-1314062963);
            // Both target coordinates are seeded only on first composition, from the location at
            // that time or 0 when it is null. Later location values do not re-seed them here.
            Object targetLatSlot = composer.K();
            w8 empty = m0.m_2.w;
            if (targetLatSlot == empty) {
                targetLatSlot = U.e_2.a(location != null ? (float) location.latitude : 0.0F);
                composer.h0(targetLatSlot);
            }
            U.d_2 targetLat = (U.d_2) targetLatSlot;
            composer.t(false);
            composer.V(-1314060210);
            Object targetLngSlot = composer.K();
            if (targetLngSlot == empty) {
                targetLngSlot = U.e_2.a(location != null ? (float) location.longitude : 0.0F);
                composer.h0(targetLngSlot);
            }
            U.d_2 targetLng = (U.d_2) targetLngSlot;
            composer.t(false);
            composer.V(773894976);
            composer.V(-492369756);
            // The coroutine scope is created once and then shared by the map content and the
            // recenter click.
            Object scopeSlot = composer.K();
            if (scopeSlot == empty) {
                X5.e_2 coroutineContext = m0.s_2.k(composer);
                m0.D_2 scopeHolder = new m0.D_2(coroutineContext);
                composer.h0(scopeHolder);
                scopeSlot = scopeHolder;
            }
            composer.t(false);
            S5.y_2 mapScope = ((m0.D_2) scopeSlot).w;
            composer.t(false);
            long driverMarkerColor = isCompleted ? RouteShadowColor : RouteColor;
            U.O_2 transition = U.e_2.n(0, composer, "driverPulse");
            U.v_2 easing = U.B_2.a;
            // Each ring grows from 10 to 34 while fading from 0.8 to 0 over 1400 ms, so it is
            // invisible by the time it reaches full size.
            U.J_2 pulse1Radius = U.e_2.d(transition, 10.0F, 34.0F, U.e_2.m(U.e_2.p(1400, 0, easing, 2), 1, 4), "pulse1Radius", composer, 29112, 0);
            U.J_2 pulse1Alpha = U.e_2.d(transition, 0.8F, 0.0F, U.e_2.m(U.e_2.p(1400, 0, easing, 2), 1, 4), "pulse1Alpha", composer, 29112, 0);
            w0_2 pulse2RadiusSpec = U.e_2.p(1400, 0, easing, 2);
            // The second ring starts half a cycle later than the first.
            long pulse2Offset = -700;
            U.J_2 pulse2Radius = U.e_2.d(transition, 10.0F, 34.0F, new U.I_2(pulse2RadiusSpec, 1, pulse2Offset), "pulse2Radius", composer, 29112, 0);
            w0_2 pulse2AlphaSpec = U.e_2.p(1400, 0, easing, 2);
            U.J_2 pulse2Alpha = U.e_2.d(transition, 0.8F, 0.0F, new U.I_2(pulse2AlphaSpec, 1, pulse2Offset), "pulse2Alpha", composer, 29112, 0);

            m0.s_2.d(location, new DriverMapContent(location, mapScope, routeState2, mapViewportState, targetLat, targetLng, null), composer);
            Context context = (Context) composer.m(T0.Z_2.b);
            composer.V(-1313973627);
            Object optionsSlot = composer.K();
            // The map options, with the fixed streets style, are built once using the context from
            // the first composition.
            if (optionsSlot == empty) {
                optionsSlot = new MapInitOptions(context, null, null, null, false, "mapbox://styles/mapbox/streets-v12", null, 0,
                        222, null);
                composer.h0(optionsSlot);
            }
            MapInitOptions options = (MapInitOptions) optionsSlot;
            composer.t(false);
            composer.V(-1313969661);
            boolean optionsChanged = composer.g(options);
            Object factorySlot = composer.K();
            // The factory is rebuilt only when the remembered options instance changes.
            if (optionsChanged || factorySlot == empty) {
                factorySlot = new CapturedValueLambda(3, options);
                composer.h0(factorySlot);
            }
            I5.c_2 optionsFactory = (I5.c_2) factorySlot;
            composer.t(false);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.b;
            y0.p_2 mapModifier = modifier2.h(fillMaxSize);
            composer.V(733328855);
            Q0.K_2 measurePolicy = Y.q_2.c(y0.a_2.w, false, composer);
            composer.V(-1323940314);
            int currentCompositeKeyHash = composer.P;
            s0_2 currentComposition = composer.p();
            S0.l_2.g.getClass();
            S0.j_2 nodeFactory = S0.k_2.b;
            u0.b_2 materializer = androidx.compose.ui.layout.a_2.i(mapModifier);
            // Layout nodes need the expected applier; any other applier ends in an exception.
            if (!(composer.a instanceof m0.e_2)) {
                B.g_2.f();
                throw null;
            }
            composer.Y();
            // A new node is created while inserting; otherwise the existing node is reused.
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.k0();
            }
            T4_2.t(composer, measurePolicy, S0.k_2.f);
            T4_2.t(composer, currentComposition, S0.k_2.e);
            S0.i_2 setCompositeKeyHash = S0.k_2.i;
            // The key hash is written on insert or when it differs from the stored value.
            if (composer.O || !u2.i_2.c(composer.K(), currentCompositeKeyHash)) {
                ComposeRuntimeHelpers.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposeRuntimeHelpers.invokeMaterializer(0, materializer, new N0_2(composer), composer, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            MapboxMapKt.MapboxMap(fillMaxSize, null, optionsFactory, null, null, null, null, null, null, mapViewportState, null, null,
                    Q2.a_2.j(composer, 767962994, new DriverMapLayers(routeState2, location, targetLng, targetLat, driverMarkerColor, pulse1Radius, pulse1Alpha, pulse2Radius, pulse2Alpha)), composer,
                    MapViewportState.$stable << 27 | 6, 384, 3578);
            composer.V(118621366);
            // The recenter button appears only while a route phase is active and a location is
            // known. The click captures that location.
            if (routeState2.phase != RoutePhase.NONE && location != null) {
                y0.p_2 alignedModifier = boxScope.a(baseModifier, y0.a_2.y);
                float f3 = 12;
                y0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(alignedModifier, 0.0F, f3, f3, 0.0F, 9);
                p1_2 localColorScheme = y0_2.a;
                long containerColor = ((k0.w0_2) composer.m(localColorScheme)).p;
                long contentColor = ((k0.w0_2) composer.m(localColorScheme)).a;
                S0_2 elevation = k0.N0_2.a(4, composer, 14);
                d0.e_2 shape = d0.f_2.a;
                Y0_2.a(new RecenterCameraClick(mapScope, mapViewportState, location, 0), paddedModifier, shape, containerColor, contentColor, elevation, null, MapScreenComposables.fabContent, composer, 12582912, 64);
            }
            ComposeRuntimeHelpers.endLayoutGroups(composer, false, false, true, false);
            composer.t(false);
        }
        m0.y0_2 endRestartGroup = composer.v();
        if (endRestartGroup != null) {
            // The restart passes default0 again, so the defaults are reapplied when it reruns.
            endRestartGroup.d = new InstallScreenContentWrapper(location, routeState2, isCompleted, modifier2, $changed, default0);
        }
    }

    /**
     * Returns one Point per LatLng in input order, and an empty list for empty input. Elements
     * that are not LatLng throw ClassCastException.
     */
    public static final ArrayList toPoints(List list) {
        ArrayList points = new ArrayList<>(y5.n_2.o(list));
        for (LatLng latLng : (List<LatLng>) list) {
            // Point.fromLngLat takes the longitude first.
            points.add(Point.fromLngLat(latLng.longitude, latLng.latitude));
        }
        return points;
    }
}
