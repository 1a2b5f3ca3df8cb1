/*
 * Coroutine body that either requests permissions or starts tracking, depending on
 * permissionGranted. The create method copies the four captured references into a fresh instance.
 * invoke builds that instance and runs invokeSuspend once, directly on the calling thread, so
 * launch or startTracking has already been called when invoke returns. The body has no suspension
 * point, so it never pauses partway.
 */
package app.delivery;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the permissions array only when permissionGranted holds false.
     */
    public final ManagedActivityResultLauncher permissionLauncher;
    public final String[] permissions;
    public final DeliveryViewModel viewModel;
    /**
     * Read once on each run, and its Boolean value alone picks the branch.
     */
    public final MutableState permissionGranted;

    public ObserveStateSuspendLambda(ManagedActivityResultLauncher permissionLauncher, String[] permissions, DeliveryViewModel viewModel, MutableState permissionGranted, Continuation completion) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.permissionLauncher = permissionLauncher;
        this.permissions = permissions;
        this.viewModel = viewModel;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope passed as value is not stored, and only the captured fields carry over.
        return new ObserveStateSuspendLambda(permissionLauncher, permissions, viewModel, permissionGranted, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ObserveStateSuspendLambda lambda = (ObserveStateSuspendLambda) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs directly here and its result is discarded, so invoke always returns
        // Unit.INSTANCE.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If result carries a failure, it is rethrown before either branch runs.
        ResultKt.throwOnFailure(result);
        // The state value is unboxed, so a null value throws NullPointerException. false hands
        // permissions to permissionLauncher.launch, and true starts tracking on the view model.
        if (!(Boolean) permissionGranted.getValue()) {
            permissionLauncher.launch(permissions);
        } else {
            viewModel.startTracking();
        }
        return Unit.INSTANCE;
    }
}
