package app.delivery;

import V5.S_2;

import app.delivery2.DeliveryActiveServiceUiState;
import delivery.Progress;
import delivery.RouteState;

/**
 * Replaces the point lists of the current route state with the traveled and remaining points of
 * progress.
 */
public final class UpdateDriverLocationContinuation extends D5.i_2 implements I5.e_2 {

    public final DeliveryViewModel viewModel;
    /**
     * Must not be null, because it is dereferenced inside the update loop.
     */
    public final Progress progress;

    public UpdateDriverLocationContinuation(DeliveryViewModel viewModel, Progress progress, B5.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.progress = progress;
    }

    @Override
    public final B5.e_2 create(Object obj, B5.e_2 completion) {
        return new UpdateDriverLocationContinuation(this.viewModel, this.progress, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateDriverLocationContinuation) create((S5.y_2) obj, (B5.e_2) obj2))
            .invokeSuspend(x5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H4.d_2.j(result);
            S_2 uiState = viewModel.uiState;
            Object state;
            DeliveryActiveServiceUiState current;
            RouteState routeState;
            // routeState is reread on every retry, so the copy keeps whatever else the route state
            // held at that moment.
            do {
                state = uiState.getValue();
                current = (DeliveryActiveServiceUiState) state;
                routeState = current.routeState;
            } while (!uiState.i(state, DeliveryActiveServiceUiState.copy$default(current, null, null, null,
                        false, null, null, null, false, null, false, false, null,
                        false, null, false, null,
                        RouteState.copy$default(routeState, progress.traveledPoints, progress.remainingPoints, 19),
                        null, 196607)));
            return x5.n_2.a;
    }
}
