package app.delivery;

import app.core.RouteMapper;
import app.delivery2.DeliveryActiveServiceUiState;
import app.orders.GeoLocation;
import delivery.AcceptOrderResult;
import delivery.LatLng;
import delivery.Progress;
import delivery.RouteTracker;
import delivery.TrackingConfig;

import java.util.List;

/** Construye el seguidor de ruta y su progreso inicial desde la posición actual. */
public final class LoadRouteContinuation extends D5.i_2 implements I5.e_2 {
    public final AcceptOrderResult result;
    public final DeliveryViewModel viewModel;

    public LoadRouteContinuation(AcceptOrderResult result, DeliveryViewModel viewModel, B5.e_2 completion) {
        super(2, completion);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final B5.e_2 create(Object obj, B5.e_2 completion) {
        return new LoadRouteContinuation(this.result, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRouteContinuation) create((S5.y_2) obj, (B5.e_2) obj2)).invokeSuspend(x5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H4.d_2.j(result);
            // An empty polyline still builds a tracker, with whatever point list the mapper
            // returns.
            List<LatLng> points = RouteMapper.mapToRoutePoints(this.result.route.polyline);
            TrackingConfig config = this.result.trackingConfig;
            // Drift threshold and retries come from the accept result's trackingConfig, not from
            // the view model's driftThresholdMeters and maxRetries.
            RouteTracker routeTracker = new RouteTracker(points, config.driftThresholdMeters, config.maxRetries);
            GeoLocation geoLocation = ((DeliveryActiveServiceUiState) viewModel.uiState.getValue()).currentLocation;
            Progress progress = null;
            // Without a known location no progress is computed, and null is returned alongside the
            // tracker.
            if (geoLocation != null) {
                LatLng latLng = new LatLng(geoLocation.latitude, geoLocation.longitude);
                progress = routeTracker.updateProgress(latLng);
            }
            return new x5.f_2(routeTracker, progress);
    }
}
