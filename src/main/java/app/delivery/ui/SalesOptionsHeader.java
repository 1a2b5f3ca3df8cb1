/*
 * Draws the header row of a product's sales options: a tune icon, a semibold label with the option
 * count, and an expand chevron turned 180 degrees while the shared expanded state is true. invoke
 * either skips when Compose reports no change or emits one full-width Row whose node is created or
 * reused, given its measure policy, composition locals and key hash, and then filled with the
 * three children. The state object is read here and never written.
 */
package app.delivery.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material.icons.filled.TuneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Mangled;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import delivery.OrderProduct;
import app.ui.theme.ThemeSpacing;






public final class SalesOptionsHeader implements Function2 {

    /**
     * Its small value pads all four sides of the row.
     */
    public final ThemeSpacing dimens;
    /**
     * Holds a Boolean; a value of any other type fails the cast when the chevron angle is worked
     * out.
     */
    public final MutableState expanded;
    /**
     * Its salesOptions list is read for the count in the label on every call that is not skipped.
     */
    public final OrderProduct product;

    public SalesOptionsHeader(ThemeSpacing themeSpacing, OrderProduct orderProduct, MutableState mutableState) {
        this.dimens = themeSpacing;
        this.product = orderProduct;
        this.expanded = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composerImpl = (Composer) p1;
        // When the bits of p2 under mask 11 equal 2 and getSkipping() is true, only skipToGroupEnd() runs and no row is
        // emitted. For example p2 = 2 or 6 can take this path; p2 = 3 never does.
        if ((((Number) p2).intValue() & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier companion = Modifier.Companion;
            // fillMaxWidth comes first and padding second, so the padding lies inside the full
            // width instead of widening the row.
            Modifier modifier = Mangled.call(PaddingKt.class, "padding-3ABfNKs", SizeKt.fillMaxWidth(Modifier.Companion, 1f), dimens.small);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            composerImpl.startReplaceableGroup(693286680);
            // Children start at the leading edge and are centered vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            Function3 layoutContent = LayoutKt.modifierMaterializerOf(modifier);
            // If the applier is not an Applier, the else branch throws through invalidApplier and
            // nothing is drawn.
            boolean hasApplier = composerImpl.getApplier() instanceof Applier;
            if (hasApplier) {
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    // While inserting, a new node is built; on recomposition the existing node is
                    // reused and the set-impl calls write only changed values.
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composerImpl, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Mangled.call(Updater.class, "set-impl", composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // keyHash is written only when inserting or the value returned by rememberedValue() differs from
                // it, so an unchanged hash is not written again.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                    app.core.LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
                }
                layoutContent.invoke(Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, Integer.valueOf(0));
                composerImpl.startReplaceableGroup(2058660585);
                // Tune icon at size 16, tinted with the theme's primary color, followed by a fixed
                // gap of 8 before the label.
                Mangled.call(IconKt.class, "Icon-ww6aTOc", TuneKt.getTune(Icons.Filled.INSTANCE), null, Mangled.call(SizeKt.class, "size-3ABfNKs", companion, 16), Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getPrimary-0d7_KjU"), composerImpl, 432, 0);
                SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", companion, 8), composerImpl, 0);
                // The count is read from product.salesOptions.size() on each call, so the
                // label follows the list with no cached value.
                Mangled.call(TextKt.class, "Text--4IGK_g", "Opciones de venta (" + product.salesOptions.size() + ")", RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true), 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getLabelMedium(), composerImpl, 196608, 0, 65500);
                // The label above takes weight 1f with fill true, so it absorbs all free width and
                // pushes this chevron to the end of the row.
                ImageVector chevron = ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE);
                // Rotate the chevron while expanded
                float rotation = ((Boolean) expanded.getValue()).booleanValue() ? 180.0f : 0.0f;
                Modifier iconModifier = companion;
                // The rotate modifier is added only for a non-zero angle; collapsed headers keep
                // companion unchanged.
                if (rotation != 0.0f) {
                    iconModifier = RotateKt.rotate(companion, rotation);
                }
                // Size is applied after the optional rotation, so expanded true gives rotate(180)
                // followed by size 20, while collapsed gives size 20 alone; no tint is passed
                // here.
                Mangled.call(IconKt.class, "Icon-ww6aTOc", chevron, null, Mangled.call(SizeKt.class, "size-3ABfNKs", iconModifier, 20), 0L, composerImpl, 48, 8);
                app.core.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
