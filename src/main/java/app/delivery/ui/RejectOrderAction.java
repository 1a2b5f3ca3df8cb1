package app.delivery.ui;

import m0.h0;

/**
 * A callback that takes a reason and a detail string. It passes them with the captured orderId to
 * onRejectOrder, then clears rejectingOrderIdState.
 */
public final class RejectOrderAction implements I5.e_2 {
    public final I5.f_2 onRejectOrder;
    public final String orderId;
    public final h0 rejectingOrderIdState;

    public RejectOrderAction(I5.f_2 onRejectOrder, String orderId, h0 rejectingOrderIdState) {
        this.onRejectOrder = onRejectOrder;
        this.orderId = orderId;
        this.rejectingOrderIdState = rejectingOrderIdState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String reason = (String) o;
        String detail = (String) o1;
        I5.f_2 onRejectOrder = this.onRejectOrder;
        u2.i_2.t(onRejectOrder, "$onRejectOrder");
        String orderId = this.orderId;
        u2.i_2.t(orderId, "$orderId");
        h0 rejectingOrderIdState = this.rejectingOrderIdState;
        u2.i_2.t(rejectingOrderIdState, "$rejectingOrderId$delegate");
        u2.i_2.t(reason, "reason");
        u2.i_2.t(detail, "detail");
        onRejectOrder.invoke(orderId, reason, detail);
        // The state is cleared only after the callback returns. If onRejectOrder throws, the state
        // keeps its current value.
        rejectingOrderIdState.setValue(null);
        return x5.n_2.a;
    }
}
