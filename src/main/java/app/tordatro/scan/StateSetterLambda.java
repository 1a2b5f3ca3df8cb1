/*
 * One-argument setter for a MutableState: kind 0 stores a camera-permission boolean, and any other
 * kind stores a detail string.
 */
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
        switch (this.kind) {
            case 0:
                Boolean granted = (Boolean) obj;
                granted.booleanValue();
                Intrinsics.checkNotNullParameter(this.state, "$hasCameraPermission$delegate");
                // The boxed Boolean goes into the state as it is; the unboxing call above throws
                // first if it is null.
                this.state.setValue(granted);
                break;
            default:
                String detail = (String) obj;
                Intrinsics.checkNotNullParameter(this.state, "$detail$delegate");
                Intrinsics.checkNotNullParameter(detail, "it");
                // Strings up to 300 characters are stored. A 301-character one is dropped and the
                // state keeps its previous value, which keeps the stored detail bounded.
                if (detail.length() <= 300) {
                    this.state.setValue(detail);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
