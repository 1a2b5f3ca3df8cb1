package app.update.ui;

import core.UnitValue;

import functions.BinaryContentCallback;

import runtime.ChangedFlags;
import runtime.UiComposer;

/**
 * Defers DownloadProgress with the raw percent, not a 0 to 1 fraction.
 */
public final class ProgressWrapper implements BinaryContentCallback {
    public final int percent;
    public final int changeFlags;

    public ProgressWrapper(int percent, int changeFlags) {
        this.percent = percent;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        UiComposer current = (UiComposer) composer;
        ((Integer) value).intValue();
        // Bit 0 is forced on before the flags are passed on.
        int composerSkipping = ChangedFlags.update(changeFlags | 1);
        UpdateScreens.DownloadProgress(percent, current, composerSkipping);
        return UnitValue.INSTANCE;
    }
}
