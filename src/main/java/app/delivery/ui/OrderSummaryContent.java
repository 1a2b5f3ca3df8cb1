/*
 * Replays the order summary layout with values captured at creation. invoke checks the required
 * arguments, adjusts the two changed-flag words and passes everything, together with the given
 * Composer, to OrderSummaryLayout.render. Nothing is computed or stored here: the class only
 * carries the client, distance, price, payment, notes, product list, status, the four callbacks,
 * the enabled flag and the modifier into that one render call.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.core.OrderSummaryLayout;
import delivery.OrderStatus;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSummaryContent implements Function2 {
    public final String clientName;
    public final float distance;
    public final String price;
    public final String paymentMethod;
    public final String notes;
    public final List products;
    public final OrderStatus orderStatus;
    public final Function0 onArrivedClick;
    public final Function0 onConfirmDeliveryClick;
    public final Function2 onReportSubmit;
    public final Function3 onProductValueChanged;
    public final boolean actionsEnabled;
    public final Modifier modifier;
    /**
     * First flag word, and the only one that gets bit 0 set before it is forwarded.
     */
    public final int changedFlags;
    /**
     * Second flag word. It goes through updateChangedFlags as stored, with no bit forced.
     */
    public final int changedFlags1;
    /**
     * Forwarded unchanged to render.
     */
    public final int defaultFlags;

    public OrderSummaryContent(String clientName, float distance, String price, String paymentMethod, String notes,
            List products, OrderStatus orderStatus, Function0 onArrivedClick, Function0 onConfirmDeliveryClick,
            Function2 onReportSubmit, Function3 onProductValueChanged, boolean actionsEnabled, Modifier modifier,
            int changedFlags, int changedFlags1, int defaultFlags) {
        this.clientName = clientName;
        this.distance = distance;
        this.price = price;
        this.paymentMethod = paymentMethod;
        this.notes = notes;
        this.products = products;
        this.orderStatus = orderStatus;
        this.onArrivedClick = onArrivedClick;
        this.onConfirmDeliveryClick = onConfirmDeliveryClick;
        this.onReportSubmit = onReportSubmit;
        this.onProductValueChanged = onProductValueChanged;
        this.actionsEnabled = actionsEnabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        String clientName = this.clientName;
        // Only the client name, price, payment method, status and the arrived and confirm actions
        // are checked. Notes, products, onReportSubmit, onProductValueChanged and modifier reach
        // render even when they are null.
        Intrinsics.checkNotNullParameter(clientName, "$clientName");
        String price = this.price;
        Intrinsics.checkNotNullParameter(price, "$price");
        String paymentMethod = this.paymentMethod;
        Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
        OrderStatus orderStatus = this.orderStatus;
        Intrinsics.checkNotNullParameter(orderStatus, "$orderStatus");
        Function0 onArrivedClick = this.onArrivedClick;
        Intrinsics.checkNotNullParameter(onArrivedClick, "$onArrivedClick");
        Function0 onConfirmDeliveryClick = this.onConfirmDeliveryClick;
        Intrinsics.checkNotNullParameter(onConfirmDeliveryClick, "$onConfirmDeliveryClick");
        // For example, stored flags of 0 become 1 before updateChangedFlags, while changedFlags1
        // below is passed through as it is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        OrderSummaryLayout.render(clientName, distance, price, paymentMethod, notes, products, orderStatus,
                onArrivedClick, onConfirmDeliveryClick, onReportSubmit, onProductValueChanged, actionsEnabled, modifier,
                composer, changed, changed1, defaultFlags);
        return Unit.INSTANCE;
    }
}
