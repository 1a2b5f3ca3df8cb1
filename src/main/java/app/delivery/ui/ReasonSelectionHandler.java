/*
 * The reason is passed as its constant name, so onConfirm receives a String. The detail is read
 * when the button is tapped, so it holds whatever was typed up to the tap.
 */
package app.delivery.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import delivery.RejectReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The reason sheet's confirm button: hands the chosen reason (its name) and the detail text to
 * onConfirm. With no reason chosen yet, a tap does nothing.
 */
public final class ReasonSelectionHandler implements Function0 {
    public final Function2 onConfirm;
    public final State selected;
    public final MutableState detail;
    public final int kind;

    public ReasonSelectionHandler(Function2 onConfirm, State selected, MutableState detail, int kind) {
        this.onConfirm = onConfirm;
        this.selected = selected;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // selected is read again on each tap, so a reason chosen after the handler was built is
        // used.
        RejectReason reason = (RejectReason) selected.getValue();
        if (reason != null) {
            onConfirm.invoke(reason.name(), detail.getValue());
        }
        return Unit.INSTANCE;
    }
}
