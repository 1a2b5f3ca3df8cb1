/*
 * Draws the inside of the update button's row: a 20 dp cloud-download icon, a 10 dp spacer and the
 * semibold 16 sp label "Actualizar ahora". It keeps no state, so the single shared instance serves
 * every call with the row scope, the composer and the boxed change flags.
 */
package app.update.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloudDownloadKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadButtonContent implements Function3 {
    public static final DownloadButtonContent INSTANCE = new DownloadButtonContent();

    @Override
    public Object invoke(Object rowScope, Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        RowScope row = (RowScope) rowScope;
        Composer composer2 = (Composer) composer;
        int intFlags = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(row, "$this$Button");
        // This is the Compose skip test. When the masked flags equal 16 and the composer allows
        // skipping, the group is skipped and the earlier output stays on screen.
        if ((intFlags & 81) == 16 && composer2.getSkipping())
            composer2.skipToGroupEnd();

        else {
            // The library's own cached Icons.Filled.CloudDownload.
            ImageVector icon = CloudDownloadKt.getCloudDownload(Icons.Filled.INSTANCE);

            Modifier.Companion modifier = Modifier.Companion;

            // The icon has no content description. Default mask 8 sets only bit 3, so Icon's own
            // default tint replaces the 0L tint slot.
            Mangled.call(IconKt.class, "Icon-ww6aTOc",
                    icon,
                    null,
                    Mangled.call(SizeKt.class, "size-3ABfNKs", modifier, 20),
                    0L,
                    composer2,
                    432,
                    8
            );

            SpacerKt.Spacer(
                    Mangled.call(SizeKt.class, "size-3ABfNKs", modifier, 10),
                    composer2,
                    6
            );

            // Default mask 131030 leaves bits 0, 3 and 5 clear, so only the text, font size and
            // font weight are used. Every other slot, including the 0L colour, takes Text's
            // default.
            Mangled.call(TextKt.class, "Text--4IGK_g",
                    "Actualizar ahora",
                    null,
                    0L,
                    TextUnitKt.getSp(16),
                    null,
                    FontWeight.Companion.getSemiBold(),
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
            );
        }

        return unit;
    }
}
