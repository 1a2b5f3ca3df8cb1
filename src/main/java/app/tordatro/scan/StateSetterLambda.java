package app.tordatro.scan;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                Boolean granted = (Boolean) obj;
                granted.booleanValue();
                Intrinsics.checkNotNullParameter(mutableState, "$hasCameraPermission$delegate");
                mutableState.setValue(granted);
                break;
            default:
                String detail = (String) obj;
                Intrinsics.checkNotNullParameter(mutableState, "$detail$delegate");
                Intrinsics.checkNotNullParameter(detail, "it");
                if (detail.length() <= 300) {
                    mutableState.setValue(detail);
                    break;
                }
                break;
        }
        return unitValue;
    }
}
