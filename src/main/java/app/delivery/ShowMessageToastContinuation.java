package app.delivery;

import V5.S_2;

import android.content.Context;
import android.widget.Toast;

import app.delivery2.DeliveryActiveServiceUiState;

public final class ShowMessageToastContinuation extends D5.i_2 implements I5.e_2 {
    public final DeliveryActiveServiceUiState state;
    public final Context context;
    public final DeliveryViewModel viewModel;

    public ShowMessageToastContinuation(DeliveryActiveServiceUiState state, Context context, DeliveryViewModel viewModel, B5.e_2 completion) {
        super(2, completion);
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowMessageToastContinuation) create((S5.y_2) p1, (B5.e_2) p2))
                .invokeSuspend(x5.n_2.a);
    }

    @Override
    public final B5.e_2 create(Object value, B5.e_2 completion) {
        return new ShowMessageToastContinuation(state, context, viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H4.d_2.j(result);
            // Uses the error from the captured snapshot. A null error shows nothing and leaves the
            // state unchanged.
            String error = state.error;
            if (error != null) {
                Toast.makeText(this.context, error, Toast.LENGTH_SHORT).show();
                S_2 uiState = viewModel.uiState;
                Object value;
                // The short toast is shown before the state is updated. Each retry rebuilds from
                // the latest value.
                do {
                    value = uiState.getValue();
                } while (!uiState.i(value,
                        DeliveryActiveServiceUiState.copy$default(
                                (DeliveryActiveServiceUiState) value, null, null, null, false, null, null, null, false, null, false, false, null, false, null, false, null, null, null, 262127)));
            }
            return x5.n_2.a;
    }
}
