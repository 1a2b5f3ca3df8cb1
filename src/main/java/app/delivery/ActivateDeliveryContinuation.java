/*
 * Coroutine body that switches the driver to an active route. It hands the view model a
 * RouteTracker, clears pendingLocation and records the route event's version, then publishes an
 * ACTIVE RouteState to uiState. The traveled and remaining point lists come from the captured
 * Progress when it has them. Otherwise the traveled list is empty and the remaining list is the
 * captured remainingPoints. create copies the captured values onto a new Continuation, and invoke
 * runs create and then invokeSuspend, the usual SuspendLambda path.
 */
package app.delivery;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

import app.delivery2.DeliveryActiveServiceUiState;
import app.orders2.RouteUpdatedEvent;
import delivery.Progress;
import delivery.RoutePhase;
import delivery.RouteState;
import delivery.RouteTracker;

import java.util.List;

/** Activa la ruta de entrega y publica su estado en la UI. */
public final class ActivateDeliveryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeliveryViewModel viewModel;
    public final RouteTracker routeTracker;
    public final RouteUpdatedEvent event;
    public final Progress progress;
    /**
     * Fallback list of remaining points, used only when progress is null or its remainingPoints is
     * null.
     */
    public final List remainingPoints;
    public final int etaMinutes;

    public ActivateDeliveryContinuation(DeliveryViewModel viewModel, RouteTracker routeTracker, RouteUpdatedEvent event, Progress progress, List remainingPoints, int etaMinutes, Continuation completion) {
        // Arity 2 matches Function2: the lambda receives a CoroutineScope plus the Continuation.
        super(2, completion);
        this.viewModel = viewModel;
        this.routeTracker   = routeTracker;
        this.event          = event;
        this.progress       = progress;
        this.remainingPoints  = remainingPoints;
        this.etaMinutes = etaMinutes;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ActivateDeliveryContinuation(viewModel, routeTracker, event, progress, remainingPoints, etaMinutes, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless obj is an CoroutineScope and obj2 is a Continuation.
        return ((ActivateDeliveryContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
            // These three view model fields are written once, before and outside the retry loop,
            // so a failed compareAndSet never repeats them.
            viewModel.activeRoute = this.routeTracker;
            viewModel.pendingLocation = null;
            viewModel.routeVersion = this.event.version;
            MutableStateFlow uiState;
            Object current;
            DeliveryActiveServiceUiState state;
            RoutePhase routePhase;
            List traveledPoints;
            List remPoints;
            Integer eta;
            // Retries until uiState.compareAndSet accepts the copy. Each pass rebuilds the copy from the
            // latest value, so other fields changed in the meantime are carried over.
            do {
                uiState = viewModel.uiState;
                current = uiState.getValue();
                state = (DeliveryActiveServiceUiState) current;
                routePhase = RoutePhase.ACTIVE;
                Progress progress = this.progress;

                // Sin progreso conocido, todo el trazado queda pendiente.
                if (progress == null || (traveledPoints = progress.traveledPoints) == null) {
                    traveledPoints = CollectionsKt.emptyList();
                }
                if (progress == null || (remPoints = progress.remainingPoints) == null) {
                    remPoints = this.remainingPoints;
                }
                // The ETA is the captured etaMinutes as it is; progress does not change it.
                eta = new Integer(this.etaMinutes);
            } while (!uiState.compareAndSet(current, DeliveryActiveServiceUiState.copy(state, null, null, null, false, null, null, null, false, null, false, false, null, false, null, false, null, new RouteState(routePhase, null, traveledPoints, remPoints, eta, 2), null, 196607)));
            return kotlin.Unit.INSTANCE;
    }
}
