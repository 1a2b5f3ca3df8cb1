/*
 * Function2 that re-runs DeliveryScreen with the view model, enabled flag, modifier and flag
 * values it captured, for use when Compose restarts that call. It ORs 1 into the captured changed
 * flags and passes them through updateChangedFlags. The force argument it receives is not read.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.screens.DeliveryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryScreenContent implements Function2 {

    public final DeliveryViewModel viewModel;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public DeliveryScreenContent(DeliveryViewModel viewModel, boolean enabled, Modifier modifier, int changed, int defaultFlags) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The generic entry point unboxes the Integer and delegates. A non-Composer or non-Integer
     * argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int force) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DeliveryScreenKt.DeliveryScreen(viewModel, enabled, modifier, composer, changedFlags, defaultFlags);
    }
}
