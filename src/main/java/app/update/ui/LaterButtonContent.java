package app.update.ui;

import core.UnitValue;

import functions.TripleParamCallback;

import lang.Checks;

import layout.RowArea;

import material.TextComposable;

import runtime.UiComposer;
import runtime.UiComposerImpl;

import units.Sizes;

/**
 * "Luego" label of a text button, in the muted text color at 14 sp.
 */
public final class LaterButtonContent implements TripleParamCallback {
    public static final LaterButtonContent INSTANCE = new LaterButtonContent();

    @Override
    public Object invoke(Object rowScope, Object composer, Object flags) {
        UnitValue unit = UnitValue.INSTANCE;
        RowArea row = (RowArea) rowScope;
        UiComposer composer2 = (UiComposer) composer;
        int intFlags = ((Number) flags).intValue();
        Checks.checkNotNullParameter(row, "$this$TextButton");
        UiComposerImpl current;
        // Flags masked by 81 equal to 16 with a skipping composer mean the label is left as before
        // and not re-emitted.
        if ((intFlags & 81) == 16 && (current = (UiComposerImpl) composer2).isSkipping())
            current.skipToGroupEnd();

        else
            TextComposable.Text(
                    "Luego",
                    null,
                    UpdateScreens.mutedTextColor,
                    Sizes.sp(14),
                    null,
                    null,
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
                    3462,
                    0,
                    131058
            );

        return unit;
    }
}
