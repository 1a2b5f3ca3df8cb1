/*
 * Keeps the install-failure screen's message, callbacks, loading flag and change flags, so
 * InstallFailed can be called again with a new composer.
 */
package app.update.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class MessageDialogWrapper implements Function2 {

    public final String message;

    public final Function0 onRetry;
    public final boolean isLoading;

    public final Function0 onPostpone;

    public final int changeFlags;

    public MessageDialogWrapper(String message, Function0 onRetry, boolean isLoading, Function0 onPostpone, int changeFlags) {
        this.message = message;
        this.onRetry = onRetry;
        this.isLoading = isLoading;
        this.onPostpone = onPostpone;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        // Both arguments are cast; the unboxed Integer is not used.
        Composer current = (Composer) composer;
        ((Integer) value).intValue();
        String message = this.message;
        // A null message, onRetry or onPostpone throws before InstallFailed runs. isLoading is a
        // primitive and needs no check.
        Intrinsics.checkNotNullParameter(message, "$message");
        Function0 onRetry = this.onRetry;
        Intrinsics.checkNotNullParameter(onRetry, "$onRetry");
        Function0 onPostpone = this.onPostpone;
        Intrinsics.checkNotNullParameter(onPostpone, "$onPostpone");
        // Bit 0 is set first, so 4 becomes 5, and then updateChangedFlags converts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
        UpdateScreens.InstallFailed(message, onRetry, isLoading, onPostpone, current, changedFlags);
        return Unit.INSTANCE;
    }
}
