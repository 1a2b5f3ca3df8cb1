/*
 * Stores the arguments of one DriverOrdersKt.orderCard call so the composition can replay it.
 * invoke takes the Composer and an Int, checks the three captured references for null, and calls
 * orderCard with them and with flags rebuilt from changedFlags.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.orders2.OrderSummary;

/**
 * Re-runs OrderItem with the captured order and callbacks. Only changedFlags changes, with its
 * lowest bit forced on through updateChangedFlags, so 4 becomes 5.
 */
public final class OrderItemAction implements Function2 {
    public final OrderSummary order;
    public final Function0 onRejectClick;
    public final Function0 onOrderClick;
    public final int changedFlags;

    public OrderItemAction(OrderSummary order, Function0 onRejectClick, Function0 onOrderClick, int changedFlags) {
        this.order = order;
        this.onRejectClick = onRejectClick;
        this.onOrderClick = onOrderClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        OrderSummary order = this.order;
        // Each check throws, naming the field by its quoted string, if a captured reference is
        // null, so orderCard is reached only with all three present.
        Intrinsics.checkNotNullParameter(order, "$order");
        Function0 onRejectClick = this.onRejectClick;
        Intrinsics.checkNotNullParameter(onRejectClick, "$onRejectClick");
        Function0 onOrderClick = this.onOrderClick;
        Intrinsics.checkNotNullParameter(onOrderClick, "$onOrderClick");
        DriverOrdersKt.orderCard(order, onRejectClick, onOrderClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
