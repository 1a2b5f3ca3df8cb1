/*
 * Keeps a download percent and the change flags so DownloadProgress can be called again with a new
 * composer. The Integer argument is ignored.
 */
package app.update.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ProgressWrapper implements Function2 {
    public final int percent;
    public final int changeFlags;

    public ProgressWrapper(int percent, int changeFlags) {
        this.percent = percent;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        Composer current = (Composer) composer;
        ((Integer) value).intValue();
        // Bit 0 is set first, so 0 becomes 1, before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
        UpdateScreens.DownloadProgress(percent, current, changedFlags);
        return Unit.INSTANCE;
    }
}
