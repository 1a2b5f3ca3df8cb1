package app.tordatro.scan;

import modifier.Modifier;

import runtime.ComposeFlags;
import runtime.Composer;

import checks.Checks;

import base.UnitValue;

import callback.BinaryContentCallback;
import callback.UnitCallback;
import callback.StringCallback;

/**
 * Calls a screen composable again with the captured arguments. Kind 0 calls MainScreen and any
 * other kind calls CameraScanner.
 */
public final class ScanScreenLambda implements BinaryContentCallback {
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
        UnitValue unitValue = UnitValue.INSTANCE;
        int i = this.mask;
        int i2 = this.flags;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.kind) {
            case 0:
                UnitCallback unitCallback = (UnitCallback) obj4;
                ScanViewModel scanViewModel = (ScanViewModel) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Checks.checkParameterNotNull(unitCallback, "$onLoginSuccess");
                // Bit 1 is set in the flags before updateChangedFlags, and mask is passed on
                // unchanged.
                ScanScreen.MainScreen(unitCallback, scanViewModel, composer, ComposeFlags.updateChangedFlags(i2 | 1), i);
                break;
            default:
                Modifier modifier = (Modifier) obj4;
                StringCallback stringCallback = (StringCallback) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Checks.checkParameterNotNull(stringCallback, "$onQrDetected");
                ScanScreen.CameraScanner(modifier, stringCallback, composer2, ComposeFlags.updateChangedFlags(i2 | 1), i);
                break;
        }
        return unitValue;
    }
}
