package app.delivery;

import Q0.K_2;

import Z2.T4_2;

import androidx.compose.foundation.layout.FillElement;

import app.delivery2.DeliveryActiveServiceUiState;

import app.tordatro.scan.MultiCaptureLambda;

import delivery.AssignedOrder;
import delivery.OrderProduct;
import delivery.SalesOption;

import java.util.List;

import k0.b2_2;
import k0.f2_2;
import k0.g2_2;
import k0.w0_2;
import k0.y0_2;

import m0.p1_2;
import m0.s0_2;

import options.SelectableRowComposables;

import app.core.OrderScreenKt;

import theme.ThemeSpacing;

/**
 * Two bodies share this class and are picked by kind. Kind 0 expects state as
 * DeliveryActiveServiceUiState, sheetContent as AssignedOrder (may be null) and viewModel as
 * DeliveryViewModel. Any other kind expects ThemeSpacing, OrderProduct and an I5.e_2 callback. A
 * mismatched set fails with ClassCastException at the casts.
 */
public final class SheetContentLambda implements I5.f_2 {
    public final int kind;
    public final Object state;
    public final Object sheetContent;
    public final Object viewModel;

    public SheetContentLambda(Object state, Object sheetContent, Object viewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.sheetContent = sheetContent;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        x5.n_2 unit = x5.n_2.a;
        Integer integer = 0;
        int kind = this.kind;
        Object viewModel = this.viewModel;
        Object sheetContent = this.sheetContent;
        Object state = this.state;
        // Every kind other than 0 runs the default body, not only kind 1.
        switch (kind) {
            case 0:
                {
                    Y.x_2 modalScope = (Y.x_2) o1;
                    m0.n_2 composer = (m0.n_2) o2;
                    int flags = ((Number) o3).intValue();
                    u2.i_2.t(modalScope, "$this$ModalBottomSheet");
                    // Skip recomposition when nothing changed
                    if ((flags & 0x51) == 16) {
                        // 0x51 keeps bits 0, 4 and 6, and the test holds only when bit 4 is set
                        // and bits 0 and 6 are clear. For example, flags 48 gives 0x30 & 0x51 =
                        // 16, so it passes, while flags 17 fails.
                        m0.r_2 composerImpl = (m0.r_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return unit;
                        }
                    }
                    DeliveryActiveServiceUiState uiState = (DeliveryActiveServiceUiState) state;
                    // The order is drawn only when loading has finished and an order is present. A
                    // loading state or a null order both fall through to the placeholder box
                    // below.
                    if (!uiState.isLoading) {
                        AssignedOrder assignedOrder = (AssignedOrder) sheetContent;
                        if (assignedOrder != null) {
                            m0.r_2 composerImpl = (m0.r_2) composer;
                            composerImpl.V(151380079);
                            DeliveryViewModel viewModelRef = (DeliveryViewModel) viewModel;
                            DeliveryEventHandler eventHandler = new DeliveryEventHandler(viewModelRef, 0);
                            DeliveryActionCallback actionCallback = new DeliveryActionCallback(viewModelRef, 1);
                            // selectedIndex is an Integer, so it can be null. It is forwarded
                            // unchanged as the ETA argument.
                            Integer etaMinutes = uiState.routeState.selectedIndex;
                            OrderScreenKt.renderOrder(assignedOrder, eventHandler, actionCallback, uiState.offerState, etaMinutes, null, composerImpl, 8, 32);
                            // This pairs with the V(151380079) above. Each return path here closes
                            // what it opened before returning, so a new early return must do the
                            // same.
                            composerImpl.t(false);
                            return unit;
                        }
                    }
                    // Loading indicator while no order is shown
                    m0.r_2 composerImpl = (m0.r_2) composer;
                    composerImpl.V(151123461);
                    y0.p_2 modifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, 200);
                    y0.g_2 alignment = y0.a_2.X;
                    composerImpl.V(733328855);
                    K_2 measurePolicy = Y.q_2.c(alignment, false, composerImpl);
                    composerImpl.V(-1323940314);
                    int groupId = composerImpl.P;
                    s0_2 compositionScope = composerImpl.p();
                    S0.l_2.g.getClass();
                    S0.j_2 factory = S0.k_2.b;
                    u0.b_2 layout = androidx.compose.ui.layout.a_2.i(modifier);
                    // When composerImpl.a is not an m0.e_2, this branch ends by throwing, so none
                    // of the setup below runs.
                    if (!(composerImpl.a instanceof m0.e_2)) {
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
                    // groupId is written again only when O is set or the stored K() value differs
                    // from it, so an unchanged value is not rewritten.
                    if (composerImpl.O || !u2.i_2.c(composerImpl.K(), groupId)) {
                        u2.a_2.g(groupId, composerImpl, groupId, setter);
                    }
                    // integer is the boxed 0 created at the top of invoke, and both branches pass
                    // that same value here.
                    A.g_2.C(composerImpl, layout, composerImpl, integer, 2058660585);
                    b2_2.a(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31);
                    u2.a_2.i(composerImpl, false, true, false, false);
                    composerImpl.t(false);
                    return unit;
                }
            default:
                {
                    T.E_2 visibilityScope = (T.E_2) o1;
                    m0.n_2 composer = (m0.n_2) o2;
                    ((Number) o3).intValue();
                    u2.i_2.t(visibilityScope, "$this$AnimatedVisibility");
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    ThemeSpacing spacing = (ThemeSpacing) state;
                    // spacing.medium feeds this modifier, the inner padding below and each
                    // divider's spacing, so changing it shifts all three.
                    y0.p_2 modifier = androidx.compose.foundation.layout.a_2.l(fillElement, 0.0F, spacing.medium, 0.0F, 0.0F, 13);
                    p1_2 palette = y0_2.a;
                    m0.r_2 composerImpl = (m0.r_2) composer;
                    y0.p_2 background = androidx.compose.foundation.a_2.c(modifier, E0.r_2.b(((w0_2) composerImpl.m(palette)).r, 0.3F),
                            ((f2_2) composerImpl.m(g2_2.a)).b);
                    float spacingDp = spacing.medium;
                    y0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(background, spacingDp);
                    OrderProduct product = (OrderProduct) sheetContent;
                    I5.e_2 binaryCallback = (I5.e_2) viewModel;
                    composerImpl.V(-483455358);
                    K_2 measurePolicy = Y.w_2.a(Y.k_2.b, y0.a_2.f0, composerImpl);
                    composerImpl.V(-1323940314);
                    int groupId = composerImpl.P;
                    s0_2 compositionScope = composerImpl.p();
                    S0.l_2.g.getClass();
                    S0.j_2 factory = S0.k_2.b;
                    u0.b_2 layout = androidx.compose.ui.layout.a_2.i(paddedModifier);
                    if (!(composerImpl.a instanceof m0.e_2)) {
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
                    A.g_2.C(composerImpl, layout, composerImpl, integer, 2058660585);
                    composerImpl.V(1930840943);
                    // The cast is unchecked, so an element of another type fails only when it is
                    // assigned to option. An empty list emits no rows and no dividers.
                    for (SalesOption option : (List<SalesOption>) product.options) {
                        composerImpl.V(309439348);
                        // A new MultiCaptureLambda is built only when binaryCallback or option
                        // changed, or when K() returns m0.m_2.w. Otherwise the stored instance is
                        // reused for that row.
                        boolean changed = composerImpl.g(binaryCallback) | composerImpl.g(option);
                        Object nextValue = composerImpl.K();
                        if (changed || nextValue == m0.m_2.w) {
                            nextValue = new MultiCaptureLambda(binaryCallback, 4, option);
                            composerImpl.h0(nextValue);
                        }
                        I5.c_2 stringCallback = (I5.c_2) nextValue;
                        composerImpl.t(false);
                        SelectableRowComposables.row(option, stringCallback, null, composerImpl, 0, 4);
                        composerImpl.V(1930851585);
                        // Divider between options, not after the last one
                        if (!u2.i_2.c(y5.r_2.H(product.options), option)) {
                            T4_2.c(androidx.compose.foundation.layout.a_2.k(y0.m_2.b, 0.0F, spacingDp, 1), (float) 0.5,
                                    E0.r_2.b(((w0_2) composerImpl.m(y0_2.a)).q, 0.12F), composerImpl, 48, 0);
                        }
                        composerImpl.t(false);
                    }
                    u2.a_2.i(composerImpl, false, false, true, false);
                    composerImpl.t(false);
                    return unit;
                }
        }
    }
}
