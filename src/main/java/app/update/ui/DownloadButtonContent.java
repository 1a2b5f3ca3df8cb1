package app.update.ui;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import app.ui.compose.ComposeCalls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content of the "Actualizar ahora" button: a cloud download icon at size 20, a spacer of 10, then
 * the label.
 */
public final class DownloadButtonContent implements Function3 {
    public static final DownloadButtonContent INSTANCE = new DownloadButtonContent();
    private static ImageVector cloudDownload;

    @Override
    public Object invoke(Object rowScope, Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        RowScope row = (RowScope) rowScope;
        Composer composer2 = (Composer) composer;
        int intFlags = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(row, "$this$Button");
        ComposerImpl current;
        // When the flags masked by 81 equal 16 and the composer is skipping, nothing is emitted
        // and the previous output stays.
        if ((intFlags & 81) == 16 && (current = (ComposerImpl) composer2).getSkipping())
            current.skipToGroupEnd();

        else {
            ImageVector icon = cloudDownload;
            // The icon is built once and then cached.
            if (icon == null) {
                ImageVector.Builder builder = ComposeCalls.materialIconBuilder("Filled.CloudDownload");
                int defaultFill = VectorKt.getDefaultFillType();
                Brush brush = ComposeCalls.SolidColor(ColorKt.Color(4278190080L));
                PathBuilder path = new PathBuilder();
                // First subpath is the cloud outline. It spans x 0 to 24 and y 4 to 20, and ends
                // back at (19.35, 10.04).
                path.moveTo(19.35F, 10.04F);
                path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                path.horizontalLineToRelative(13.0F);
                path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                path.close();
                // Second subpath is the down arrow: tip at (12, 18), sides out to x 7 and 17 at y
                // 13, stem from y 13 up to 9 between x 10 and 14.
                path.moveTo(17.0F, 13.0F);
                path.lineToRelative(-5.0F, 5.0F);
                path.lineToRelative(-5.0F, -5.0F);
                path.horizontalLineToRelative(3.0F);
                path.verticalLineTo(9.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineToRelative(4.0F);
                path.horizontalLineToRelative(3.0F);
                path.close();
                ComposeCalls.addPath(builder, path.getNodes(), brush);
                icon = builder.build();
                cloudDownload = icon;
            }

            Modifier.Companion modifier = Modifier.Companion;

            ComposeCalls.Icon(
                    icon,
                    null,
                    ComposeCalls.size(modifier, 20),
                    0L,
                    composer2,
                    432,
                    8
            );

            SpacerKt.Spacer(
                    ComposeCalls.size(modifier, 10),
                    composer2,
                    6
            );

            // The label is 16 sp in the button weight, styled the same as the "Abrir
            // configuración" label.
            ComposeCalls.Text(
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
