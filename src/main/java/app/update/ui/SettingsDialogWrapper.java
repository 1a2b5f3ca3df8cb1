package app.update.ui;

import core.UnitValue;

import functions.BinaryContentCallback;
import functions.UnitCallback;

import lang.Checks;

import runtime.ChangedFlags;
import runtime.UiComposer;

/**
 * Defers InstallPermissionRequest with its two callbacks.
 */
public final class SettingsDialogWrapper implements BinaryContentCallback {

    public final UnitCallback onOpenSettings;
    public final UnitCallback onContinue;

    public final int changeFlags;

    public SettingsDialogWrapper(UnitCallback onOpenSettings, UnitCallback onContinue, int changeFlags) {
        this.onOpenSettings = onOpenSettings;
        this.onContinue = onContinue;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        UiComposer current = (UiComposer) composer;
        ((Integer) value).intValue();
        UnitCallback onOpenSettings = this.onOpenSettings;
        // Both callbacks are checked before rendering; a null throws with its name.
        Checks.checkNotNullParameter(onOpenSettings, "$onOpenSettings");
        UnitCallback onContinue = this.onContinue;
        Checks.checkNotNullParameter(onContinue, "$onContinue");
        // Bit 0 is set on the flags passed on.
        int composerSkipping = ChangedFlags.update(changeFlags | 1);
        UpdateScreens.InstallPermissionRequest(onOpenSettings, onContinue, current, composerSkipping);
        return UnitValue.INSTANCE;
    }
}
