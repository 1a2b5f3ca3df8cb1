/*
 * Composes one horizontal row for a delivery time: a clock icon, the minute estimate, a dimmed
 * label and a tonal button wired to onClick. The instance is itself the composable content: invoke
 * receives the Composer and the changed flags, and it either skips or emits a Row layout node with
 * its children. The four constructor values are read on each run, so showing other minutes,
 * another label or another click action needs a new instance. The start and end calls on the
 * composer must stay paired in the order written.
 */
package app.delivery.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ScheduleKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Mangled;
import app.ui.theme.ThemeSpacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row showing a clock icon, "~N min", a dimmed separator with the label, then a small button that
 * calls onClick. The row is padded by the small spacing.
 */
public final class DeliveryTimeRow implements Function2 {
    /**
     * Supplies the small spacing used both for the row padding and for the gap before the button.
     */
    public final ThemeSpacing spacing;
    /**
     * Printed as "~" followed by the number and " min", so 25 becomes "~25 min". Any int,
     * including zero or a negative value, is printed as is.
     */
    public final int minutes;
    /**
     * Rendered after a middle-dot separator, so "Express" shows as "  ·  Express". Because Java
     * string concatenation is used, a null label appears as the text "null".
     */
    public final String label;
    /**
     * Passed unchanged to the button as its click action. The row never calls it directly.
     */
    public final Function0 onClick;

    public DeliveryTimeRow(ThemeSpacing spacing, int minutes, String label, Function0 onClick) {
        this.spacing = spacing;
        this.minutes = minutes;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer impl = (Composer) p1;
        // Skips the whole body and keeps the previous output when the changed flags masked with
        // 0xb equal 2 and the composer reports that it may skip.
        if ((((Number) p2).intValue() & 0xb) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            ThemeSpacing spacing = this.spacing;
            Modifier padded = Mangled.call(PaddingKt.class, "padding-VpY3zN4", modifier, spacing.small, 10);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            impl.startReplaceableGroup(693286680);
            // Children are laid out from the start edge and centred vertically, so the 18-unit
            // icon, both texts and the 32-high button share one centre line.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(padded);
            // The Row node can only be attached through a UI applier. With any other applier,
            // composition stops here before a node is created.
            if (!(impl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            // On first composition a new layout node is built. On later runs the node already in
            // place is reused, and only its properties are updated below.
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Mangled.call(Updater.class, "set-impl", impl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", impl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids repeating the update on each recomposition.
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            // Here the layout content is invoked directly with a SkippableUpdater and 0, and group
            // 2058660585 is started by hand. The four end calls at the bottom have to match these
            // starts.
            content.invoke(Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, Integer.valueOf(0));
            impl.startReplaceableGroup(2058660585);
            ImageVector icon = ScheduleKt.getSchedule(Icons.Filled.INSTANCE);
            ColorScheme colors = MaterialTheme.INSTANCE.getColorScheme(impl, 0);
            // The icon tint is the theme's primary color, read again on every run.
            long iconTint = Mangled.on(colors, "getPrimary-0d7_KjU");
            Mangled.call(IconKt.class, "Icon-ww6aTOc", icon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", modifier, 18), iconTint, impl, 432, 0);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", modifier, 6), impl, 0);
            // Built fresh on each run from minutes: with minutes 5 this gives "~5 min", drawn in
            // semibold bodyMedium.
            String minutesText = new StringBuilder("~").append(minutes).append(" min").toString();
            Typography typography = MaterialTheme.INSTANCE.getTypography(impl, 0);
            TextStyle timeStyle = typography.getBodyMedium();
            Mangled.call(TextKt.class, "Text--4IGK_g", minutesText, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, timeStyle, impl, 196608, 0, 65502);
            String labelText = "  \u00b7  " + label;
            TextStyle labelStyle = typography.getBodyMedium();
            // The label uses onSurface at 0.55 alpha, so it reads as secondary next to the
            // semibold minutes.
            Mangled.call(TextKt.class, "Text--4IGK_g", labelText, null,
                    Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(colors, "getOnSurface-0d7_KjU"), 0.55F, 0f, 0f, 0f, 14, null), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 65530);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", modifier,
                    spacing.small), impl, 0);
            // Button content insets are 12 on the left and right and 0 on the top and bottom,
            // which leaves room for the content inside the 32-high button.
            float horizontal = 12;
            float vertical = 0;
            PaddingValues insets = Mangled.call(PaddingKt.class, "PaddingValues-a9UjIt4", horizontal, vertical, horizontal, vertical);
            Modifier buttonModifier = Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, 32);
            // A shared content instance, so every row's button shows the same content whatever the
            // constructor values are.
            Function3 buttonContent = TimeRowSingletons.BUTTON_CONTENT;
            ButtonKt.FilledTonalButton(onClick, buttonModifier, false, null, null, null, null, insets, null,
                    buttonContent, impl, 817889328, 380);
            // The ends close, innermost first, group 2058660585, the row node, group -1323940314
            // and group 693286680.
            impl.endReplaceableGroup();
            impl.endNode();
            impl.endReplaceableGroup();
            impl.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
