/*
 * Restart lambda that calls ScanScreen.ScanLineOverlay again with its stored modifier and mask,
 * using the composer it is given.
 */
package app.tordatro.scan;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScanScreenRecomposer implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final int mask;

    public ScanScreenRecomposer(Modifier modifier, int flags, int mask) {
        this.modifier = modifier;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing 1 into the stored flags before updateChangedFlags is the same step ButtonLambda
        // and ScanScreenLambda take.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ScanScreen.ScanLineOverlay(this.modifier, composer, changedFlags, this.mask);
        return Unit.INSTANCE;
    }
}
