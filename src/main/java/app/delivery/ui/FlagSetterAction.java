/*
 * Makes one state change on a captured MutableState when invoked with no arguments, and the
 * variant picks which change. The same class serves several flags, so each caller must pair the
 * variant with the kind of state it expects: a Boolean state for 0, 1, 2 and any other value, and
 * a nullable state for 3. Every call returns Unit.
 */
package app.delivery.ui;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * No-argument action on one MutableState, chosen by variant. 0 hides the report dialog, 2 shows it,
 * 3 clears rejectingOrderId to null, and 1 and every other value toggle expanded.
 */
public final class FlagSetterAction implements Function0 {
    /**
     * Fixed at construction. invoke reads it on every call to choose the branch.
     */
    public final int variant;
    public final MutableState state;

    public FlagSetterAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        MutableState state = this.state;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "$showReportDialog$delegate");
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(state, "$expanded$delegate");
                // Reads the value, negates it and writes it back, so true becomes false and false
                // becomes true. A null value fails when it is unboxed.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(state, "$showReportDialog$delegate");
                state.setValue(Boolean.TRUE);
                return unit;
            case 3:
                {
                    Intrinsics.checkNotNullParameter(state, "$rejectingOrderId$delegate");
                    // Writes null directly, which drops any earlier id.
                    state.setValue(null);
                    return unit;
                }
            default:
                Intrinsics.checkNotNullParameter(state, "$expanded$delegate");
                state.setValue(!(Boolean) state.getValue());
                return unit;
        }
    }
}
