package app.update.ui;

import core.UnitValue;

import functions.BinaryContentCallback;

import runtime.ChangedFlags;
import runtime.UiComposer;

/**
 * Holds only flags. count 0 renders UpdateIcon; any other value renders InstallingNotice.
 */
public final class RetryWrapper implements BinaryContentCallback {
    public final int count;
    public final int changeFlags;

    public RetryWrapper(int changeFlags, int count) {
        this.count = count;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        switch (count) {
            case 0:
                UnitValue unit = UnitValue.INSTANCE;
                UiComposer current = (UiComposer) composer;
                ((Integer) value).intValue();
                // Bit 0 of the flags is forced on in both branches.
                UpdateScreens.UpdateIcon(current, ChangedFlags.update(changeFlags | 1));
                return unit;
            default:
                UnitValue unit2 = UnitValue.INSTANCE;
                UiComposer composer5 = (UiComposer) composer;
                ((Integer) value).intValue();
                UpdateScreens.InstallingNotice(composer5, ChangedFlags.update(changeFlags | 1));
                return unit2;
        }
    }
}
