package app.update.ui;

import app.core.IconHolder;

import core.UnitValue;

import functions.TripleParamCallback;

import graphics.Colors;
import graphics.FillBrush;

import java.util.ArrayList;

import lang.Checks;

import layout.RowArea;

import material.IconComposable;
import material.TextComposable;

import paths.PathNodes;

import runtime.UiComposer;
import runtime.UiComposerImpl;

import text.TextWeights;

import ui.ModifierBase;

import units.Sizes;

import vector.VectorBuilder;
import vector.VectorDefaults;
import vector.VectorImage;

/**
 * Content of the "Actualizar ahora" button: a cloud download icon at size 20, a spacer of 10, then
 * the label.
 */
public final class DownloadButtonContent implements TripleParamCallback {
    public static final DownloadButtonContent INSTANCE = new DownloadButtonContent();

    @Override
    public Object invoke(Object rowScope, Object composer, Object flags) {
        UnitValue unit = UnitValue.INSTANCE;
        RowArea row = (RowArea) rowScope;
        UiComposer composer2 = (UiComposer) composer;
        int intFlags = ((Number) flags).intValue();
        Checks.checkNotNullParameter(row, "$this$Button");
        UiComposerImpl current;
        // When the flags masked by 81 equal 16 and the composer is skipping, nothing is emitted
        // and the previous output stays.
        if ((intFlags & 81) == 16 && (current = (UiComposerImpl) composer2).isSkipping())
            current.skipToGroupEnd();

        else {
            VectorImage icon = IconHolder.cloudDownload;
            // The icon is built once and then cached.
            if (icon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.CloudDownload");
                int defaultFill = VectorDefaults.defaultFill;
                FillBrush brush = new FillBrush(Colors.base);
                PathNodes path = new PathNodes(9);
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
                VectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                icon = builder.build();
                IconHolder.cloudDownload = icon;
            }

            ModifierBase modifier = ModifierBase.INSTANCE;

            IconComposable.Icon(
                    icon,
                    null,
                    androidx.compose.foundation.layout.d_2.g(modifier, 20),
                    0L,
                    composer2,
                    432,
                    8
            );

            androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.g(modifier, 10),
                    composer2
            );

            // The label is 16 sp in the button weight, styled the same as the "Abrir
            // configuración" label.
            TextComposable.Text(
                    "Actualizar ahora",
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
            );
        }

        return unit;
    }
}
