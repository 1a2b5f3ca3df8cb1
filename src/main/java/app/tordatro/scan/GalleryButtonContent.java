package app.tordatro.scan;

import app.core.PhotoIconCache;

import base.UnitValue;

import checks.Checks;

import graphics.ColorAlpha;
import graphics.SolidColorBrush;

import java.util.ArrayList;

import material.IconComposable;
import material.TextComposable;

import modifier.ModifierCompanion;

import path.PathCommandBuilder;

import runtime.Composer;
import runtime.ComposerImpl;

import scope.RowContentScope;

import text.FontWeight;

import units.TextUnits;

import vector.VectorDefaults;
import vector.VectorIcon;
import vector.VectorIconBuilder;

import callback.TripleParamCallback;

/**
 * Contenido del botón "Subir desde galería": icono de foto, separación y texto.
 */
public final class GalleryButtonContent implements TripleParamCallback {
    public static final GalleryButtonContent INSTANCE = new GalleryButtonContent();

    public GalleryButtonContent() {
    }

    /**
     * Row content of the gallery button. obj is the row scope, obj2 the composer and obj3 the
     * change flags. The unit value is returned whether the body runs or is skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope rowScope = (RowContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Checks.checkParameterNotNull(rowScope, "$this$Button");
        ComposerImpl composerImpl;
        // Sin cambios desde la última composición: se salta el grupo.
        if ((intValue & 81) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The icon is built on the first composition that finds the cache empty. Every later
            // call reuses it from PhotoIconCache.
            VectorIcon icon = PhotoIconCache.icon;
            if (icon == null) {
                // El icono "Filled.Photo" se construye una sola vez y se guarda en caché.
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Photo");
                int fillType = VectorDefaults.fillType;
                SolidColorBrush brush = new SolidColorBrush(ColorAlpha.BLACK);
                // The first subpath is a frame from (3,3) to (21,21) with corners of radius 2. The
                // second is a closed shape with points at (8.5,13.5), (11,16.51), (14.5,12),
                // (19,18) and (5,18).
                PathCommandBuilder path = new PathCommandBuilder(9);
                path.moveTo(21.0f, 19.0f);
                path.verticalLineTo(5.0f);
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                path.horizontalLineTo(5.0f);
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.verticalLineToRelative(14.0f);
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.horizontalLineToRelative(14.0f);
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.close();
                path.moveTo(8.5f, 13.5f);
                path.lineToRelative(2.5f, 3.01f);
                path.lineTo(14.5f, 12.0f);
                path.lineToRelative(4.5f, 6.0f);
                path.horizontalLineTo(5.0f);
                path.lineToRelative(3.5f, -4.5f);
                path.close();
                VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                icon = builder.build();
                // The cache is written only after build() returns, so it never holds a half-built
                // icon.
                PhotoIconCache.icon = icon;
            }
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The content description is null, so the icon adds no label of its own; the text
            // after it carries the meaning.
            IconComposable.Icon(icon, null, androidx.compose.foundation.layout.d_2.g(modifier, 20), 0L, composer, 432, 8);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(modifier, 10), composer);
            TextComposable.Text("Subir desde galería", null, 0L, TextUnits.sp(16), null, FontWeight.EMPHASIZED, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
        }
        return UnitValue.INSTANCE;
    }
}
