/*
 * Builds a full-width Column of order details for use inside AnimatedVisibility, reading all six
 * captured values in one invoke call. The column and each nested Row repeat the same node steps:
 * read the compound key hash and composition locals, create or reuse the node, write the measure
 * policy, the locals and the key hash, then materialize the modifier. The rating row, the product
 * rows and the address row each sit in their own replaceable group, so they can appear or vanish
 * without disturbing the groups after them. Most vertical gaps come from the small value of the
 * ThemeSpacing; the gaps of 4 and 6 are fixed.
 */
package app.delivery.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.material.icons.filled.PaymentsKt;
import androidx.compose.material.icons.filled.StarBorderKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.compose.Mangled;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.components.SelectableRowComposables;
import delivery.OrderProduct;
import app.ui.theme.ThemeSpacing;




import java.util.List;



/**
 * Column content shown inside AnimatedVisibility. The order is a spacer, the divider and a
 * spacer, then the optional rating row, one row per item, the title row and the optional caption
 * row.
 */
public final class ProductRatingContent implements Function3 {

    /**
     * Its small value sets the gaps around the divider and after the rating row and each product
     * row.
     */
    public final ThemeSpacing dimens;
    /**
     * Only values above zero show the star row; the whole part gives the number of filled stars.
     */
    public final float rating;
    /**
     * Shared by every product row; each row wraps it together with its own product in a
     * ReportOrSelectCallback.
     */
    public final Function3 onProductValueChanged;
    /**
     * Raw List, cast to List<OrderProduct> while iterating, so an element of any other type fails
     * with ClassCastException when its row is reached.
     */
    public final List products;
    /**
     * Shown in the address row only when it is not blank.
     */
    public final String deliveryAddress;
    /**
     * Text of the payment row, which is emitted on every call.
     */
    public final String paymentMethod;

    public ProductRatingContent(ThemeSpacing themeSpacing, float rating, List products, String deliveryAddress, Function3 onProductValueChanged, String paymentMethod) {
        this.dimens = themeSpacing;
        this.rating = rating;
        this.products = products;
        this.deliveryAddress = deliveryAddress;
        this.onProductValueChanged = onProductValueChanged;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
        Composer composerImpl = (Composer) p2;
        ((Number) p3).intValue();
        // Throws before any group is opened if the AnimatedVisibility receiver is null.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        Modifier.Companion companion = Modifier.Companion;
        // Only the outer column fills the width; the nested rows use the bare Modifier.Companion
        // and so size to their content.
        Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
        composerImpl.startReplaceableGroup(-483455358);
        Arrangement.Vertical verticalArrangementTop = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal alignmentStart = Alignment.Companion.getStart();
        // Boxed once and passed as the changed argument to every modifier materializer below.
        Integer zero = 0;
        // Children stack from the top and align to the start edge.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangementTop, alignmentStart, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        // Read before the node is created or reused, so it reflects this column's position in the
        // composition.
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        Function3 layoutContent = LayoutKt.modifierMaterializerOf(fillElement);
        // Checked once and reused for every nested row, so the rows never test the applier type
        // again.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        if (hasApplier) {
            composerImpl.startReusableNode();
            // While inserting, a new layout node is built from nodeConstructor; on recomposition
            // the existing node is reused and the set-impl calls write only the values that
            // changed.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy, then the composition locals, then the key hash are written in
            // this fixed order for the column and for every row.
            Mangled.call(Updater.class, "set-impl", composerImpl, columnMeasurePolicy, measurePolicySetter);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composerImpl, localMap, localMapSetter);
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The same rule holds for each nested row below, each with its own hash: write only
            // when inserting or rememberedValue() differs.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                app.core.LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            app.core.MaterializerOutline.materializeContent(composerImpl, layoutContent, composerImpl, zero, 2058660585);
            ThemeSpacing themeSpacing = dimens;
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", companion, themeSpacing.small), composerImpl, 0);
            // The divider takes the outlineVariant color of the theme's color scheme and sits
            // between two spacers of the small size.
            Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0f, Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getOutlineVariant-0d7_KjU"), composerImpl, 0, 3);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", companion, themeSpacing.small), composerImpl, 0);
            composerImpl.startReplaceableGroup(-134256335);
            float rating = this.rating;
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            float padding = themeSpacing.small;
            // A rating of 0, any negative value or NaN fails this test, which skips both the row
            // and the spacer after it.
            if (rating > 0.0f) {
                composerImpl.startReplaceableGroup(693286680);
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash2 = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                Function3 layoutContent2 = LayoutKt.modifierMaterializerOf(companion);
                if (hasApplier) {
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composerImpl, rowMeasurePolicy, measurePolicySetter);
                    Mangled.call(Updater.class, "set-impl", composerImpl, localMap2, localMapSetter);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash2))) {
                        app.core.LayoutOutlines.setCompositeKeyHash(keyHash2, composerImpl, keyHash2, keyHashSetter);
                    }
                    app.core.MaterializerOutline.materializeContent(composerImpl, layoutContent2, composerImpl, zero, 2058660585);
                    // The stars are kept in their own group inside the row, apart from the spacer
                    // and rating text that follow.
                    composerImpl.startReplaceableGroup(-1741971805);
                    // Five stars, filled up to the whole part of the rating
                    for (int star = 0; star < 5; star++) {
                        // The cast truncates toward zero: 3.7 gives 3 filled stars and 2 outlined,
                        // 0.5 gives 5 outlined, and 7 gives all 5 filled because the loop stops at
                        // 5.
                        int filledStars = (int) rating;
                        ImageVector painterStar = star < filledStars ? StarKt.getStar(Icons.Filled.INSTANCE) : StarBorderKt.getStarBorder(Icons.Filled.INSTANCE);
                        // Same test as the icon choice above, so filled and outlined stars also
                        // get different tints.
                        long starTint = star < filledStars ? ColorKt.Color(4294951175L) : ColorKt.Color(4291611852L);
                        Mangled.call(IconKt.class, "Icon-ww6aTOc", painterStar, null, Mangled.call(SizeKt.class, "size-3ABfNKs", companion, 16), starTint, composerImpl, 432, 0);
                    }
                    composerImpl.endReplaceableGroup();
                    SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", companion, 4), composerImpl, 0);
                    // Java float text, so 4f reads "4.0" and 4.5f reads "4.5".
                    String ratingText = String.valueOf(rating);
                    TextStyle ratingStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodySmall();
                    // Drawn in bodySmall at alpha 0.6 of onSurface, after a fixed gap of 4 from
                    // the last star.
                    Mangled.call(TextKt.class, "Text--4IGK_g", ratingText, null, Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getOnSurface-0d7_KjU"), 0.6f, 0f, 0f, 0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ratingStyle, composerImpl, 0, 0, 65530);
                    app.core.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
                    // This gap belongs to the rating branch, so a hidden rating leaves no extra
                    // space above the products.
                    SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", companion, padding), composerImpl, 0);
                } else {
                    // invalidApplier throws, so the throw null after it is never reached; the same
                    // pattern ends every node block below.
                    ComposablesKt.invalidApplier();
                    throw null;
                }
            }
            composerImpl.endReplaceableGroup();
            // A separate replaceable group for the product rows, apart from the rating group
            // before it.
            composerImpl.startReplaceableGroup(-134215801);
            List products = this.products;
            // An empty list emits no rows and no spacers, and the payment row follows directly.
            if (!products.isEmpty()) {
                for (OrderProduct orderProduct : (List<OrderProduct>) products) {
                    // Each row gets a new callback built from the shared onProductValueChanged and
                    // this item, so an event in a row carries the product it belongs to.
                    SelectableRowComposables.productRow(orderProduct, new ReportOrSelectCallback(onProductValueChanged, orderProduct, 1), null, composerImpl, 8, 4);
                    // A spacer of the small size follows every product row, the last one included.
                    SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", companion, padding), composerImpl, 0);
                }
            }
            composerImpl.endReplaceableGroup();
            // The payment row is emitted on every call, even with no rating and no products.
            composerImpl.startReplaceableGroup(693286680);
            Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash3 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            Function0 nodeConstructor2 = ComposeUiNode.Companion.getConstructor();
            Function3 layoutContent3 = LayoutKt.modifierMaterializerOf(companion);
            if (hasApplier) {
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor2);
                } else {
                    composerImpl.useNode();
                }
                Function2 measurePolicySetter2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                Mangled.call(Updater.class, "set-impl", composerImpl, rowMeasurePolicy2, measurePolicySetter2);
                Function2 localMapSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Mangled.call(Updater.class, "set-impl", composerImpl, localMap3, localMapSetter2);
                Function2 keyHashSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash3))) {
                    app.core.LayoutOutlines.setCompositeKeyHash(keyHash3, composerImpl, keyHash3, keyHashSetter2);
                }
                // Unlike the column, this row and the address row call the materializer directly
                // with a SkippableUpdater box and then open group 2058660585 themselves.
                layoutContent3.invoke(Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                ImageVector titleIcon = PaymentsKt.getPayments(Icons.Filled.INSTANCE);
                // The icon uses color onSurface at 0.45 and the title text uses it at 0.7, so the icon
                // stays lighter than its label.
                long titleIconTint = Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getOnSurface-0d7_KjU"), 0.45f, 0f, 0f, 0f, 14, null);
                // Shared by the payment and address rows so their icons and texts line up at the
                // same offset.
                float iconSize = 16;
                Mangled.call(IconKt.class, "Icon-ww6aTOc", titleIcon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", companion, iconSize), titleIconTint, composerImpl, 432, 0);
                float iconGap = 6;
                SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", companion, iconGap), composerImpl, 0);
                TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodySmall();
                long titleColor = Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getOnSurface-0d7_KjU"), 0.7f, 0f, 0f, 0f, 14, null);
                Mangled.call(TextKt.class, "Text--4IGK_g", paymentMethod, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530);
                app.core.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
                // A fixed gap of 4 follows the payment row even when no address row comes after
                // it.
                SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", companion, 4), composerImpl, 0);
                composerImpl.startReplaceableGroup(-134166896);
                String address = this.deliveryAddress;
                // The caption row appears only when StringsKt.isBlank(address) is false; no spacer follows
                // it.
                if (!StringsKt.isBlank(address)) {
                    // Top alignment keeps the location icon beside the first line when a long
                    // address wraps, unlike the centered rows above.
                    Alignment.Vertical captionAlignment = Alignment.Companion.getTop();
                    composerImpl.startReplaceableGroup(693286680);
                    MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(arrangementStart, captionAlignment, composerImpl, 0);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int keyHash4 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localMap4 = composerImpl.getCurrentCompositionLocalMap();
                    Function3 layoutContent4 = LayoutKt.modifierMaterializerOf(companion);
                    if (hasApplier) {
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            // The constructor fetched for the payment row is reused for this row.
                            composerImpl.createNode(nodeConstructor2);
                        } else {
                            composerImpl.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composerImpl, rowMeasurePolicy3, measurePolicySetter2);
                        Mangled.call(Updater.class, "set-impl", composerImpl, localMap4, localMapSetter2);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash4))) {
                            app.core.LayoutOutlines.setCompositeKeyHash(keyHash4, composerImpl, keyHash4, keyHashSetter2);
                        }
                        layoutContent4.invoke(Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, zero);
                        composerImpl.startReplaceableGroup(2058660585);
                        ImageVector captionIcon = LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
                        // The caption icon takes field error of the color scheme, while the caption
                        // text keeps onSurface like the title.
                        long captionIconTint = Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getError-0d7_KjU"), 0.7f, 0f, 0f, 0f, 14, null);
                        Mangled.call(IconKt.class, "Icon-ww6aTOc", captionIcon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", companion, iconSize), captionIconTint, composerImpl, 432, 0);
                        SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", companion, iconGap), composerImpl, 0);
                        TextStyle captionStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodySmall();
                        // The address text matches the payment text: bodySmall at alpha 0.7 of
                        // onSurface.
                        Mangled.call(TextKt.class, "Text--4IGK_g", address, null, Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getOnSurface-0d7_KjU"), 0.7f, 0f, 0f, 0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 0, 0, 65530);
                        app.core.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
                    } else {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                }
                app.core.LayoutOutlines.endGroups(composerImpl, false, false, true, false);
                composerImpl.endReplaceableGroup();
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            ComposablesKt.invalidApplier();
            throw null;
        }
        return Unit.INSTANCE;
    }
}
