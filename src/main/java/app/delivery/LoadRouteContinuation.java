/*
 * Coroutine body that turns an accepted order's result into route tracking. It decodes the route's
 * encoded polyline into points and builds a RouteTracker with the deviation distance and
 * consecutive-violation count from the result's trackingConfig. It then computes the initial
 * progress from the driver's current location. The result is a Pair of tracker and progress, with
 * the progress null when no location is known yet.
 */
package app.delivery;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.core.PolylineCodec;
import geo.GeoLocation;
import delivery.AcceptOrderResult;
import delivery.LatLng;
import delivery.Progress;
import delivery.RouteTracker;
import delivery.TrackingConfig;

import java.util.List;

/** Construye el seguidor de ruta y su progreso inicial desde la posición actual. */
public final class LoadRouteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AcceptOrderResult result;
    public final DeliveryViewModel viewModel;

    public LoadRouteContinuation(AcceptOrderResult result, DeliveryViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadRouteContinuation(this.result, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRouteContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
            List<LatLng> points = PolylineCodec.decode(this.result.route.encodedPolyline);
            TrackingConfig config = this.result.trackingConfig;
            // Drift threshold and limit come from the accept result's trackingConfig, not from
            // the view model's offRouteThresholdMeters and offRouteLimit.
            RouteTracker routeTracker = new RouteTracker(points, config.rerouteDeviationMeters, config.rerouteConsecutiveViolations);
            // The location is read once from uiState at this moment; a later location update does
            // not change the initial progress.
            GeoLocation geoLocation = viewModel.uiState.getValue().currentLocation;
            Progress progress = null;
            if (geoLocation != null) {
                LatLng latLng = new LatLng(geoLocation.latitude, geoLocation.longitude);
                progress = routeTracker.updateProgress(latLng);
            }
            // The second value of the Pair is null, not an empty progress, when the location was
            // unknown, so whoever consumes it must handle both cases.
            return new kotlin.Pair(routeTracker, progress);
    }
}
