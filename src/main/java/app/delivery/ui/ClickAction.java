package app.delivery.ui;

import app.orders2.OrderSummary;

import java.util.List;

import m0.h0;

/**
 * A click handler with no arguments and two behaviours chosen by kind. Only the constructors set
 * kind, so it is always 0 or 1.
 */
public final class ClickAction implements I5.a_2 {
    // 0 stores the order id in the state, 1 passes the order to the callback.
    public final int kind;
    public final Object target;
    public final OrderSummary order;

    /**
     * With kind 1, target must be an I5.c_2; otherwise invoke throws ClassCastException.
     */
    public ClickAction(I5.c_2 target, OrderSummary order) {
        this.kind = 1;
        this.target = target;
        this.order = order;
    }

    /**
     * With kind 0, target must be an h0, which receives order.orderId on click.
     */
    public ClickAction(OrderSummary order, h0 target) {
        this.kind = 0;
        this.order = order;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        x5.n_2 unit = x5.n_2.a;
        Object target = this.target;
        OrderSummary order = this.order;
        int kind = this.kind;
        // Both outer branches run the same inner switch, so the result depends only on kind. With
        // 0, order.orderId goes into the state; any other value calls the callback with the whole
        // order.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        {
                            h0 state = (h0) target;
                            String orderId = order.orderId;
                            List colors = DriverOrdersKt.avatarColors;
                            state.setValue(orderId);
                            break;
                        }
                    default:
                        {
                            ((I5.c_2) target).invoke(order);
                            break;
                        }
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                        {
                            h0 state = (h0) target;
                            String orderId = order.orderId;
                            List colors = DriverOrdersKt.avatarColors;
                            state.setValue(orderId);
                            break;
                        }
                    default:
                        {
                            ((I5.c_2) target).invoke(order);
                            break;
                        }
                }
                return unit;
        }
    }
}
