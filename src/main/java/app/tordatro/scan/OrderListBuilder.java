package app.tordatro.scan;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.delivery.ui.ClickAction;
import app.delivery.ui.DriverOrdersKt;
import app.orders2.OrderSummary;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Items of the assigned-orders list: one card per order, keyed by its id. The card's reject button
 * stores the order id in rejectingOrderId; a tap on the card hands the order to onOrderClick.
 */
public final class OrderListBuilder implements Function1 {
    public final List orders;
    public final Function1 onOrderClick;
    public final MutableState rejectingOrderId;

    public OrderListBuilder(List orders, Function1 onOrderClick, MutableState rejectingOrderId) {
        this.orders = orders;
        this.onOrderClick = onOrderClick;
        this.rejectingOrderId = rejectingOrderId;
    }

    @Override
    public final Object invoke(Object scope) {
        ((LazyListScope) scope).items(orders.size(), index -> ((OrderSummary) orders.get((Integer) index)).orderId, index -> null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1382520155, true, (Function4) (item, index, composer, changed) -> {
                    OrderSummary order = (OrderSummary) orders.get((Integer) index);
                    DriverOrdersKt.orderCard(order, new ClickAction(order, rejectingOrderId),
                            new ClickAction(onOrderClick, order), (Composer) composer, 0);
                    return Unit.INSTANCE;
                }));
        return Unit.INSTANCE;
    }
}
