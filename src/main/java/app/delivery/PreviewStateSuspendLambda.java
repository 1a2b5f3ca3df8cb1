package app.delivery;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.ResultKt;

import delivery.RoutePhase;
import delivery.RouteState;

import app.delivery2.DeliveryActiveServiceUiState;

/**
 * Switches routeState to RoutePhase.PREVIEW with the captured items and index. Every other field
 * is copied from the current state on each attempt.
 */
public final class PreviewStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeliveryViewModel viewModel;
    public final List items;
    public final int index;

    public PreviewStateSuspendLambda(DeliveryViewModel viewModel, List items, int index, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only items and index are carried into the new instance, and the value argument is
        // ignored.
        List items = this.items;
        int index = this.index;
        return new PreviewStateSuspendLambda(viewModel, items, index, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        PreviewStateSuspendLambda lambda = (PreviewStateSuspendLambda) create((CoroutineScope) value, (Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlow = viewModel.uiState;
        Object previous;
        DeliveryActiveServiceUiState uiState;
        RoutePhase phase;
        Integer boxedIndex;
        List items;
        // Retry until the state is swapped atomically
        do {
            Object value;
            previous = value = stateFlow.getValue();
            uiState = (DeliveryActiveServiceUiState) value;
            phase = RoutePhase.PREVIEW;
            // index and items are read from fields that never change, so a retry builds a
            // RouteState equal to the one it replaces.
            int index = this.index;
            // index is stored without checking it against items. For example, index 5 with a
            // 3-element list is kept as is.
            boxedIndex = new Integer(index);
            items = this.items;
        } while (!stateFlow.compareAndSet(previous,
                DeliveryActiveServiceUiState.copy(uiState, null, null, null, false, null, null, null, false, null, false, false, null,
                false, null, false, null, new RouteState(phase, items, null, null, boxedIndex, 12), null, 196607)));
        return kotlin.Unit.INSTANCE;
    }
}
