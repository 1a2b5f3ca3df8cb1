/*
 * Packages one of two click responses for an order as a no-argument Kotlin function. The
 * constructor that is used fixes kind, and invoke later reads kind, target and order to either
 * write the order's id into a MutableState or pass the whole OrderSummary to a Function1. All
 * three fields are final, so an instance repeats the same response on every call.
 */
package app.delivery.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.orders2.OrderSummary;



public final class ClickAction implements Function0 {
    // 0 stores the order id in the state, 1 passes the order to the callback.
    public final int kind;
    /**
     * Typed Object so one field can hold either the MutableState or the Function1; nothing checks
     * its type until invoke casts it by kind.
     */
    public final Object target;
    /**
     * Kept by reference and read on each call, so for kind 0 the orderId written is the one this
     * OrderSummary holds at click time.
     */
    public final OrderSummary order;

    /**
     * With kind 1, target must be an Function1; otherwise invoke throws ClassCastException.
     */
    public ClickAction(Function1 target, OrderSummary order) {
        this.kind = 1;
        this.target = target;
        this.order = order;
    }

    /**
     * With kind 0, target must be an MutableState, which receives order.orderId on click.
     */
    public ClickAction(OrderSummary order, MutableState target) {
        this.kind = 0;
        this.order = order;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        OrderSummary order = this.order;
        int kind = this.kind;
        // Both outer cases run the same inner switch, so only kind matters: 0 writes the id, and
        // any other value, not just 1, takes the Function1 path; each path returns Unit.INSTANCE.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        {
                            MutableState state = (MutableState) target;
                            String orderId = order.orderId;
                            state.setValue(orderId);
                            break;
                        }
                    default:
                        {
                            ((Function1) target).invoke(order);
                            break;
                        }
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                        {
                            MutableState state = (MutableState) target;
                            String orderId = order.orderId;
                            state.setValue(orderId);
                            break;
                        }
                    default:
                        {
                            ((Function1) target).invoke(order);
                            break;
                        }
                }
                return unit;
        }
    }
}
