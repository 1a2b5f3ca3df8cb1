package app.delivery.ui;

import app.orders2.OrderSummary;

/**
 * Re-runs OrderItem with the captured order and callbacks. Only changedFlags changes, with its
 * lowest bit forced on through m0.s_2.p, so 4 becomes 5.
 */
public final class OrderItemAction implements I5.e_2 {
    public final OrderSummary order;
    public final I5.a_2 onRejectClick;
    public final I5.a_2 onOrderClick;
    public final int changedFlags;

    public OrderItemAction(OrderSummary order, I5.a_2 onRejectClick, I5.a_2 onOrderClick, int changedFlags) {
        this.order = order;
        this.onRejectClick = onRejectClick;
        this.onOrderClick = onOrderClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m0.n_2 composer = (m0.n_2) o;
        ((Integer) o1).intValue();
        OrderSummary order = this.order;
        u2.i_2.t(order, "$order");
        I5.a_2 onRejectClick = this.onRejectClick;
        u2.i_2.t(onRejectClick, "$onRejectClick");
        I5.a_2 onOrderClick = this.onOrderClick;
        u2.i_2.t(onOrderClick, "$onOrderClick");
        DriverOrdersKt.OrderItem(order, onRejectClick, onOrderClick, composer, m0.s_2.p(this.changedFlags | 1));
        return x5.n_2.a;
    }
}
