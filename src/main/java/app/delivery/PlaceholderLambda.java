/*
 * Composable slot that draws the bottom sheet's default drag handle through the named
 * BottomSheetDefaults call unless hidden is true. When the flag test and getSkipping() both pass,
 * it skips the group and draws nothing on that pass.
 */
package app.delivery;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;

import app.compose.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderLambda implements Function2 {
    public final boolean hidden;

    public PlaceholderLambda(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!hidden) {
            Mangled.on(BottomSheetDefaults.INSTANCE, "DragHandle-lgZ2HuY", null, 0.0F, 0.0F, null, 0L, composer, 196608, 31);
        }
        return Unit.INSTANCE;
    }
}
