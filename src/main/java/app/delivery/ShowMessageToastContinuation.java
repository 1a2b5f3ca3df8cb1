/*
 * Coroutine body that shows the error from a captured uiState snapshot as a short Toast and then
 * removes it from the live state. It reads the message from the snapshot passed to the
 * constructor, not from uiState. It clears the message through a compare-and-set retry loop, so
 * other fields changed in the meantime survive. When the snapshot has no error, nothing is shown
 * or written.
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

public final class ShowMessageToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeliveryActiveServiceUiState state;
    public final Context context;
    public final DeliveryViewModel viewModel;

    public ShowMessageToastContinuation(DeliveryActiveServiceUiState state, Context context, DeliveryViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowMessageToastContinuation) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies the snapshot, context and view model onto the new completion; the scope
        // argument is not stored.
        return new ShowMessageToastContinuation(state, context, viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
            String error = state.error;
            if (error != null) {
                // Toast.makeText needs a thread with a Looper, normally the main thread, so this
                // body must be resumed there.
                Toast.makeText(this.context, error, Toast.LENGTH_SHORT).show();
                MutableStateFlow uiState = viewModel.uiState;
                Object value;
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value,
                        DeliveryActiveServiceUiState.copy(
                                (DeliveryActiveServiceUiState) value, null, null, null, false, null, null, null, false, null, false, false, null, false, null, false, null, null, null, 262127)));
            }
            return kotlin.Unit.INSTANCE;
    }
}
