/*
 * Replays one of two argument-free update composables with a new composer, converting changeFlags
 * | 1 through updateChangedFlags.
 */
package app.update.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Holds only flags. kind 0 renders UpdateIcon; any other value renders InstallingNotice.
 */
public final class RetryWrapper implements Function2 {
    public final int kind;
    public final int changeFlags;

    /**
     * Arguments come in the reverse order of the fields: changeFlags, then kind.
     */
    public RetryWrapper(int changeFlags, int kind) {
        this.kind = kind;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        switch (kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // The composer and the Integer argument are cast. The Integer's value is not used,
                // but a non-Integer throws ClassCastException.
                Composer current = (Composer) composer;
                ((Integer) value).intValue();
                UpdateScreens.UpdateIcon(current, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                Composer noticeComposer = (Composer) composer;
                ((Integer) value).intValue();
                // Same steps as case 0, so both branches must change together.
                UpdateScreens.InstallingNotice(noticeComposer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
                return unit2;
        }
    }
}
