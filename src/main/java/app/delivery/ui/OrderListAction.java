/*
 * Stores every argument of one DriverOrdersKt.assignedOrdersPanel call and replays it when given a
 * Composer, so the panel can be composed again with the same orders, callbacks, driver status,
 * modifier and flags. invoke ignores its Int argument and rejects a null in five of the captured
 * references. It then passes all values through in field order, with the changed flags
 * recalculated.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import delivery.DriverStatus;

import java.util.List;

public final class OrderListAction implements Function2 {
    public final List orders;
    public final Function3 onRejectOrder;
    public final Function1 onOrderClick;
    public final DriverStatus driverStatus;
    public final boolean isUpdatingStatus;
    public final Function1 onToggleStatus;
    /**
     * modifier is the only reference field that invoke does not null-check, so a null here reaches
     * assignedOrdersPanel unchanged.
     */
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public OrderListAction(List orders, Function3 onRejectOrder, Function1 onOrderClick, DriverStatus driverStatus, boolean isUpdatingStatus, Function1 onToggleStatus, Modifier modifier, int changedFlags, int defaultFlags) {
        this.orders = orders;
        this.onRejectOrder = onRejectOrder;
        this.onOrderClick = onOrderClick;
        this.driverStatus = driverStatus;
        this.isUpdatingStatus = isUpdatingStatus;
        this.onToggleStatus = onToggleStatus;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        List orders = this.orders;
        // Each check throws with the quoted name if the captured value is null, before
        // assignedOrdersPanel is reached.
        Intrinsics.checkNotNullParameter(orders, "$orders");
        Function3 onRejectOrder = this.onRejectOrder;
        Intrinsics.checkNotNullParameter(onRejectOrder, "$onRejectOrder");
        Function1 onOrderClick = this.onOrderClick;
        Intrinsics.checkNotNullParameter(onOrderClick, "$onOrderClick");
        DriverStatus driverStatus = this.driverStatus;
        Intrinsics.checkNotNullParameter(driverStatus, "$driverStatus");
        Function1 onToggleStatus = this.onToggleStatus;
        Intrinsics.checkNotNullParameter(onToggleStatus, "$onToggleStatus");
        // The lowest bit of changedFlags is forced on before updateChangedFlags, so 6 becomes 7 and 7 stays
        // 7. defaultFlags is passed through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // onOrderClick and onToggleStatus share the Function1 type, so swapping them here would
        // still compile but send order clicks to the status toggle.
        DriverOrdersKt.assignedOrdersPanel(orders, onRejectOrder, onOrderClick, driverStatus, this.isUpdatingStatus, onToggleStatus, this.modifier, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
