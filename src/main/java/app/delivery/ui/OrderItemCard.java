/*
 * Serves as the recomposition entry point for an order item card. When invoked with a Composer, it
 * passes the captured order number, item count, detail action, modifier and flags straight to
 * OrderItemContent.render. The same arguments are replayed each time, so the card is redrawn with
 * the values captured when this lambda was built.
 */
package app.delivery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import orders.OrderItemContent;

/**
 * Lambda that calls OrderItemContent.render again with the captured arguments. The incoming int is
 * ignored. Instead, the saved changedFlags with bit 0 forced on go through RecomposeScopeImplKt.updateChangedFlags.
 */
public final class OrderItemCard implements Function2 {
    public final int orderNumber;
    public final int itemCount;
    public final Function0 onViewDetail;
    public final Modifier modifier;
    /**
     * Captured at creation. Each run of invoke reads it with bit 0 forced on, so 4 is passed as 5.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged to render on every run.
     */
    public final int defaultFlags;

    public OrderItemCard(int orderNumber, int itemCount, Function0 onViewDetail, Modifier modifier, int changedFlags,
            int defaultFlags) {
        this.orderNumber = orderNumber;
        this.itemCount = itemCount;
        this.onViewDetail = onViewDetail;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Function0 onViewDetail = this.onViewDetail;
        // Fails at once, with a message naming the parameter, if the detail action is null, before
        // anything is rendered.
        Intrinsics.checkNotNullParameter(onViewDetail, "$onViewDetail");
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        OrderItemContent.render(orderNumber, itemCount, onViewDetail, modifier, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
