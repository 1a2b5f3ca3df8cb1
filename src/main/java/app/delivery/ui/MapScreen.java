/*
 * Composes a full-size driver map. It resolves defaulted parameters and remembers the map
 * viewport, two float Animatables for target latitude and longitude, and a composition coroutine
 * scope. A location-keyed effect receives all of these. Inside a top-start box the map draws a
 * layer lambda fed by the route state, the Animatables, the marker color and four pulse
 * animations, and a recenter button overlays it while a route phase is active. toPoints turns
 * route coordinates into map points.
 */
package app.delivery.ui;

import android.content.Context;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.FloatingActionButtonDefaults;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.Mangled;
import app.tordatro.scan.SwitchLambda;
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
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public abstract class MapScreen {
    public static final int $stable = 0;

    public static final int INITIAL_INDEX = 0;

    /**
     * The marker uses DriverMarkerColor until isCompleted is true, then switches to
     * DriverMarkerShadowColor; the chosen value goes into the layer lambda.
     */
    public static final long DriverMarkerColor = ColorKt.Color(4294937600L);
    public static final long DriverMarkerShadowColor = ColorKt.Color(4279592384L);

    public static final long RouteColor = ColorKt.Color(4294929664L);
    public static final long RouteShadowColor = ColorKt.Color(4279592384L);

    /**
     * Bits 1, 2, 4 and 8 of defaults default location, routeState, isCompleted and modifier in
     * that order. Each parameter owns a three-bit slot in $changed.
     */
    public static final void DriverMapScreen(GeoLocation geoLocation, RouteState routeState, boolean isCompleted, Modifier modifier, Composer composer, int $changed, int defaults) {
        // The restart group lets this call rerun on its own; endRestartGroup at the end closes it
        // and hands back the scope that receives the replay lambda.
        composer.startRestartGroup(-1632447698);
        int locationDefault = defaults & 1;
        int changed;
        GeoLocation location = geoLocation;
        // Location slot, bits 1 to 3: a defaulted location is marked static with 6. Otherwise the
        // composer compares the value only when the caller left these bits at 0, giving 4 if it
        // differs and 2 if it matches.
        if (locationDefault != 0) {
            changed = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            changed = (composer.changed(geoLocation) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }
        // routeState is never compared. Only a defaulted routeState marks its slot, with 0x10, so
        // a passed RouteState never counts as unchanged.
        int routeStateDefault = defaults & 2;
        if (routeStateDefault != 0) {
            changed |= 0x10;
        }
        // isCompleted uses bits 7 to 9: 0x180 when defaulted, otherwise 256 for changed or 128 for
        // unchanged when the caller gave no bits.
        int completedDefault = defaults & 4;
        if (completedDefault != 0) {
            changed |= 0x180;
        } else if (($changed & 0x380) == 0) {
            changed |= composer.changed(isCompleted) ? 256 : 128;
        }
        // The modifier slot, bits 10 to 12, is filled the same way with 0xc00, 2048 or 1024.
        int modifierDefault = defaults & 8;
        Modifier resolvedModifier = modifier;
        if (modifierDefault != 0) {
            changed |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            changed |= composer.changed(modifier) ? 2048 : 1024;
        }
        RouteState resolvedRouteState;
        // Skipping needs a defaulted routeState, and every slot masked by 0x16db must read as same
        // or static with bit 0 clear. For example, location 2, routeState 16, isCompleted 128 and
        // modifier 1024 sum to 1170 and may skip. A location marked 4 has bit 1 clear, so the
        // masked value is 1168 and the body runs.
        if (routeStateDefault == 2 && (changed & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedRouteState = routeState;
        } else {
            composer.startDefaults();
            Modifier baseModifier = Modifier.Companion;
            // When bit 0 of the caller's flags is set and the defaults are still valid, the
            // defaults group is skipped and all four parameters keep the values passed in.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedRouteState = routeState;
            } else {
                // Fresh defaults: no location, a RouteState constructed from null arguments,
                // isCompleted false and a plain Modifier.
                if (locationDefault != 0) {
                    location = null;
                }
                if (routeStateDefault != 0) {
                    resolvedRouteState = new RouteState(null, null, null, null, null, 31);
                } else {
                    resolvedRouteState = routeState;
                }
                isCompleted = completedDefault != 0 ? false : isCompleted;
                if (modifierDefault != 0) {
                    resolvedModifier = baseModifier;
                }
            }
            composer.endDefaults();
            composer.startReplaceableGroup(-135744814);
            // The viewport state has no inputs and is saved with MapViewportState's Saver, so it
            // outlives recomposition and saved-state restore; ViewportStateSaver supplies the
            // first value.
            Saver saver = MapViewportState.Companion.getSaver();
            MapViewportState mapViewportState = (MapViewportState) RememberSaveableKt.rememberSaveable(new Object[0], saver, null, new ViewportStateSaver(0), composer, 0, 4);
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1314062963);
            // The Animatable is created only while its slot is empty. It starts at the first
            // location's latitude, or 0 when there is none, with visibility threshold 0.01. A
            // later location does not recreate it; the longitude slot below follows the same
            // pattern.
            Object targetLatSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (targetLatSlot == empty) {
                targetLatSlot = AnimatableKt.Animatable(location != null ? (float) location.latitude : 0.0F, 0.01F);
                composer.updateRememberedValue(targetLatSlot);
            }
            Animatable targetLat = (Animatable) targetLatSlot;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1314060210);
            Object targetLngSlot = composer.rememberedValue();
            if (targetLngSlot == empty) {
                targetLngSlot = AnimatableKt.Animatable(location != null ? (float) location.longitude : 0.0F, 0.01F);
                composer.updateRememberedValue(targetLngSlot);
            }
            Animatable targetLng = (Animatable) targetLngSlot;
            composer.endReplaceableGroup();
            // The composition-bound scope is stored inside a canceller object that cancels it when
            // the composition forgets the slot; only the scope itself is kept as mapScope.
            composer.startReplaceableGroup(773894976);
            composer.startReplaceableGroup(-492369756);
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(compositionScope);
                composer.updateRememberedValue(scopeHolder);
                scopeSlot = scopeHolder;
            }
            composer.endReplaceableGroup();
            CoroutineScope mapScope = ((CompositionScopedCoroutineScopeCanceller) scopeSlot).getCoroutineScope();
            composer.endReplaceableGroup();
            long driverMarkerColor = isCompleted ? DriverMarkerShadowColor : DriverMarkerColor;
            // One infinite transition drives two pulse rings. Each ring's radius grows from 10 to
            // 34 while its alpha falls from 0.8 to 0 over 1400 ms with linear easing, restarting
            // every cycle. At 700 ms into a cycle the radius is 22 and the alpha 0.4.
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("driverPulse", composer, 0, 0);
            Easing easing = EasingKt.getLinearEasing();
            State pulse1Radius = InfiniteTransitionKt.animateFloat(transition, 10.0F, 34.0F, Mangled.call(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default", AnimationSpecKt.tween(1400, 0, easing), RepeatMode.Restart, 0L, 4, null), "pulse1Radius", composer, 29112, 0);
            State pulse1Alpha = InfiniteTransitionKt.animateFloat(transition, 0.8F, 0.0F, Mangled.call(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default", AnimationSpecKt.tween(1400, 0, easing), RepeatMode.Restart, 0L, 4, null), "pulse1Alpha", composer, 29112, 0);
            TweenSpec pulse2RadiusSpec = AnimationSpecKt.tween(1400, 0, easing);
            // The second ring starts half a cycle later than the first.
            long pulse2Offset = -700;
            State pulse2Radius = InfiniteTransitionKt.animateFloat(transition, 10.0F, 34.0F, Mangled.call(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o", pulse2RadiusSpec, RepeatMode.Restart, pulse2Offset), "pulse2Radius", composer, 29112, 0);
            TweenSpec pulse2AlphaSpec = AnimationSpecKt.tween(1400, 0, easing);
            State pulse2Alpha = InfiniteTransitionKt.animateFloat(transition, 0.8F, 0.0F, Mangled.call(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o", pulse2AlphaSpec, RepeatMode.Restart, pulse2Offset), "pulse2Alpha", composer, 29112, 0);

            // Because the effect is keyed on location, each new location cancels the running block
            // and starts a new one with the same scope, route state, viewport and both
            // Animatables. A null location is a valid key.
            EffectsKt.LaunchedEffect(location, new DriverMapContent(location, mapScope, resolvedRouteState, mapViewportState, targetLat, targetLng), composer, 0);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(-1313973627);
            // Map options are built once with the context of the first composition and stay in the
            // slot afterwards.
            Object optionsSlot = composer.rememberedValue();
            if (optionsSlot == empty) {
                optionsSlot = new MapInitOptions(context, null, null, null, false, "mapbox://styles/mapbox/streets-v12");
                composer.updateRememberedValue(optionsSlot);
            }
            MapInitOptions options = (MapInitOptions) optionsSlot;
            composer.endReplaceableGroup();
            // The factory is rebuilt when options differ or the slot is empty; because options is
            // remembered, that normally happens only on the first composition.
            composer.startReplaceableGroup(-1313969661);
            boolean optionsChanged = composer.changed(options);
            Object factorySlot = composer.rememberedValue();
            if (optionsChanged || factorySlot == empty) {
                factorySlot = new SwitchLambda(3, options);
                composer.updateRememberedValue(factorySlot);
            }
            Function1 optionsFactory = (Function1) factorySlot;
            composer.endReplaceableGroup();
            // The box takes the caller's modifier followed by fillMaxSize, and the map gets
            // fillMaxSize alone, so the map fills the box.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier mapModifier = resolvedModifier.then(fillMaxSize);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(mapModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            app.core.LayoutOutlines.materializeContent(0, materializer, Mangled.call(SkippableUpdater.class, "box-impl", composer), composer, 2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The map receives the options factory and the saved viewport. Its content lambda is
            // tracked under a fixed key and captures the route state, location, both Animatables,
            // marker color and the four pulse states.
            MapboxMapKt.MapboxMap(fillMaxSize, null, optionsFactory, null, null, null, null, null, null, mapViewportState, null, null,
                    (Function2) ComposableLambdaKt.composableLambda(composer, 767962994, true, new DriverMapLayers(resolvedRouteState, location, targetLng, targetLat, driverMarkerColor, pulse1Radius, pulse1Alpha, pulse2Radius, pulse2Alpha)), composer,
                    MapViewportState.$stable << 27 | 6, 384, 3578);
            composer.startReplaceableGroup(118621366);
            // The button appears only while the phase is not NONE and a location exists. Its click
            // holds the scope, the viewport state and that location.
            if (resolvedRouteState.phase != RoutePhase.NONE && location != null) {
                Modifier alignedModifier = boxScope.align(baseModifier, Alignment.Companion.getTopEnd());
                float fabMargin = 12;
                // Padding of 12 goes on the top and end of a top-end-aligned modifier, and start
                // and bottom stay 0; the button is circular with surface color behind primary
                // content and elevation 4.
                Modifier paddedModifier = Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", alignedModifier, 0.0F, fabMargin, fabMargin, 0.0F, 9, null);
                long containerColor = Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getSurface-0d7_KjU");
                long contentColor = Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimary-0d7_KjU");
                FloatingActionButtonElevation elevation = Mangled.on(FloatingActionButtonDefaults.INSTANCE, "elevation-xZ9-QkE", 4, 0, 0, 0, composer, 0, 14);
                RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
                Mangled.call(FloatingActionButtonKt.class, "FloatingActionButton-X-z6DiA", new RecenterCameraClick(mapScope, mapViewportState, location, 0), paddedModifier, shape, containerColor, contentColor, elevation, null, MapScreenComposables.fabContent, composer, 12582912, 64);
            }
            app.core.LayoutOutlines.endGroups(composer, false, false, true, false);
            composer.endReplaceableGroup();
        }
        // A scope comes back only when the composer keeps one for this group. The replay lambda
        // captures the values as resolved in this pass, along with the original flags.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart passes defaults again, so the defaults are reapplied when it reruns.
            scopeUpdate.updateScope(new InstallScreenContentWrapper(location, resolvedRouteState, isCompleted, resolvedModifier, $changed, defaults));
        }
    }

    /**
     * Maps each LatLng to a point in list order, with the list size as the initial capacity.
     * Latitude 40.5 and longitude -3.5 become fromLngLat(-3.5, 40.5), and an empty list gives an
     * empty ArrayList. An element that is not a LatLng throws ClassCastException in the loop.
     */
    public static final ArrayList toPoints(List list) {
        ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (LatLng latLng : (List<LatLng>) list) {
            // Point.fromLngLat takes the longitude first.
            points.add(Point.fromLngLat(latLng.longitude, latLng.latitude));
        }
        return points;
    }
}
