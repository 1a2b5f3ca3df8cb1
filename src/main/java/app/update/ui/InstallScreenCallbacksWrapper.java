/*
 * Keeps the update state, five click callbacks and the original change flags, so the update dialog
 * or its content can be called again with a new composer. invoke picks the target by kind and
 * re-checks every captured object. It ignores its Integer argument and converts changeFlags | 1
 * with updateChangedFlags before the call.
 */
package app.update.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import state.UpdateState;

/**
 * Defers UpdateDialog (kind 0) or UpdateDialogContent (any other kind), passing the same six
 * arguments to either.
 */
public final class InstallScreenCallbacksWrapper implements Function2 {
    public final int kind;
    public final UpdateState state;

    public final Function0 onUpdateClick;

    public final Function0 onPostponeClick;

    public final Function0 onRetryClick;

    public final Function0 onOpenInstallSettings;

    public final Function0 onInstallAfterPermission;
    /**
     * Change flags of the first call. invoke sets bit 0 on them before each new call.
     */
    public final int changeFlags;

    /**
     * kind is the last argument here, after changeFlags, so the argument order differs from the
     * field order.
     */
    public InstallScreenCallbacksWrapper(UpdateState state, Function0 onUpdateClick, Function0 onPostponeClick, Function0 onRetryClick, Function0 onOpenInstallSettings, Function0 onInstallAfterPermission, int changeFlags, int kind) {
        this.kind = kind;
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
        switch (kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Both arguments are cast, so a non-Composer or non-Integer argument throws
                // ClassCastException. The unboxed Integer is not used.
                Composer dialogComposer = (Composer) composer;
                ((Integer) value).intValue();
                // A null in any of the six captured fields throws here, before UpdateDialog runs.
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(onUpdateClick, "$onUpdateClick");
                Intrinsics.checkNotNullParameter(onPostponeClick, "$onPostponeClick");
                Intrinsics.checkNotNullParameter(onRetryClick, "$onRetryClick");
                Intrinsics.checkNotNullParameter(onOpenInstallSettings, "$onOpenInstallSettings");
                Intrinsics.checkNotNullParameter(onInstallAfterPermission, "$onInstallAfterPermission");
                // changeFlags | 1 sets the lowest bit, so 6 becomes 7, before updateChangedFlags
                // turns it into the flags for this call.
                UpdateScreens.UpdateDialog(state, onUpdateClick, onPostponeClick, onRetryClick, onOpenInstallSettings, onInstallAfterPermission, dialogComposer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
                return unit;
            // Same steps as case 0, with only the called composable changed, so any change to the
            // argument list must be made in both branches.
            default:
                Unit unit2 = Unit.INSTANCE;
                Composer contentComposer = (Composer) composer;
                ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(onUpdateClick, "$onUpdateClick");
                Intrinsics.checkNotNullParameter(onPostponeClick, "$onPostponeClick");
                Intrinsics.checkNotNullParameter(onRetryClick, "$onRetryClick");
                Intrinsics.checkNotNullParameter(onOpenInstallSettings, "$onOpenInstallSettings");
                Intrinsics.checkNotNullParameter(onInstallAfterPermission, "$onInstallAfterPermission");
                UpdateScreens.UpdateDialogContent(state, onUpdateClick, onPostponeClick, onRetryClick, onOpenInstallSettings, onInstallAfterPermission, contentComposer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
                return unit2;
        }
    }
}
