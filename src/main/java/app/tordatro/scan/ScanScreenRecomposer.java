package app.tordatro.scan;

import modifier.Modifier;

import runtime.ComposeFlags;
import runtime.Composer;

import base.UnitValue;

import callback.BinaryContentCallback;

/**
 * Calls ScanLineOverlay again with the captured modifier and mask. Bit 1 is set in flags before
 * updateChangedFlags.
 */
public final class ScanScreenRecomposer implements BinaryContentCallback {
    public final Modifier modifier;
    public final int flags;
    public final int mask;

    public ScanScreenRecomposer(Modifier modifier, int i, int i2) {
        this.modifier = modifier;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = ComposeFlags.updateChangedFlags(this.flags | 1);
        ScanScreen.ScanLineOverlay(this.modifier, composer, changedFlags, this.mask);
        return UnitValue.INSTANCE;
    }
}
