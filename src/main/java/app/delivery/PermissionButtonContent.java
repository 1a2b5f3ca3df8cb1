/*
 * Composable body for the permission button's row. It renders the text "Conceder Permisos" through
 * Mangled.call into Material 3 Text, or skips the group when Compose reports nothing changed.
 */
package app.delivery;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.compose.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contenido del botón de permisos.
 */
public final class PermissionButtonContent implements Function3 {
    public static final PermissionButtonContent INSTANCE = new PermissionButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument arrives boxed and is unboxed from Number before the typed overload
        // runs.
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        // A null receiver throws here, before anything is drawn.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Se omite la recomposición si nada cambió.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Mangled.call(TextKt.class, "Text--4IGK_g", "Conceder Permisos", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }
}
