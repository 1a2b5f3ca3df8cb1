package app.delivery.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import app.compose.Mangled;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;



/**
 * Label-only content for the reject button. It keeps no state, so the single INSTANCE is shared.
 */
public final class RejectButtonContent implements Function3 {
    public static final RejectButtonContent INSTANCE = new RejectButtonContent();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope outlinedButtonScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(outlinedButtonScope, "$this$OutlinedButton");
        // When the masked bits equal 16 and getSkipping() is true, skipToGroupEnd() is called and the label is not
        // emitted.
        if ((changed & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The style comes from typography slot labelMedium. No weight or color is set, so both follow that
        // style.
        Mangled.call(TextKt.class, "Text--4IGK_g", "Rechazar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelMedium(), composer, 6, 0, 65534);
        return Unit.INSTANCE;
    }
}
