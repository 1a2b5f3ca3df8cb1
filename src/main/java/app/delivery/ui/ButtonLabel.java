/*
 * Draws the inside of a button row: a small circular progress indicator while showProgress is
 * true, otherwise the text in bold with the theme's labelLarge style. Both values are fixed at
 * construction, and Compose calls invoke with the RowScope receiver, the Composer and a
 * changed-flags int.
 */
package app.delivery.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Mangled;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


public final class ButtonLabel implements Function3 {

    /**
     * Set at construction; while true, invoke draws the indicator and text is never drawn.
     */
    public final boolean showProgress;
    public final String text;

    public ButtonLabel(String text, boolean showProgress) {
        this.showProgress = showProgress;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope buttonScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        // Throws if the row receiver is null, before anything is emitted.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // When the bits under mask 81 equal 16 (for example changed = 16 or 48) and getSkipping() is true,
        // only skipToGroupEnd() runs.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (showProgress) {
            // Each branch sits in its own replaceable group with its own key, so flipping
            // showProgress replaces the indicator with the text instead of reusing one for the
            // other.
            composer.startReplaceableGroup(1035149468);
            Mangled.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", Mangled.call(SizeKt.class, "size-3ABfNKs", Modifier.Companion, 20), ColorKt.Color(0xFFFFFFFFL), 2, 0L, 0, composer, 438, 24);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1035347744);
            Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelLarge(), composer, 196608, 0, 65502);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
