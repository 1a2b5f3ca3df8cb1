/*
 * Coroutine body that writes a driver's new route Progress into uiState. It copies the current
 * routeState with the progress's traveledPoints and remainingPoints and stores it back through a
 * compare-and-set retry loop. Only those two lists are supplied; the rest of routeState comes from
 * the value the loop last read, so a concurrent phase change is kept.
 */
package app.delivery;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.delivery2.DeliveryActiveServiceUiState;
import delivery.Progress;
import delivery.RouteState;

public final class UpdateDriverLocationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DeliveryViewModel viewModel;
    /**
     * Must be non-null, because its lists are read inside the loop. Unlike
     * ActivateDeliveryContinuation, there is no fallback, so null lists are stored as they are.
     */
    public final Progress progress;

    public UpdateDriverLocationContinuation(DeliveryViewModel viewModel, Progress progress, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new UpdateDriverLocationContinuation(this.viewModel, this.progress, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateDriverLocationContinuation) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
            MutableStateFlow uiState = viewModel.uiState;
            Object state;
            DeliveryActiveServiceUiState current;
            RouteState routeState;
            do {
                state = uiState.getValue();
                current = (DeliveryActiveServiceUiState) state;
                // Read on each retry so the copy always builds on the latest routeState.
                routeState = current.routeState;
            } while (!uiState.compareAndSet(state, DeliveryActiveServiceUiState.copy(current, null, null, null,
                        false, null, null, null, false, null, false, false, null,
                        false, null, false, null,
                        RouteState.copy(routeState, progress.traveledPoints, progress.remainingPoints, 19),
                        null, 196607)));
            return kotlin.Unit.INSTANCE;
    }
}
