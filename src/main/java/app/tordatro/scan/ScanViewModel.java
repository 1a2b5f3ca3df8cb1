package app.tordatro.scan;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.core.OrderScreenKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import auth.usecase.LoginWithQrUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Holds the scan state. It starts as IdleState.INSTANCE and is exposed read-only through
 * stateFlow.
 */
public final class ScanViewModel extends ViewModel {
    public boolean scanned;
    public final LoginWithQrUseCase loginWithQr;
    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    public ScanViewModel(LoginWithQrUseCase loginWithQrUseCase) {
        this.loginWithQr = loginWithQrUseCase;
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        this.state = mutableState;
        this.stateFlow = FlowKt.asStateFlow(mutableState);
    }

    public final void submitRawValue(String rawValue) {
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        // Solo se procesa el primer código no vacío.
        if (!StringsKt.isBlank(rawValue) && !this.scanned) {
            // The flag is set before the coroutine starts, so later detections are dropped until
            // ScanCoroutine clears it after an error.
            this.scanned = true;
            this.state.setValue(LoadingState.INSTANCE);
            OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(this), null, 0, new DecodeCoroutine(this, rawValue), 3);
        }
    }
}
