package app.tordatro.scan;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls a screen composable again with the captured arguments. Kind 0 calls MainScreen and any
 * other kind calls CameraScanner.
 */
public final class ScanScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final int flags;
    public final Object second;
    public final int mask;

    public ScanScreenLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        int i = this.mask;
        int i2 = this.flags;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.kind) {
            case 0:
                Function0 unitCallback = (Function0) obj4;
                ScanViewModel scanViewModel = (ScanViewModel) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(unitCallback, "$onLoginSuccess");
                // Bit 1 is set in the flags before updateChangedFlags, and mask is passed on
                // unchanged.
                ScanScreen.MainScreen(unitCallback, scanViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i);
                break;
            default:
                Modifier modifier = (Modifier) obj4;
                Function1 stringCallback = (Function1) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(stringCallback, "$onQrDetected");
                ScanScreen.CameraScanner(modifier, stringCallback, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i);
                break;
        }
        return unitValue;
    }
}
