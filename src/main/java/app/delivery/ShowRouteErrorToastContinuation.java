package app.delivery;

import V5.S_2;

import android.content.Context;
import android.widget.Toast;

import app.delivery2.DeliveryActiveServiceUiState;

/**
 * Muestra el motivo por el que no se puede desconectar y lo limpia del estado.
 */
public final class ShowRouteErrorToastContinuation extends D5.i_2 implements I5.e_2 {
    public final DeliveryActiveServiceUiState state;
    public final Context context;
    public final DeliveryViewModel viewModel;

    public ShowRouteErrorToastContinuation(DeliveryActiveServiceUiState state, Context context, DeliveryViewModel viewModel, B5.e_2 completion) {
        super(2, completion);
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final B5.e_2 create(Object obj, B5.e_2 completion) {
        return new ShowRouteErrorToastContinuation(state, context, viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRouteErrorToastContinuation) create((S5.y_2) obj, (B5.e_2) obj2)).invokeSuspend(x5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H4.d_2.j(result);
            // The reason comes from the state captured at creation, not from the current value, so
            // a reason cleared meanwhile is still shown once.
            String errorMessage = state.offlineBlockedReason;
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                S_2 uiState = viewModel.uiState;
                Object value;
                // The state is updated only after the toast is shown. The loop rebuilds from the
                // latest value, so other changes survive.
                do {
                    value = uiState.getValue();
                } while (!uiState.i(value,
                        DeliveryActiveServiceUiState.copy$default((DeliveryActiveServiceUiState) value, null, null, null, false, null,
                                null, null, false, null, false, false, null,
                                false, null, false, null, null, null, 229375)));
            }
            return x5.n_2.a;
    }
}
