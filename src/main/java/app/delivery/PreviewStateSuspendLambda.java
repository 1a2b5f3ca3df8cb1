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
 * Switches routeState to RoutePhase.PREVIEW with the captured points and ETA. Every other field
 * is copied from the current state on each attempt.
 */
public final class PreviewStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeliveryViewModel viewModel;
    public final List points;
    public final int etaMinutes;

    public PreviewStateSuspendLambda(DeliveryViewModel viewModel, List points, int etaMinutes, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.points = points;
        this.etaMinutes = etaMinutes;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only points and etaMinutes are carried into the new instance, and the value argument is
        // ignored.
        return new PreviewStateSuspendLambda(viewModel, points, etaMinutes, completion);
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
        Integer eta;
        List points;
        // Retry until the state is swapped atomically
        do {
            previous = stateFlow.getValue();
            uiState = (DeliveryActiveServiceUiState) previous;
            phase = RoutePhase.PREVIEW;
            // etaMinutes and points are read from fields that never change, so a retry builds a
            // RouteState equal to the one it replaces.
            eta = new Integer(this.etaMinutes);
            points = this.points;
        } while (!stateFlow.compareAndSet(previous,
                DeliveryActiveServiceUiState.copy(uiState, null, null, null, false, null, null, null, false, null, false, false, null,
                false, null, false, null, new RouteState(phase, points, null, null, eta, 12), null, 196607)));
        return kotlin.Unit.INSTANCE;
    }
}
