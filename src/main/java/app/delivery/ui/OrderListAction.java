package app.delivery.ui;

import delivery.DriverStatus;

import java.util.List;

/**
 * Re-runs OrdersScreen with the arguments captured at creation and a composer supplied later. The
 * incoming int is read but never used.
 */
public final class OrderListAction implements I5.e_2 {
    public final List orders;
    public final I5.f_2 onRejectOrder;
    public final I5.c_2 onOrderClick;
    public final DriverStatus driverStatus;
    public final boolean enabled;
    public final I5.c_2 onToggleStatus;
    public final y0.p_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public OrderListAction(List orders, I5.f_2 onRejectOrder, I5.c_2 onOrderClick, DriverStatus driverStatus, boolean enabled, I5.c_2 onToggleStatus, y0.p_2 modifier, int changedFlags, int defaultFlags) {
        this.orders = orders;
        this.onRejectOrder = onRejectOrder;
        this.onOrderClick = onOrderClick;
        this.driverStatus = driverStatus;
        this.enabled = enabled;
        this.onToggleStatus = onToggleStatus;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m0.n_2 composer = (m0.n_2) o;
        ((Integer) o1).intValue();
        List orders = this.orders;
        u2.i_2.t(orders, "$orders");
        I5.f_2 onRejectOrder = this.onRejectOrder;
        u2.i_2.t(onRejectOrder, "$onRejectOrder");
        I5.c_2 onOrderClick = this.onOrderClick;
        u2.i_2.t(onOrderClick, "$onOrderClick");
        DriverStatus driverStatus = this.driverStatus;
        u2.i_2.t(driverStatus, "$driverStatus");
        I5.c_2 onToggleStatus = this.onToggleStatus;
        u2.i_2.t(onToggleStatus, "$onToggleStatus");
        // The lowest bit of changedFlags is forced on before m0.s_2.p, so 6 becomes 7 and 7 stays
        // 7. defaultFlags is passed through unchanged.
        int updatedFlags = m0.s_2.p(this.changedFlags | 1);
        DriverOrdersKt.OrdersScreen(orders, onRejectOrder, onOrderClick, driverStatus, this.enabled, onToggleStatus, this.modifier, composer, updatedFlags, this.defaultFlags);
        return x5.n_2.a;
    }
}
