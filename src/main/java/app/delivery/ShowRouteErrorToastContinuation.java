/*
 * Coroutine body that shows offlineBlockedReason from a captured uiState snapshot as a long Toast
 * and then clears it from the live state. DeliveryEventHandler writes the reason when going
 * offline is refused, and this class displays it and empties it. Nothing happens when the snapshot
 * holds no reason.
 */
package app.delivery;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.widget.Toast;

import app.delivery2.DeliveryActiveServiceUiState;

/**
 * Muestra el motivo por el que no se puede desconectar y lo limpia del estado.
 */
public final class ShowRouteErrorToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeliveryActiveServiceUiState state;
    public final Context context;
    public final DeliveryViewModel viewModel;

    public ShowRouteErrorToastContinuation(DeliveryActiveServiceUiState state, Context context, DeliveryViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowRouteErrorToastContinuation(state, context, viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRouteErrorToastContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
            // Read from the constructor's snapshot, not from uiState.getValue(), so the text shown
            // is the one the snapshot held.
            String errorMessage = state.offlineBlockedReason;
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                // The copy passes mask 229375, the same value DeliveryEventHandler uses when
                // storing the reason, with null in that position. The retry loop rebuilds from the
                // latest value, so concurrent changes to other fields are kept.
                MutableStateFlow uiState = viewModel.uiState;
                Object value;
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value,
                        DeliveryActiveServiceUiState.copy((DeliveryActiveServiceUiState) value, null, null, null, false, null,
                                null, null, false, null, false, false, null,
                                false, null, false, null, null, null, 229375)));
            }
            return kotlin.Unit.INSTANCE;
    }
}
