/*
 * Composes a Row with a status label and a Material Switch at opposite ends, both derived from
 * driverStatus. The function follows the Compose calling convention by hand: a restart group wraps
 * the body. When the group ends with a scope, an InstallScreenContentWrapper holding every
 * argument is registered, so Compose can rerun the function.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Mangled;
import app.delivery.ui.OnToggleHandler;
import app.update.ui.InstallScreenContentWrapper;

import delivery.DriverStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The driver's online switch under the order list: a label for the status and a switch that is on
 * for every status but OFFLINE. While the status is being updated the switch is disabled and its
 * toggles are dropped.
 */
public final class DriverToggleControl {
    private DriverToggleControl() {
    }

    /** Bit 8 of defaults leaves out the modifier. */
    public static void DriverToggle(DriverStatus driverStatus, boolean isUpdating, Function1 onToggle, Modifier modifier,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(driverStatus, "driverStatus");
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        Composer restartComposer = composer.startRestartGroup(1727018230);
        Modifier rowModifier = (defaults & 8) != 0 ? Modifier.Companion : modifier;
        boolean online = driverStatus != DriverStatus.OFFLINE;
        RowKt.Row(rowModifier, Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(),
                (Function3) ComposableLambdaKt.composableLambda(restartComposer, -208376390, true, (Function3) (row, rowComposer, rowChanged) -> {
                    // Text's defaults mask 65502 asks for the default modifier and keeps the given
                    // weight and titleMedium style; it is the same mask the text helper in
                    // SelectableRowComposables builds for that case.
                    Mangled.call(TextKt.class, "Text--4IGK_g", online ? "En línea" : "Desconectado", null, 0L, 0L, null,
                            FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            MaterialTheme.INSTANCE.getTypography((Composer) rowComposer, 0).getTitleMedium(), rowComposer, 0, 0, 65502);
                    // isUpdating drives both the switch's enabled flag and the flag handed to
                    // OnToggleHandler along with onToggle.
                    SwitchKt.Switch(online, new OnToggleHandler(onToggle, !isUpdating), null, null, !isUpdating, null,
                            null, (Composer) rowComposer, 0, 108);
                    return Unit.INSTANCE;
                }), restartComposer, 0, 0);
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            // The caller's modifier and defaults are kept, so a rerun repeats the default
            // handling; 2 is the kind passed to the shared wrapper class.
            scopeUpdate.updateScope(new InstallScreenContentWrapper(driverStatus, isUpdating, onToggle, modifier, changed,
                    defaults, 2));
        }
    }
}
