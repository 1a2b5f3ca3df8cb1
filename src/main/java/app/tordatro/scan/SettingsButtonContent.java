package app.tordatro.scan;

import scope.RowContentScope;

import material.TextComposable;

import runtime.Composer;
import runtime.ComposerImpl;

import checks.Checks;

import base.UnitValue;

import callback.TripleParamCallback;

/**
 * Contenido del botón "Ir a Configuración".
 */
public final class SettingsButtonContent implements TripleParamCallback {
    public static final SettingsButtonContent INSTANCE = new SettingsButtonContent();

    public SettingsButtonContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope rowScope = (RowContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Checks.checkParameterNotNull(rowScope, "$this$TextButton");
        ComposerImpl composerImpl;
        // When the flags report no change and the composer is skipping, the label is left as it
        // is.
        if ((intValue & 81) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The label uses ScanScreen.highlightColor, so changing that shared value recolors
            // this text.
            TextComposable.Text("Ir a Configuración", null, ScanScreen.highlightColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
        }
        return UnitValue.INSTANCE;
    }
}
