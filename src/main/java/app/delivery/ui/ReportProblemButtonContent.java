package app.delivery.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.compose.ComposeCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the "Reportar problema" button: flag icon, a 6-unit gap, then the label. It keeps no
 * state, so the single INSTANCE is shared.
 */
public final class ReportProblemButtonContent implements Function3 {
    public static final ReportProblemButtonContent INSTANCE = new ReportProblemButtonContent();

    /** Filled.Flag, built on first use. */
    private static ImageVector flag;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope outlinedButtonScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(outlinedButtonScope, "$this$OutlinedButton");
        // When the masked bits equal 16 and B() is true, P() is called and nothing is emitted.
        if ((intValue & 81) == 16) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Flag icon is built once and cached
        ImageVector imageVectorCached = flag;
        // The vector is built on the first call and stored in flag. Later calls skip the path
        // building and reuse the stored vector.
        if (imageVectorCached == null) {
            ImageVector.Builder imageVector = ComposeCalls.materialIconBuilder("Filled.Flag");
            Brush solidBrush = ComposeCalls.SolidColor(ColorKt.Color(4278190080L));
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(14.4F, 6.0F);
            pathBuilder.lineTo(14.0F, 4.0F);
            pathBuilder.horizontalLineTo(5.0F);
            pathBuilder.verticalLineToRelative(17.0F);
            pathBuilder.horizontalLineToRelative(2.0F);
            pathBuilder.verticalLineToRelative(-7.0F);
            pathBuilder.horizontalLineToRelative(5.6F);
            pathBuilder.lineToRelative(0.4F, 2.0F);
            pathBuilder.horizontalLineToRelative(7.0F);
            pathBuilder.verticalLineTo(6.0F);
            pathBuilder.close();
            ComposeCalls.addPath(imageVector, pathBuilder.getNodes(), solidBrush);
            imageVectorCached = imageVector.build();
            flag = imageVectorCached;
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier iconModifier = ComposeCalls.size(companion, 18);
        ComposeCalls.Icon(imageVectorCached, null, iconModifier, 0L, composer, 432, 8);
        // The gap between the 18-unit icon and the label is a fixed 6, not taken from theme
        // spacing.
        Modifier modifierWidth = ComposeCalls.width(companion, 6);
        SpacerKt.Spacer(modifierWidth, composer, 0);
        Composer composerImpl2 = (Composer) composer;
        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
        TextStyle textStyle = ((Typography) composerImpl2.consume(typographyLocal)).getLabelLarge();
        FontWeight weight = FontWeight.Companion.getMedium();
        ComposeCalls.Text("Reportar problema", null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196614, 0, 65502);
        return Unit.INSTANCE;
    }
}
