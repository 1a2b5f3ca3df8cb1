package app.delivery;

import Q0.K_2;

import Y.S_2;

import Z2.T4_2;

import androidx.compose.foundation.layout.FillElement;

import app.delivery2.ActiveOrder;
import app.delivery2.DeliveryActiveServiceUiState;

import delivery.CachedRoutePreview;

import geo.GeoLocation;

import java.util.List;

import m0.N0_2;
import m0.s0_2;

import app.core.OrderSummaryLayout;
import app.core.SelectableModifiers;

import routes.OrderItemContent;

import app.delivery.ui.DriverOrdersKt;
import app.delivery.ui.MapScreen;

import theme.SpacingKt;

/**
 * The constructor argument order selects the body. (state, hidden, viewModel) gives kind 1, the
 * scaffold content, and (hidden, state, viewModel) gives kind 0, the sheet content. Swapping the
 * arguments silently changes which body runs.
 */
public final class SheetScaffoldLambda implements I5.f_2 {
    public final int kind;
    public final DeliveryActiveServiceUiState sheetState;
    public final boolean hidden;
    public final DeliveryViewModel viewModel;

    public SheetScaffoldLambda(DeliveryActiveServiceUiState sheetState, boolean hidden, DeliveryViewModel viewModel) {
        kind = 1;
        this.sheetState = sheetState;
        this.hidden = hidden;
        this.viewModel = viewModel;
    }

    public SheetScaffoldLambda(boolean hidden, DeliveryActiveServiceUiState sheetState, DeliveryViewModel viewModel) {
        kind = 0;
        this.hidden = hidden;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        x5.n_2 unit = x5.n_2.a;
        int kind = this.kind;
        DeliveryViewModel viewModel = this.viewModel;
        boolean hidden = this.hidden;
        DeliveryActiveServiceUiState sheetState = this.sheetState;
        switch (kind) {
            case 0:
                {
                    Y.x_2 modalScope = (Y.x_2) o1;
                    m0.n_2 composer = (m0.n_2) o2;
                    int flags = ((Number) o3).intValue();
                    u2.i_2.t(modalScope, "$this$BottomSheetScaffold");
                    // Skip recomposition when nothing changed
                    if ((flags & 0x51) == 16) {
                        m0.r_2 composerImpl = (m0.r_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return unit;
                        }
                    }
                    // When hidden, the sheet body emits nothing, and the orders list and its
                    // callbacks are not created.
                    if (!hidden) {
                        List orders = sheetState.orders;
                        OrderActionLambda orderAction = new OrderActionLambda(viewModel, 0);
                        DeliveryEventHandler eventHandler = new DeliveryEventHandler(viewModel, 1);
                        DeliveryEventHandler eventHandler2 = new DeliveryEventHandler(viewModel, 2);
                        DriverOrdersKt.OrdersScreen(orders, orderAction, eventHandler, sheetState.ordersLoading, sheetState.ordersError, eventHandler2, null, composer, 8, 64);
                    }
                    return unit;
                }
            default:
                {
                    S_2 paddingValues = (S_2) o1;
                    m0.n_2 composer = (m0.n_2) o2;
                    int flags = ((Number) o3).intValue();
                    u2.i_2.t(paddingValues, "paddingValues");
                    // Skip recomposition when the padding is unchanged
                    if ((((flags & 0xe) == 0 ? flags | (((m0.r_2) composer).g(paddingValues) ? 4 : 2) : flags) & 0x5b) == 18) {
                        m0.r_2 composerImpl = (m0.r_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return unit;
                        }
                    }
                    y0.m_2 companion = y0.m_2.b;
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.b;
                    y0.p_2 modifier = androidx.compose.foundation.layout.a_2.h(fillElement, paddingValues);
                    m0.r_2 composerImpl = (m0.r_2) composer;
                    composerImpl.V(733328855);
                    K_2 measurePolicy = Y.q_2.c(y0.a_2.w, false, composerImpl);
                    composerImpl.V(-1323940314);
                    int groupId = composerImpl.P;
                    s0_2 compositionScope = composerImpl.p();
                    S0.l_2.g.getClass();
                    S0.j_2 factory = S0.k_2.b;
                    u0.b_2 layoutFunction = androidx.compose.ui.layout.a_2.i(modifier);
                    boolean isApplier = composerImpl.a instanceof m0.e_2;
                    // integer starts null and is set only from a cached preview's distance.
                    Integer integer = null;
                    if (!isApplier) {
                        B.g_2.f();
                        throw null;
                    }
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.o(factory);
                    } else {
                        composerImpl.k0();
                    }
                    T4_2.t(composerImpl, measurePolicy, S0.k_2.f);
                    T4_2.t(composerImpl, compositionScope, S0.k_2.e);
                    S0.i_2 setter = S0.k_2.i;
                    if (composerImpl.O || !u2.i_2.c(composerImpl.K(), groupId)) {
                        u2.a_2.g(groupId, composerImpl, groupId, setter);
                    }
                    u2.a_2.h(0, layoutFunction, new N0_2(composerImpl), composerImpl, 2058660585);
                    androidx.compose.foundation.layout.b_2 columnScope = androidx.compose.foundation.layout.b_2.a;
                    GeoLocation location = sheetState.location;
                    ActiveOrder activeOrder = sheetState.activeOrder;
                    boolean hasActive = activeOrder != null;
                    // The map is drawn whether or not the sheet is hidden. Only hasActive reflects
                    // whether an active order exists.
                    MapScreen.DriverMapScreen(location, sheetState.routeState, hasActive, fillElement, composerImpl, 3136, 0);
                    composerImpl.V(-1618307751);
                    // Both conditions are required, so a hidden scaffold never shows the summary
                    // even with an active order.
                    if (activeOrder != null && !hidden) {
                        DeliveryActionCallback callback2 = new DeliveryActionCallback(viewModel, 2);
                        DeliveryActionCallback callback3 = new DeliveryActionCallback(viewModel, 3);
                        ReasonSubmitLambda reasonSubmit = new ReasonSubmitLambda(viewModel);
                        OrderActionLambda orderAction = new OrderActionLambda(viewModel, 1);
                        y0.p_2 modifier2 = androidx.compose.foundation.layout.a_2.l(SelectableModifiers.withShape(columnScope.a(companion, y0.a_2.x), new Y.K_2(10)),
                                0.0F, SpacingKt.spacing(composerImpl).large, 0.0F, 0.0F, 13);
                        boolean isActionLoading = sheetState.isActionLoading;
                        OrderSummaryLayout.render(activeOrder.clientName, activeOrder.clientRating, activeOrder.totalAmount, activeOrder.paymentMethod, activeOrder.deliveryAddress, activeOrder.products, activeOrder.orderStatus, callback2, callback3, reasonSubmit, orderAction, isActionLoading, modifier2, composerImpl, 262144, 0, 0);
                    }
                    // This closes the V(-1618307751) group whether or not the summary was drawn.
                    composerImpl.t(false);
                    Integer etaMinutes = sheetState.routeState.selectedIndex;
                    String previewOrderId = sheetState.previewOrderId;
                    // distanceValue falls back to 0 when there is no preview id, no cached preview
                    // for it, or the cached distance is null.
                    int distanceValue;
                    if (previewOrderId != null) {
                        CachedRoutePreview preview = (CachedRoutePreview) sheetState.routePreviews.get(previewOrderId);
                        if (preview != null) {
                            integer = preview.distance;
                        }
                        if (integer != null) {
                            distanceValue = integer;
                        } else {
                            distanceValue = 0;
                        }
                    } else {
                        distanceValue = 0;
                    }
                    composerImpl.V(-1618249443);
                    // The ETA card needs a preview id and a non-null selectedIndex. A fallback
                    // distance of 0 still lets the card render when those hold.
                    if (previewOrderId != null && etaMinutes != null && !hidden) {
                        OrderItemContent.render(etaMinutes, distanceValue, new DeliveryActionCallback(viewModel, 4),
                                androidx.compose.foundation.layout.a_2.l(columnScope.a(companion, y0.a_2.Z), 0.0F, 0.0F, 0.0F,
                                SpacingKt.spacing(composerImpl).extraLarge, 7), composerImpl, 0, 0);
                    }
                    composerImpl.t(false);
                    composerImpl.V(-1618232558);
                    if (!hidden) {
                        DeliveryActionCallback callback5 = new DeliveryActionCallback(viewModel, 5);
                        u2.i_2.a(0, 0, composerImpl,
                                androidx.compose.foundation.layout.a_2.l(columnScope.a(companion, y0.a_2.Y), 0.0F, 0.0F, SpacingKt.spacing(composerImpl).large,
                                0.0F, 11), callback5);
                    }
                    u2.a_2.i(composerImpl, false, false, true, false);
                    composerImpl.t(false);
                    return unit;
                }
        }
    }
}
