/*
 * Restart lambda for two ScanScreen composables, chosen by kind: 0 calls MainScreen with a login
 * callback and a ScanViewModel, and any other kind calls CameraScanner with a modifier and a QR
 * callback. Both pass the composer from the first argument, the stored flags with 1 ORed in and
 * run through updateChangedFlags, and the stored mask unchanged.
 */
package app.tordatro.scan;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScanScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final int flags;
    public final Object second;
    public final int mask;

    /**
     * first and second are cast by kind, so the kind given here must match what was stored, or
     * invoke throws ClassCastException.
     */
    public ScanScreenLambda(Object first, Object second, int flags, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        int mask = this.mask;
        int flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                Function0 onLoginSuccess = (Function0) first;
                ScanViewModel scanViewModel = (ScanViewModel) second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(onLoginSuccess, "$onLoginSuccess");
                ScanScreen.MainScreen(onLoginSuccess, scanViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), mask);
                break;
            default:
                Modifier modifier = (Modifier) first;
                // Only the callback is null-checked; the modifier is passed on exactly as stored.
                Function1 onQrDetected = (Function1) second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(onQrDetected, "$onQrDetected");
                ScanScreen.CameraScanner(modifier, onQrDetected, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1), mask);
                break;
        }
        return unitValue;
    }
}
