/*
 * Keeps the two callbacks of the install-permission request screen and the change flags, so
 * InstallPermissionRequest can be called again with a new composer.
 */
package app.update.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SettingsDialogWrapper implements Function2 {

    public final Function0 onOpenSettings;
    public final Function0 onContinue;

    public final int changeFlags;

    public SettingsDialogWrapper(Function0 onOpenSettings, Function0 onContinue, int changeFlags) {
        this.onOpenSettings = onOpenSettings;
        this.onContinue = onContinue;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        // A non-Integer second argument throws ClassCastException; the value itself is unused.
        Composer current = (Composer) composer;
        ((Integer) value).intValue();
        Function0 onOpenSettings = this.onOpenSettings;
        // Null callbacks throw here, before the screen is composed.
        Intrinsics.checkNotNullParameter(onOpenSettings, "$onOpenSettings");
        Function0 onContinue = this.onContinue;
        Intrinsics.checkNotNullParameter(onContinue, "$onContinue");
        // Bit 0 is set, so 2 becomes 3, before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
        UpdateScreens.InstallPermissionRequest(onOpenSettings, onContinue, current, changedFlags);
        return Unit.INSTANCE;
    }
}
