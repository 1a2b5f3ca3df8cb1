/*
 * View model for the active delivery screen. It owns uiState, a MutableStateFlow that the handler
 * and continuation classes update through compare-and-set retry loops, and exposes it read-only as
 * uiStateReadOnly. Construction builds an initial state with AVAILABLE driver status and empty
 * lists and maps, then launches LoadOrdersJob, OrderFlowObserver and RouteFlowObserver in the view
 * model scope. Route tracking also keeps plain fields outside the flow (activeRoute, routeVersion,
 * pendingLocation), which ActivateDeliveryContinuation sets. startTracking and onCleared send
 * start and stop intents to TrackingService.
 */
package app.delivery;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.StateFlowKt;
import app.core.OrderScreenKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.analytics.Analytics;
import app.auth.AuthTokenProvider;
import tracking.TrackingManager;
import app.delivery.ui.TracerSupplier;
import app.delivery2.DeliveryActiveServiceUiState;
import app.orders.OrdersApi;
import app.orders2.OrderAckManager;
import socket.SocketClient;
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
    public final SocketClient socketClient;
    public final OrderAckManager orderAckManager;
    public final LocationSource locationHistory;
    public final OrdersApi ordersApi;
    public final AuthTokenProvider tokenProvider;
    public final TrackingManager trackingManager;
    public final Analytics analytics;
    public final Application application;

    public final MutableStateFlow<DeliveryActiveServiceUiState> uiState;

    /** Vista de solo lectura de {@link #uiState}. */
    public final StateFlow<DeliveryActiveServiceUiState> uiStateReadOnly;

    /**
     * Created on first access through TracerSupplier, not during construction.
     */
    public final kotlin.Lazy tracer;

    public DeliveryViewModel(SocketClient socketClient, OrderAckManager orderAckManager, OrdersApi ordersApi, AuthTokenProvider tokenProvider, LocationSource locationHistory, TrackingManager trackingManager, Analytics analytics, Application application) {
        this.socketClient = socketClient;
        this.orderAckManager = orderAckManager;
        this.locationHistory = locationHistory;
        this.ordersApi = ordersApi;
        this.tokenProvider = tokenProvider;
        this.trackingManager = trackingManager;
        this.analytics = analytics;
        this.application = application;


        this.tracer = kotlin.LazyKt.lazy(new TracerSupplier(28));

        // The initial value is assigned before uiStateReadOnly and the startup jobs below are
        // created, so none of them finds the field unset.
        this.uiState = StateFlowKt.MutableStateFlow(new DeliveryActiveServiceUiState(null, CollectionsKt.emptyList(), null, false, null, null, null, false, MapsKt.emptyMap(), false, false, MapsKt.emptyMap(), false, DriverStatus.AVAILABLE, false, null, new RouteState(null, null, null, null, null, 31), MapsKt.emptyMap()));
        this.uiStateReadOnly = FlowKt.asStateFlow(uiState);
        
        // Assigned before the startup jobs are launched, so those jobs start with 50 m and 3
        // already in place.
        this.offRouteThresholdMeters = 50.0;
        this.offRouteLimit = 3;

        OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(this), null, 0, new LoadOrdersJob(this, null), 3);
        OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(this), null, 0, new OrderFlowObserver(this, null), 3);
        OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(this), null, 0, new RouteFlowObserver(this, null), 3);
    }

    /** Quita la selección; si había una vista previa de ruta, recuerda el pedido para poder restaurarlo. */
    public final void clearRoutePreview() {
        MutableStateFlow state;
        Object current;
        DeliveryActiveServiceUiState currentState;
        // Retries against the latest value. The seventh copy argument keeps selectedOrderId only
        // in PREVIEW phase: with phase PREVIEW and "o1" selected it passes "o1", and with phase
        // ACTIVE it passes null.
        do {
            state = uiState;
            current = state.getValue();
            currentState = (DeliveryActiveServiceUiState) current;
        } while (!state.compareAndSet(current, DeliveryActiveServiceUiState.copy(currentState, null, null, null, false, null, null, currentState.routeState.phase == RoutePhase.PREVIEW ? currentState.selectedOrderId : null, false, null, false, false, null, false, null, false, null, null, null, 262047)));
    }

    public final void startTracking() {
        // Starting and stopping both go through startService, and TrackingService tells them apart
        // only by the action string.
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

    public double offRouteThresholdMeters;
    public int offRouteLimit;

    /**
     * Set to null by ActivateDeliveryContinuation when a route becomes active.
     */
    public LatLng pendingLocation;

    /**
     * Ruta activa del driver.
     */
    public RouteTracker activeRoute;

    /**
     * Versión del último evento de ruta aplicado.
     */
    public int routeVersion;

}
