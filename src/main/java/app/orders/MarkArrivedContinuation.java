package app.orders;

/**
 * Continuation for markArrived. result and label keep the resumption state.
 */
public final class MarkArrivedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OrdersApi api;

    public MarkArrivedContinuation(OrdersApi ordersApi, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.api = ordersApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.api.markArrived(null, null, null, null, this);
        // A suspension marker passes through unchanged. Any other outcome is wrapped in a Result.
        return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : OrdersApiKt.boxResult(outcome);
    }
}
