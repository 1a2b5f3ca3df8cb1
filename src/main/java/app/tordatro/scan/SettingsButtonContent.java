/*
 * Supplies the TextButton content for the settings button: a single Text with a fixed label in
 * ScanScreen's highlight color, skipped when Compose reports no change.
 */
package app.tordatro.scan;

import app.compose.Mangled;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Contenido del botón "Ir a Configuración".
 */
public final class SettingsButtonContent implements Function3 {
    public static final SettingsButtonContent INSTANCE = new SettingsButtonContent();

    public SettingsButtonContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // The group is skipped only when the flag bits under mask 81 equal 16 and the composer
        // allows skipping, the same test GalleryButtonContent uses.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the label and its color are set; the remaining Text arguments are nulls and
            // zeros.
            Mangled.call(TextKt.class, "Text--4IGK_g", "Ir a Configuración", null, ScanScreen.getHighlightColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
