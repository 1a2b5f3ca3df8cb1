package app.tordatro.scan;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                Intrinsics.checkNotNullParameter(mutableState, "$hasCameraPermission$delegate");
                mutableState.setValue(bool);
                break;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(mutableState, "$detail$delegate");
                Intrinsics.checkNotNullParameter(str, "it");
                if (str.length() <= 300) {
                    mutableState.setValue(str);
                    break;
                }
                break;
        }
        return unitValue;
    }
}
