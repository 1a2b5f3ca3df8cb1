package app.orders;

/**
 * Continuation for fetchAssignedOrders. result and label keep the resumption state.
 */
public final class FetchAssignedOrdersContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public final OrdersApi this$0;

    public FetchAssignedOrdersContinuation(OrdersApi ordersApi, B5.e_2 completion) {
        super(completion);
        this.this$0 = ordersApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchAssignedOrders(null, this);
        // A suspension marker passes through unchanged. Any other outcome is wrapped in x5.h_2.
        return outcome == C5.a_2.COROUTINE_SUSPENDED ? outcome : new x5.h_2(outcome);
    }
}
