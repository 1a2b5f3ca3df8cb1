/*
 * Supplies the row content for the gallery Button: a photo icon of size 20, a spacer 10 wide and a
 * 16 sp semibold label, in that order inside the RowScope. It runs through
 * ScanComposables.galleryButtonLambda, which ButtonLambda passes to Button.
 */
package app.tordatro.scan;

import app.compose.Mangled;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

/**
 * Contenido del botón "Subir desde galería": icono de foto, separación y texto.
 */
public final class GalleryButtonContent implements Function3 {
    public static final GalleryButtonContent INSTANCE = new GalleryButtonContent();

    public GalleryButtonContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The RowScope receiver is only null-checked; the Button's row places the three children
        // in the order they are emitted below.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Sin cambios desde la última composición: se salta el grupo.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = PhotoKt.getPhoto(Icons.Filled.INSTANCE);
            Modifier modifier = Modifier.Companion;
            Mangled.call(IconKt.class, "Icon-ww6aTOc", icon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", modifier, 20), 0L, composer, 432, 8);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", modifier, 10), composer, 6);
            Mangled.call(TextKt.class, "Text--4IGK_g", "Subir desde galería", null, 0L, TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
        }
        return Unit.INSTANCE;
    }
}
