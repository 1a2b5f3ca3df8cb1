package app.update.ui;

import core.UnitValue;

import functions.BinaryContentCallback;
import functions.UnitCallback;

import lang.Checks;

import runtime.ChangedFlags;
import runtime.UiComposer;

import state.UpdateState;

/**
 * Defers UpdateDialog (count 0) or UpdateDialogContent (any other count), passing the same six
 * arguments to either.
 */
public final class InstallScreenCallbacksWrapper implements BinaryContentCallback {
    public final int count;
    public final UpdateState state;

    public final UnitCallback onUpdateClick;

    public final UnitCallback onPostponeClick;

    public final UnitCallback onRetryClick;

    public final UnitCallback onOpenInstallSettings;

    public final UnitCallback onInstallAfterPermission;
    public final int changeFlags;

    /**
     * count is the last argument here, after changeFlags, so the argument order differs from the
     * field order.
     */
    public InstallScreenCallbacksWrapper(UpdateState state, UnitCallback onUpdateClick, UnitCallback onPostponeClick, UnitCallback onRetryClick, UnitCallback onOpenInstallSettings, UnitCallback onInstallAfterPermission, int changeFlags, int count) {
        this.count = count;
        this.state = state;
        this.onUpdateClick = onUpdateClick;
        this.onPostponeClick = onPostponeClick;
        this.onRetryClick = onRetryClick;
        this.onOpenInstallSettings = onOpenInstallSettings;
        this.onInstallAfterPermission = onInstallAfterPermission;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        switch (count) {
            case 0:
                UnitValue unit = UnitValue.INSTANCE;
                UiComposer composer5 = (UiComposer) composer;
                ((Integer) value).intValue();
                // All six are checked before rendering. The first null throws with its name, in
                // this order.
                Checks.checkNotNullParameter(state, "$state");
                Checks.checkNotNullParameter(onUpdateClick, "$onUpdateClick");
                Checks.checkNotNullParameter(onPostponeClick, "$onPostponeClick");
                Checks.checkNotNullParameter(onRetryClick, "$onRetryClick");
                Checks.checkNotNullParameter(onOpenInstallSettings, "$onOpenInstallSettings");
                Checks.checkNotNullParameter(onInstallAfterPermission, "$onInstallAfterPermission");
                // Bit 0 is forced on in the flags passed on.
                UpdateScreens.UpdateDialog(state, onUpdateClick, onPostponeClick, onRetryClick, onOpenInstallSettings, onInstallAfterPermission, composer5, ChangedFlags.update(changeFlags | 1));
                return unit;
            default:
                UnitValue unit2 = UnitValue.INSTANCE;
                UiComposer composer6 = (UiComposer) composer;
                ((Integer) value).intValue();
                // These are the same checks as in the other branch; keep both lists in step if a
                // parameter is added.
                Checks.checkNotNullParameter(state, "$state");
                Checks.checkNotNullParameter(onUpdateClick, "$onUpdateClick");
                Checks.checkNotNullParameter(onPostponeClick, "$onPostponeClick");
                Checks.checkNotNullParameter(onRetryClick, "$onRetryClick");
                Checks.checkNotNullParameter(onOpenInstallSettings, "$onOpenInstallSettings");
                Checks.checkNotNullParameter(onInstallAfterPermission, "$onInstallAfterPermission");
                UpdateScreens.UpdateDialogContent(state, onUpdateClick, onPostponeClick, onRetryClick, onOpenInstallSettings, onInstallAfterPermission, composer6, ChangedFlags.update(changeFlags | 1));
                return unit2;
        }
    }
}
