/*
 * Carries the resume state for a suspended updateDriverStatus call on OrdersApi: the last resumed
 * result, the label and the api instance. On resume, invokeSuspend stores the result, marks the
 * label and calls updateDriverStatus again with this object as continuation, then passes the
 * suspension marker through or wraps the value.
 */
package app.orders;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateDriverStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrdersApi api;

    public UpdateDriverStatusContinuation(OrdersApi ordersApi, Continuation continuation) {
        super(continuation);
        this.api = ordersApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags that the call resumes from this continuation
        this.label |= Integer.MIN_VALUE;
        Object updateResult = this.api.updateDriverStatus(null, null, null, null, null, this);
        // COROUTINE_SUSPENDED is returned unchanged so that the caller suspends as well.
        if (updateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateResult;
        }
        return OrdersApiKt.boxResult(updateResult);
    }
}
