package app.update.ui;

import core.UnitValue;

import functions.TripleParamCallback;

import lang.Checks;

import layout.RowArea;

import material.TextComposable;

import runtime.UiComposer;
import runtime.UiComposerImpl;

import text.TextWeights;

import units.Sizes;

/**
 * "Abrir configuración" button label, styled like the download button's text at 16 sp in the
 * button weight.
 */
public final class OpenSettingsButtonContent implements TripleParamCallback {
    public static final OpenSettingsButtonContent INSTANCE = new OpenSettingsButtonContent();

    @Override
    public Object invoke(Object rowScope, Object composer, Object flags) {
        UnitValue unit = UnitValue.INSTANCE;
        RowArea row = (RowArea) rowScope;
        UiComposer composer2 = (UiComposer) composer;
        int intFlags = ((Number) flags).intValue();

        Checks.checkNotNullParameter(row, "$this$Button");
        UiComposerImpl current;
        // Flags masked by 81 equal to 16 with a skipping composer mean the label is left as before
        // and not re-emitted.
        if ((intFlags & 81) == 16 && (current = (UiComposerImpl) composer2).isSkipping())
            current.skipToGroupEnd();

        else
            TextComposable.Text(
                    "Abrir configuración",
                    null,
                    0L,
                    Sizes.sp(16),
                    null,
                    TextWeights.buttonWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    199686,
                    0,
                    131030
            )
            ;

        return unit;
    }
}
