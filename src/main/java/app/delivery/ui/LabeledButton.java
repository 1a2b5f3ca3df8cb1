/*
 * Wraps one call to OrderSummaryLayout.actionButton in a Function2 of Composer and int, keeping
 * every argument in a final field so the same call can be run again later with the same values.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.OrderSummaryLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the captured label, color, enabled and onClick to OrderSummaryLayout.actionButton.
 */
public final class LabeledButton implements Function2 {

    public final boolean enabled;
    public final int flags;
    public final long color;
    public final Function0 onClick;
    public final String label;

    public LabeledButton(String label, long color, boolean enabled, Function0 onClick, int flags) {
        this.label = label;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        String label = this.label;
        Intrinsics.checkNotNullParameter(label, "$label");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // The lowest bit is set before updateChangedFlags; for example flags 4 becomes 5, and
        // flags 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        OrderSummaryLayout.actionButton(label, color, enabled, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
