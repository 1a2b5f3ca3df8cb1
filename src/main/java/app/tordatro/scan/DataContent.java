/*
 * Draws a Snackbar for the given SnackbarData with a fixed background color and ScanScreen's text
 * color, and skips the work when Compose reports that nothing changed.
 */
package app.tordatro.scan;

import app.compose.Mangled;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Contenido de un Snackbar con colores de fondo y de contenido propios.
 */
public final class DataContent implements Function3 {
    public static final DataContent INSTANCE = new DataContent();

    public DataContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SnackbarData snackbarData = (SnackbarData) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(snackbarData, "data");
        // When the caller's flags have none of the bits in 14 set, the composer's own check on
        // snackbarData fills them in: 4 if it changed, 2 if not.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(snackbarData) ? 4 : 2;
        }
        // The group is skipped only when the flag bits under mask 91 equal 18 and the composer is
        // in skipping mode; otherwise the Snackbar is emitted again.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Mangled.call(SnackbarKt.class, "Snackbar-sDKtq54", snackbarData, null, false, null, ColorKt.Color(4280164928L), ScanScreen.getTextColor(), 0L, 0L, 0L, composer, intValue & 14 | 221184, 462);
        }
        return Unit.INSTANCE;
    }
}
