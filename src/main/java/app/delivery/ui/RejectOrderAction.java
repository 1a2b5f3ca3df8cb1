/*
 * Turns a two-string rejection callback into a call to onRejectOrder with the captured orderId.
 * invoke casts its arguments to reason and detail, and null-checks them and the captured values.
 * It then forwards orderId, reason and detail, and finally sets the shared rejecting-order state
 * to null.
 */
package app.delivery.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RejectOrderAction implements Function2 {
    public final Function3 onRejectOrder;
    public final String orderId;
    public final MutableState rejectingOrderIdState;

    public RejectOrderAction(Function3 onRejectOrder, String orderId, MutableState rejectingOrderIdState) {
        this.onRejectOrder = onRejectOrder;
        this.orderId = orderId;
        this.rejectingOrderIdState = rejectingOrderIdState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String reason = (String) p1;
        String detail = (String) p2;
        Function3 onRejectOrder = this.onRejectOrder;
        Intrinsics.checkNotNullParameter(onRejectOrder, "$onRejectOrder");
        String orderId = this.orderId;
        Intrinsics.checkNotNullParameter(orderId, "$orderId");
        MutableState rejectingOrderIdState = this.rejectingOrderIdState;
        Intrinsics.checkNotNullParameter(rejectingOrderIdState, "$rejectingOrderId$delegate");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(detail, "detail");
        onRejectOrder.invoke(orderId, reason, detail);
        // The state is cleared only after onRejectOrder returns; if the callback throws, this
        // write is skipped and the state keeps its previous value.
        rejectingOrderIdState.setValue(null);
        return Unit.INSTANCE;
    }
}
