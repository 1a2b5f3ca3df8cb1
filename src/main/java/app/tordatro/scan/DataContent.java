package app.tordatro.scan;

import material.SnackbarComposable;
import material.SnackbarData;

import runtime.Composer;
import runtime.ComposerImpl;

import checks.Checks;

import base.UnitValue;

import callback.TripleParamCallback;

/**
 * Contenido de un Snackbar con colores de fondo y de contenido propios.
 */
public final class DataContent implements TripleParamCallback {
    public static final DataContent INSTANCE = new DataContent();

    public DataContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SnackbarData snackbarData = (SnackbarData) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Checks.checkParameterNotNull(snackbarData, "data");
        // The low bits say nothing about whether data changed, so the composer is asked. The
        // result is 4 if data changed and 2 if it did not.
        if ((intValue & 14) == 0) {
            intValue |= ((ComposerImpl) composer).changed(snackbarData) ? 4 : 2;
        }
        ComposerImpl composerImpl;
        // The Snackbar is skipped only when data is known to be unchanged and the composer allows
        // skipping.
        if ((intValue & 91) == 18 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SnackbarComposable.Snackbar(snackbarData, null, false, null, androidx.compose.ui.graphics.a_2.b(4280164928L), ScanScreen.textColor, 0L, 0L, 0L, composer, intValue & 14 | 221184, 462);
        }
        return UnitValue.INSTANCE;
    }
}
