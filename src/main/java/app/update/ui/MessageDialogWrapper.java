package app.update.ui;

import core.UnitValue;

import functions.BinaryContentCallback;
import functions.UnitCallback;

import lang.Checks;

import runtime.ChangedFlags;
import runtime.UiComposer;

/**
 * Defers InstallFailed with its message, two callbacks and loading flag.
 */
public final class MessageDialogWrapper implements BinaryContentCallback {

    public final String message;

    public final UnitCallback onRetry;
    public final boolean isLoading;

    public final UnitCallback onPostpone;

    public final int changeFlags;

    public MessageDialogWrapper(String message, UnitCallback onRetry, boolean isLoading, UnitCallback onPostpone, int changeFlags) {
        this.message = message;
        this.onRetry = onRetry;
        this.isLoading = isLoading;
        this.onPostpone = onPostpone;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        UiComposer current = (UiComposer) composer;
        ((Integer) value).intValue();
        String message = this.message;
        // message, onRetry and onPostpone are checked in argument order. isLoading is a primitive
        // and needs no check.
        Checks.checkNotNullParameter(message, "$message");
        UnitCallback onRetry = this.onRetry;
        Checks.checkNotNullParameter(onRetry, "$onRetry");
        UnitCallback onPostpone = this.onPostpone;
        Checks.checkNotNullParameter(onPostpone, "$onPostpone");
        // Bit 0 is forced on before the flags are passed on.
        int composerSkipping = ChangedFlags.update(changeFlags | 1);
        UpdateScreens.InstallFailed(message, onRetry, isLoading, onPostpone, current, composerSkipping);
        return UnitValue.INSTANCE;
    }
}
