/*
 * Draws the inside of a report-problem button: an 18-unit flag icon, a 6-unit gap, and the label
 * "Reportar problema" in the labelLarge style with medium weight. A single shared INSTANCE is
 * wrapped once by ReportProblemButtonHolder. Compose calls invoke with the button's RowScope, the
 * Composer and the change flags.
 */
package app.delivery.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FlagKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ReportProblemButtonContent implements Function3 {
    public static final ReportProblemButtonContent INSTANCE = new ReportProblemButtonContent();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope outlinedButtonScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(outlinedButtonScope, "$this$OutlinedButton");
        // When the masked bits equal 16 and getSkipping() is true, skipToGroupEnd() is called and nothing is emitted.
        if ((changed & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ImageVector flagIcon = FlagKt.getFlag(Icons.Filled.INSTANCE);
        Modifier.Companion companion = Modifier.Companion;
        Modifier iconModifier = Mangled.call(SizeKt.class, "size-3ABfNKs", companion, 18);
        // 432 = 0x1B0 marks contentDescription and modifier static. Mask 8 leaves only tint at its
        // default, so the icon follows the button's content color.
        Mangled.call(IconKt.class, "Icon-ww6aTOc", flagIcon, null, iconModifier, 0L, composer, 432, 8);
        Modifier gapModifier = Mangled.call(SizeKt.class, "width-3ABfNKs", companion, 6);
        SpacerKt.Spacer(gapModifier, composer, 0);
        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
        // Typography is read straight from LocalTypography through consume, the same source
        // MaterialTheme.typography reads.
        TextStyle textStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
        FontWeight weight = FontWeight.Companion.getMedium();
        // 196614 marks the literal and fontWeight static; mask 65502 supplies only text,
        // fontWeight and style.
        Mangled.call(TextKt.class, "Text--4IGK_g", "Reportar problema", null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196614, 0, 65502);
        return Unit.INSTANCE;
    }
}
