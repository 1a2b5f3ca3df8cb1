/*
 * Draws the 14 sp "Luego" label in the muted text colour inside a text button's row. It keeps no
 * state, so one shared instance is reused.
 */
package app.update.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import app.compose.Mangled;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.TextUnitKt;

public final class LaterButtonContent implements Function3 {
    public static final LaterButtonContent INSTANCE = new LaterButtonContent();

    @Override
    public Object invoke(Object rowScope, Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        RowScope row = (RowScope) rowScope;
        Composer composer2 = (Composer) composer;
        int intFlags = ((Number) flags).intValue();
        // Throws if the row scope is null.
        Intrinsics.checkNotNullParameter(row, "$this$TextButton");
        // If the masked flags equal 16 and the composer allows skipping, the earlier output stays.
        // Otherwise Text runs with default mask 131058, whose clear bits 0, 2 and 3 leave only the
        // text, colour and font size set.
        if ((intFlags & 81) == 16 && composer2.getSkipping())
            composer2.skipToGroupEnd();

        else
            Mangled.call(TextKt.class, "Text--4IGK_g",
                    "Luego",
                    null,
                    UpdateScreens.mutedTextColor,
                    TextUnitKt.getSp(14),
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
