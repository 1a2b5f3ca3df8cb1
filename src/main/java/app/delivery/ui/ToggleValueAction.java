/*
 * Acts as a button action that writes a "true" or "false" string to a selection state and reports
 * the same string to onValueChanged. Variant 0 toggles from the current value, variant 1 always
 * sets "true", and any other variant always sets "false". In every branch the state is written
 * before the callback runs, so a callback that reads the state already sees the new string.
 */
package app.delivery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class ToggleValueAction implements Function0 {
    public final int variant;
    public final Function1 onValueChanged;
    public final MutableState selectedValue;

    public ToggleValueAction(Function1 onValueChanged, MutableState selectedValue, int variant) {
        this.variant = variant;
        this.onValueChanged = onValueChanged;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        // Default result for the toggle branch. The fixed branches below use their own literals
        // instead.
        String newValue = "true";
        MutableState selectedValue = this.selectedValue;
        Function1 onValueChanged = this.onValueChanged;
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(onValueChanged, "$onValueChanged");
                    Intrinsics.checkNotNullParameter(selectedValue, "$selectedValue$delegate");
                    // Flips between "true" and "false"
                    if (Intrinsics.areEqual((String) selectedValue.getValue(), "true")) {
                        newValue = "false";
                    }
                    selectedValue.setValue(newValue);
                    // The listener receives the same string that was just stored.
                    onValueChanged.invoke(newValue);
                    return unit;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(onValueChanged, "$onValueChanged");
                    Intrinsics.checkNotNullParameter(selectedValue, "$selectedValue$delegate");
                    selectedValue.setValue("true");
                    onValueChanged.invoke("true");
                    return unit;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(onValueChanged, "$onValueChanged");
                    Intrinsics.checkNotNullParameter(selectedValue, "$selectedValue$delegate");
                    selectedValue.setValue("false");
                    onValueChanged.invoke("false");
                    return unit;
                }
        }
    }
}
