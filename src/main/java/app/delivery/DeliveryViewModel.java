package app.delivery;

import V5.S_2;

import Y2.M5_2;

import app.analytics.Analytics;
import app.auth.AuthTokenProvider;
import app.auth.SessionManager;
import app.common.ProviderLambda;
import app.delivery2.DeliveryActiveServiceUiState;
import app.orders.OrdersApi;
import app.orders2.LocationPreferences;
import app.tokens.TokenCacheManager;
import app.tracking.location.LocationSource;
import delivery.DriverStatus;
import delivery.LatLng;
import delivery.RoutePhase;
import delivery.RouteState;
import delivery.RouteTracker;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.tortania.tracking.features.delivery_active_service.infrastructure.TrackingService;

public final class DeliveryViewModel extends ViewModel {
    public final OrdersApi deliveryRepository;
    public final LocationPreferences preferences;
    public final LocationSource orderSource;
    public final TokenCacheManager locationSource;
    public final AuthTokenProvider routeCache;
    public final SessionManager sessionManager;
    public final Analytics analytics;
    public final Application application;

    public final S_2 uiState;

    /** Vista de solo lectura de {@link #uiState}. */
    public final V5.A_2 uiStateReadOnly;

    public final x5.j_2 retryPolicy;

    public DeliveryViewModel(OrdersApi deliveryRepository, LocationPreferences preferences, LocationSource orderSource, TokenCacheManager locationSource, AuthTokenProvider routeCache, SessionManager sessionManager, Analytics analytics, Application application) {
        this.deliveryRepository = deliveryRepository;
        this.preferences = preferences;
        this.orderSource = orderSource;
        this.locationSource = locationSource;
        this.routeCache = routeCache;
        this.sessionManager = sessionManager;
        this.analytics = analytics;
        this.application = application;


        this.retryPolicy = u2.i_2.M(new ProviderLambda(28));

        // uiState must exist before the read-only view wraps it and before the jobs below can read
        // it.
        this.uiState = V5.F_2.c(new DeliveryActiveServiceUiState(null, y5.t_2.w, null, false, null, null, null, false, y5.u_2.w, false, false, y5.u_2.w, false, DriverStatus.AVAILABLE, false, null, new RouteState(null, null, null, null, null, 31), y5.u_2.w));
        this.uiStateReadOnly = new V5.A_2(uiState);
        
        // Assigned before any job is launched, so a job reading these fields sees 50.0 and 3
        // rather than 0.0 and 0.
        this.driftThresholdMeters = 50.0;
        this.maxRetries = 3;

        // Launched last, once every field above has its value.
        M5_2.e(S3.b_2.t(this), null, 0, new LoadOrdersJob(this, null), 3);
        M5_2.e(S3.b_2.t(this), null, 0, new OrderFlowObserver(this, null), 3);
        M5_2.e(S3.b_2.t(this), null, 0, new RouteFlowObserver(this, null), 3);
    }

    /** Quita la selección; si había una vista previa de ruta, recuerda el pedido para poder restaurarlo. */
    public final void clearRoutePreview() {
        S_2 state;
        Object output;
        DeliveryActiveServiceUiState input;
        do {
            state = uiState;
            output = state.getValue();
            input = (DeliveryActiveServiceUiState) output;
        } while (!state.i(output, DeliveryActiveServiceUiState.copy$default(input, null, null, null, false, null, null, input.routeState.phase == RoutePhase.PREVIEW ? input.selectedOrderId : null, false, null, false, false, null, false, null, false, null, null, null, 262047)));
    }

    /**
     * Start and stop both go through startService. Only the action string tells the two requests
     * apart.
     */
    public final void startTracking() {
        Intent intent = new Intent(this.application, TrackingService.class);
        intent.setAction("ACTION_START");
        this.application.startService(intent);
    }

    @Override
    public final void onCleared() {
        Intent intent = new Intent(this.application, TrackingService.class);
        intent.setAction("ACTION_STOP");
        this.application.startService(intent);
    }

    public double driftThresholdMeters;
    public int maxRetries;

    public LatLng pendingLocation;

    /**
     * Ruta activa del driver.
     */
    public RouteTracker activeRoute;

    /**
     * Versión del último evento de ruta aplicado.
     */
    public int stateVersion;

}
