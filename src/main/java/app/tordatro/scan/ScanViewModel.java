package app.tordatro.scan;

import flow.FlowFactory;
import flow.MutableValueFlow;
import flow.ReadOnlyValueFlow;

import app.core.OrderScreenKt;

import androidx.lifecycle.g0_2;

import auth.usecase.LoginWithQrUseCase;

import checks.Checks;

import scopes.ViewModelScopes;

import textutil.StringChecks;

/**
 * Holds the scan state. It starts as InitialStateHolder.INSTANCE and is exposed read-only through
 * stateFlow.
 */
public final class ScanViewModel extends g0_2 {
    public boolean scanned;
    public final LoginWithQrUseCase scanner;
    public final MutableValueFlow state;
    public final ReadOnlyValueFlow stateFlow;

    public ScanViewModel(LoginWithQrUseCase loginWithQrUseCase) {
        this.scanner = loginWithQrUseCase;
        MutableValueFlow mutableState = FlowFactory.mutable(InitialStateHolder.INSTANCE);
        this.state = mutableState;
        this.stateFlow = new ReadOnlyValueFlow(mutableState);
    }

    public final void submitRawValue(String str) {
        Checks.checkParameterNotNull(str, "rawValue");
        // Solo se procesa el primer código no vacío.
        if (!StringChecks.isBlank(str) && !this.scanned) {
            // The flag is set before the coroutine starts, so later detections are dropped.
            // Nothing in this class clears it again.
            this.scanned = true;
            this.state.setValue(LoadingState.INSTANCE);
            OrderScreenKt.startCoroutine(ViewModelScopes.of(this), null, 0, new DecodeCoroutine(this, str, null), 3);
        }
    }
}
