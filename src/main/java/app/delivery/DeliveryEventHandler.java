/*
 * Dispatches the driver's one-argument events to a DeliveryViewModel, chosen by the index given at
 * construction. Index 0 accepts an order id, index 1 selects an OrderSummary and prepares its
 * details and route preview, and any other index treats the argument as the online switch.
 * Selection and refusal messages are written to uiState through compare-and-set retry loops, and
 * longer work is launched as coroutines in the view model scope. Going offline is refused while an
 * order is in progress, assigned orders remain or the driver is returning. The refusal stores a
 * reason in the state for ShowRouteErrorToastContinuation to show.
 */
package app.delivery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.OrderScreenKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Dispatchers;

import app.delivery2.ActiveOrder;
import app.delivery2.DeliveryActiveServiceUiState;
import geo.GeoLocation;
import geo.GeoUtils;
import app.orders2.OrderSummary;
import delivery.CachedRoutePreview;
import delivery.DriverStatus;
import delivery.LatLng;
import delivery.OrderStatus;

import android.util.Log;

/**
 * Eventos del driver con un argumento, elegidos por {@code index}: aceptar pedido,
 * seleccionar pedido y cambiar de estado en línea.
 */
public final class DeliveryEventHandler implements Function1 {
    public final DeliveryViewModel viewModel;

    public DeliveryEventHandler(DeliveryViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    public final int index;

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (index) {
            case 0: {
                // The cast throws ClassCastException for a non-String argument. A null id fails
                // the checkNotNullParameter call below before any coroutine starts.
                String orderId = (String) obj;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(orderId, "it");
                OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new AcceptOrderCoroutine(viewModel, orderId, null), 3);
                return unit;
            }
            case 1: {
                OrderSummary orderSummary = (OrderSummary) obj;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(orderSummary, "it");
                String orderId = orderSummary.orderId;
                Object value;
                MutableStateFlow uiState = viewModel.uiState;
                // The order id goes in as the sixth copy argument on every retry, while the rest
                // comes from the freshly read state, so concurrent updates are kept.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value,
                        DeliveryActiveServiceUiState.copy((DeliveryActiveServiceUiState) value, null, null, null, false, null,
                                orderId, null, false, null, false, false, null,
                                false, null, false, null, null, null, 262047)));
                // Precargar detalles de la orden si aún no están en caché.
                if (!((DeliveryActiveServiceUiState) uiState.getValue()).detailCache.containsKey(orderId))
                    OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new OrderDetailLoader(viewModel, orderId, null), 3);
                // Solo calcula la vista previa si no hay una orden activa
                if (((DeliveryActiveServiceUiState) uiState.getValue()).activeOrder != null) return unit;
                // Each check from here on re-reads uiState, so it sees the value after the
                // selection write and any later change, not one fixed snapshot. With no known
                // location, no preview is started at all.
                GeoLocation loc = ((DeliveryActiveServiceUiState) uiState.getValue()).currentLocation;
                if (loc != null) {
                    // Reutiliza la vista previa en caché mientras el driver siga cerca de su origen
                    DeliveryActiveServiceUiState current = (DeliveryActiveServiceUiState) uiState.getValue();
                    CachedRoutePreview cached = current.routePreviewCache.get(orderId);
                    double latitude = loc.latitude;
                    double longitude = loc.longitude;
                    if (cached != null) {
                        LatLng driverLatLng = new LatLng(latitude, longitude);
                        LatLng cachedOrigin = new LatLng(cached.originLat, cached.originLng);
                        // Distance from the current position to the origin the cached preview was
                        // computed from. For example, 150 m counts as a hit and reuses the cached
                        // polyline, while 250 m counts as stale and falls through to a new fetch.
                        double meters = GeoUtils.distance(driverLatLng, cachedOrigin);
                        if (meters < 200.0) {
                            // The (int) cast truncates, so 199.7 m is logged as 199 m.
                            Log.d("DeliveryViewModel", "Route preview cache HIT for " + orderId + " (driver moved " + (int) meters + " m)");
                            // The cached polyline and duration are handed to RouteRefreshJob on
                            // Dispatchers.getDefault(). Returning right after skips
                            // RoutePreviewJob.
                            OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), 0, new RouteRefreshJob(cached.encodedPolyline, cached.durationSeconds, viewModel, null), 2);
                            return unit;
                        }
                        Log.d("DeliveryViewModel", "Route preview cache STALE for " + orderId + " (driver moved " + (int) meters + " m) → refetch");
                    }
                    // Reached when there is no cache entry or the entry is stale. RoutePreviewJob
                    // gets the current latitude and longitude.
                    OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new RoutePreviewJob(viewModel, orderId, latitude, longitude, null), 3);
                }
                return unit;
            }
            default: {
                // Any index other than 0 and 1 lands here. Unboxing throws NullPointerException on
                // a null argument and ClassCastException on a non-Boolean.
                boolean online = (Boolean) obj;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                if (online) {
                    // GO ONLINE
                    OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new GoOnlineCoroutine(viewModel, null), 3);
                } else {
                    // GO OFFLINE — comprobaciones previas
                    Object value;
                    MutableStateFlow uiState = viewModel.uiState;
                    // All three offline checks read this single snapshot, while each refusal is
                    // written through its own retry loop on the latest state.
                    DeliveryActiveServiceUiState snapshot = (DeliveryActiveServiceUiState) uiState.getValue();
                    ActiveOrder activeOrder = snapshot.activeOrder;
                    // Checks run in order and the first match wins: an in-progress active order,
                    // then pending assigned orders, then RETURNING status. An active order whose
                    // status is null or not in progress does not block.
                    if (activeOrder != null) {
                        OrderStatus status = activeOrder.orderStatus;
                        if (status != null && status.isInProgress()) {
                            // The refusal message goes in the same copy position, with the same
                            // mask, that ShowRouteErrorToastContinuation uses when it clears
                            // offlineBlockedReason after showing it.
                            do {
                                value = uiState.getValue();
                            } while (!uiState.compareAndSet(value,
                                    DeliveryActiveServiceUiState.copy(
                                            (DeliveryActiveServiceUiState) value, null, null, null, false, null, null, null, false, null,
                                            false, false, null, false, null, false, "No puedes desconectarte con una orden en curso",
                                            null, null, 229375)));
                            // Returning here means GoOfflineCoroutine is not launched while this
                            // block applies.
                            return unit;
                        }
                    }
                    if (!snapshot.assignedOrders.isEmpty()) {
                        do {
                            value = uiState.getValue();
                        } while (!uiState.compareAndSet(value,
                                DeliveryActiveServiceUiState.copy(
                                        (DeliveryActiveServiceUiState) value, null, null, null, false, null, null, null, false, null,
                                        false, false, null, false, null, false, "No puedes desconectarte con pedidos asignados pendientes",
                                        null, null, 229375)));
                        return unit;
                    }
                    if (snapshot.driverStatus == DriverStatus.RETURNING) {
                        do {
                            value = uiState.getValue();
                        } while (!uiState.compareAndSet(value,
                                DeliveryActiveServiceUiState.copy(
                                        (DeliveryActiveServiceUiState) value, null, null, null, false, null, null, null, false, null,
                                        false, false, null, false, null, false, "No puedes desconectarte mientras regresas al almacén",
                                        null, null, 229375)));
                        return unit;
                    }
                    // Only reached when none of the three checks matched.
                    OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new GoOfflineCoroutine(viewModel, null), 3);
                }
                return unit;
            }
        }
    }
}
