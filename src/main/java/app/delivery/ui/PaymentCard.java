/*
 * Builds the body of an order payment card inside a ColumnScope. A padded column holds a header
 * row, then an animated section with ProductRatingContent that shows while expanded is true, then
 * an action button chosen by status, and finally an outlined report button. The header row holds a
 * client-initial badge, a weighted name and payment-method column, the amount and an expand
 * toggle. All fourteen values arrive through the constructor and are never reassigned. The two
 * MutableState fields are the shared state: they are handed to remembered FlagSetterAction
 * handlers, and expanded is read back to pick the toggle icon and the visibility of the details.
 * Layout nodes open and close in strict nested order on the one Composer.
 */
package app.delivery.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.PaymentsKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Mangled;
import app.core.OrderSummaryLayout;
import app.ui.theme.ThemeSpacing;
import delivery.OrderStatus;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentCard implements Function3 {
    public final ThemeSpacing dimens;
    /**
     * Only its ordinal is used, to choose between the two action buttons or none.
     */
    public final OrderStatus status;
    /**
     * Passed as enabled to both the status button and the report button; it is not passed to the
     * expand toggle's clickable.
     */
    public final boolean isEnabled;
    public final Function0 onArrivedClick;
    public final Function0 onConfirmDeliveryClick;
    /**
     * Shown as given after a dollar sign; no number formatting is applied here.
     */
    public final String amount;
    public final String clientName;
    public final String paymentMethodName;
    /**
     * Read as a Boolean for the toggle icon, its label and the visibility of the details; a
     * non-Boolean value would fail the cast.
     */
    public final MutableState expanded;
    /**
     * clientRating, products, deliveryAddress and onProductValueChanged are only passed through to
     * ProductRatingContent inside the animated section.
     */
    public final float clientRating;
    public final List products;
    public final String deliveryAddress;
    public final Function3 onProductValueChanged;
    /**
     * Used only when the report handler is first remembered; later passes ignore whatever this
     * field holds.
     */
    public final MutableState showReportDialog;

    /**
     * Plain field assignment with no checks. Arguments must come in this exact order, and the two
     * Function0 and the two MutableState parameters can be swapped without any compile error.
     */
    public PaymentCard(ThemeSpacing dimens, OrderStatus status, boolean isEnabled, Function0 onArrivedClick, Function0 onConfirmDeliveryClick, String amount, String clientName, String paymentMethodName, MutableState expanded, float clientRating, List products, String deliveryAddress, Function3 onProductValueChanged, MutableState showReportDialog) {
        this.dimens = dimens;
        this.status = status;
        this.isEnabled = isEnabled;
        this.onArrivedClick = onArrivedClick;
        this.onConfirmDeliveryClick = onConfirmDeliveryClick;
        this.amount = amount;
        this.clientName = clientName;
        this.paymentMethodName = paymentMethodName;
        this.expanded = expanded;
        this.clientRating = clientRating;
        this.products = products;
        this.deliveryAddress = deliveryAddress;
        this.onProductValueChanged = onProductValueChanged;
        this.showReportDialog = showReportDialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 is the Card content receiver, p2 the Composer, and p3 the changed-flags word that
        // drives the skip check below.
        ColumnScope card = (ColumnScope) p1;
        Composer impl = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // When the flags masked with 81 equal 16 and impl.getSkipping() is true, only impl.skipToGroupEnd() runs
        // and nothing below is built. Any other flag value runs the whole body.
        if ((changed & 81) == 16 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // Only the outer column gets padding, of dimens.medium; nested rows and boxes start
            // from a bare Modifier.Companion.
            Modifier.Companion modifierCompanion = Modifier.Companion;
            ThemeSpacing dimens = this.dimens;
            Modifier paddedModifier = Mangled.call(PaddingKt.class, "padding-3ABfNKs", modifierCompanion, dimens.medium);
            // Each impl.startReplaceableGroup(...) here pairs with a later impl.endReplaceableGroup() or app.core.LayoutOutlines.endGroups(...) call, and
            // the pairs nest. Adding or removing one side without the other shifts every later
            // pair.
            impl.startReplaceableGroup(-483455358);
            // Top arrangement and start alignment are kept in locals because the weighted name
            // column reuses them later.
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            // The same node factory, and the same three setter functions fetched below, serve all
            // six layout nodes built in this method.
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(paddedModifier);
            // The applier is checked once and the result is reused by every nested check, so those
            // checks never query impl again.
            boolean hasApplier = impl.getApplier() instanceof Applier;
            // If impl.getApplier() is not an Applier, ComposablesKt.invalidApplier() runs and throw null ends the method with a
            // NullPointerException before any node is set up. Every nested layout below repeats
            // this check.
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            // impl.getInserting() picks between creating a node from factory and calling impl.useNode(). The same
            // choice repeats for each row, box and column below.
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy and composition locals are set on every pass; only the key hash
            // write below is conditional.
            Mangled.call(Updater.class, "set-impl", impl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", impl, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when impl.getInserting() is set or the stored value differs from
            // keyHash, so an unchanged hash causes no write.
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            app.core.LayoutOutlines.materializeContent(0, materializer, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
            // Kept for AnimatedVisibility near the end, which is called as a column child so the
            // details appear under the header row rather than inside it.
            ColumnScopeInstance visibilityScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Full-width modifier for the header row; it is reused later as the base of the report
            // button's modifier.
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            impl.startReplaceableGroup(693286680);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int rowKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap rowMap = impl.getCurrentCompositionLocalMap();
            Function3 fillLayout = LayoutKt.modifierMaterializerOf(fillElement);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Mangled.call(Updater.class, "set-impl", impl, rowPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", impl, rowMap, setLocalMap);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash);
            }
            // The header row lays out, left to right, the initial badge, a small gap, the weighted
            // name column, the amount, another gap and the expand toggle, all centred vertically.
            app.core.LayoutOutlines.materializeContent(0, fillLayout, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
            // This is a 44-unit circle filled with Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getPrimary-0d7_KjU") at 0.12 alpha, with its content
            // placed at boxAlignment.
            Modifier iconModifier = Mangled.call(SizeKt.class, "size-3ABfNKs", modifierCompanion, 44);
            // circle clips both the badge and the toggle and also shapes the toggle's border.
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier circleBackground = ClipKt.clip(iconModifier, circle);
            long backgroundColor = Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getPrimary-0d7_KjU"), 0.12f, 0f, 0f, 0f, 14, null);
            // The backgrounds are drawn as rectangles but after the clip, so they still appear
            // round.
            Shape backgroundShape = RectangleShapeKt.getRectangleShape();
            Modifier backgroundBox = Mangled.call(BackgroundKt.class, "background-bw27NRU", circleBackground, backgroundColor, backgroundShape);
            Alignment boxAlignment = Alignment.Companion.getCenter();
            impl.startReplaceableGroup(733328855);
            // Centred box policy for the badge; the toggle box later computes its own policy with
            // the same alignment.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int boxKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap boxMap = impl.getCurrentCompositionLocalMap();
            Function3 boxLayout = LayoutKt.modifierMaterializerOf(backgroundBox);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Mangled.call(Updater.class, "set-impl", impl, boxPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", impl, boxMap, setLocalMap);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), boxKeyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash);
            }
            app.core.LayoutOutlines.materializeContent(0, boxLayout, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
            String clientName = this.clientName;
            // Keeps the first character of clientName, upper-cased with Locale.ROOT so the result
            // does not depend on the device language. For example, ana gives A, and an empty name
            // gives an empty badge.
            String initial = StringsKt.take(clientName, 1).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(initial, "toUpperCase(...)");
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(impl, 0).getTitleMedium();
            long titleColor = Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getPrimary-0d7_KjU");
            FontWeight bold = FontWeight.Companion.getBold();
            // The initial is bold titleMedium in the primary color, the same color that tints the
            // badge background at low alpha.
            Mangled.call(TextKt.class, "Text--4IGK_g", initial, null, titleColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 196608, 0, 65498);
            // This closes the badge box. The small spacer that follows separates the badge
            // from the text column.
            app.core.LayoutOutlines.endGroups(impl, false, true, false, false);
            // gap is dimens.small. It separates the badge from the name column and the amount from
            // the toggle, and it also spaces the status button from the report button.
            float gap = dimens.small;
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", modifierCompanion, gap), impl, 0);
            // Weight 1 with fill true gives the name column all leftover row width, which pushes
            // the amount and the toggle to the right end of the row.
            Modifier columnModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            impl.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int columnKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap columnMap = impl.getCurrentCompositionLocalMap();
            Function3 columnLayout = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Mangled.call(Updater.class, "set-impl", impl, columnPolicy2, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", impl, columnMap, setLocalMap);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), columnKeyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash);
            }
            app.core.LayoutOutlines.materializeContent(0, columnLayout, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
            // The full client name in bold titleMedium, placed above the payment-method row.
            Mangled.call(TextKt.class, "Text--4IGK_g", clientName, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(impl, 0).getTitleMedium(), impl, 196608, 0, 65502);
            impl.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int rowKeyHash2 = impl.getCompoundKeyHash();
            CompositionLocalMap rowMap2 = impl.getCurrentCompositionLocalMap();
            // The payment-method row has no modifier of its own, so it takes only the width its
            // icon, spacer and text need.
            Function3 rowLayout = LayoutKt.modifierMaterializerOf(modifierCompanion);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Mangled.call(Updater.class, "set-impl", impl, rowPolicy2, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", impl, rowMap2, setLocalMap);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash2)) {
                app.core.LayoutOutlines.setCompositeKeyHash(rowKeyHash2, impl, rowKeyHash2, setKeyHash);
            }
            app.core.LayoutOutlines.materializeContent(0, rowLayout, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
            ImageVector paymentsIcon = PaymentsKt.getPayments(Icons.Filled.INSTANCE);
            long labelColor = Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getOnSurface-0d7_KjU"), 0.45f, 0f, 0f, 0f, 14, null);
            // A 15-unit payments icon with an accessibility description, tinted onSurface at 0.45
            // alpha. The method name beside it uses 0.55 alpha, so the text reads slightly
            // stronger than the icon.
            Mangled.call(IconKt.class, "Icon-ww6aTOc", paymentsIcon, "Método de pago", Mangled.call(SizeKt.class, "size-3ABfNKs", modifierCompanion, 15), labelColor, impl, 432, 0);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", modifierCompanion, 3), impl, 0);
            TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(impl, 0).getBodySmall();
            long valueColor = Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getOnSurface-0d7_KjU"), 0.55f, 0f, 0f, 0f, 14, null);
            String paymentMethod = this.paymentMethodName;
            Mangled.call(TextKt.class, "Text--4IGK_g", paymentMethod, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 65530);
            // Closes the payment-method row.
            app.core.LayoutOutlines.endGroups(impl, false, true, false, false);
            // These four calls close the weighted name column directly. The endNode matches that
            // column's startReusableNode, and the last two calls match its two
            // startReplaceableGroup calls, so their order must stay as it is.
            impl.endReplaceableGroup();
            impl.endNode();
            impl.endReplaceableGroup();
            impl.endReplaceableGroup();
            // Concatenation puts a dollar sign before amount as given; for example, 12.50 becomes
            // $12.50, and a null amount would print as $null.
            String amountText = "$" + this.amount;
            TextStyle amountStyle = MaterialTheme.INSTANCE.getTypography(impl, 0).getTitleLarge();
            Mangled.call(TextKt.class, "Text--4IGK_g", amountText, null, Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getPrimary-0d7_KjU"), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, impl, 196608, 0, 65498);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", modifierCompanion, gap), impl, 0);
            impl.startReplaceableGroup(-830847393);
            // A new MutableInteractionSource is created only when the slot value equals Composer.Companion.getEmpty(), and it is then
            // stored. Every later pass reuses that same instance.
            Object mutableSource = impl.rememberedValue();
            // sentinel is also used by both later remember checks, which compare by identity
            // against Composer.Companion.getEmpty().
            Object sentinel = Composer.Companion.getEmpty();
            if (mutableSource == sentinel) {
                mutableSource = InteractionSourceKt.MutableInteractionSource();
                impl.updateRememberedValue(mutableSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) mutableSource;
            impl.endReplaceableGroup();
            Modifier bordered = ClipKt.clip(Mangled.call(SizeKt.class, "size-3ABfNKs", modifierCompanion, 32), circle);
            long borderColor = Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getOutline-0d7_KjU"), 0.35f, 0f, 0f, 0f, 14, null);
            // The badge is a 32-unit circle with a 1.5-unit border at 0.35 alpha, then filled with
            // Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getSurfaceVariant-0d7_KjU").
            Modifier borderedBase = Mangled.call(BorderKt.class, "border-xT4_qwU", bordered, 1.5f, borderColor, circle);
            Modifier borderedFinal = Mangled.call(BackgroundKt.class, "background-bw27NRU", borderedBase, Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getSurfaceVariant-0d7_KjU"), backgroundShape);
            impl.startReplaceableGroup(-830824752);
            Object onClickHolder = impl.rememberedValue();
            MutableState expandedState = this.expanded;
            // The toggle handler is built from this.expanded with the argument 1 and stored. A
            // later pass that carries a different expanded state still gets the first handler.
            if (onClickHolder == sentinel) {
                onClickHolder = new FlagSetterAction(expandedState, 1);
                impl.updateRememberedValue(onClickHolder);
            }
            Function0 onClick = (Function0) onClickHolder;
            impl.endReplaceableGroup();
            // The clickable receives the remembered interaction source and the remembered handler,
            // so it gets the same objects on every pass.
            Modifier clickable = Mangled.call(ClickableKt.class, "clickable-O2vRcR0$default", borderedFinal, interactionSource, null, false, null, null, onClick, 28, null);
            impl.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy2 = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int toggleKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap toggleMap = impl.getCurrentCompositionLocalMap();
            Function3 toggleLayout = LayoutKt.modifierMaterializerOf(clickable);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Mangled.call(Updater.class, "set-impl", impl, boxPolicy2, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", impl, toggleMap, setLocalMap);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), toggleKeyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(toggleKeyHash, impl, toggleKeyHash, setKeyHash);
            }
            app.core.LayoutOutlines.materializeContent(0, toggleLayout, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
            // Reading expandedState during composition makes a change to it recompose this body,
            // showing the up arrow while expanded and the down arrow otherwise.
            ImageVector expandIcon = ((Boolean) expandedState.getValue()).booleanValue() ? KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE) : KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE);
            // The content description swaps together with the arrow: Colapsar detalles while the
            // details are open, and Ver detalles while they are closed.
            String expandLabel = ((Boolean) expandedState.getValue()).booleanValue() ? "Colapsar detalles" : "Ver detalles";
            long expandColor = Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getOnSurfaceVariant-0d7_KjU");
            Mangled.call(IconKt.class, "Icon-ww6aTOc", expandIcon, expandLabel, Mangled.call(SizeKt.class, "size-3ABfNKs", modifierCompanion, 20), expandColor, impl, 384, 0);
            // The first call closes the toggle box and the second closes the header row, so the
            // following AnimatedVisibility lands back in the outer column.
            app.core.LayoutOutlines.endGroups(impl, false, true, false, false);
            app.core.LayoutOutlines.endGroups(impl, false, true, false, false);
            // The section expands and shrinks vertically as expandedState changes. Its content is
            // a tracked composable lambda around ProductRatingContent, which receives the spacing,
            // rating, products, address, the product callback and the payment method name.
            AnimatedVisibilityKt.AnimatedVisibility(visibilityScope, (Boolean) expandedState.getValue(), null, Mangled.call(EnterExitTransitionKt.class, "expandVertically$default", null, null, false, null, 15, null), Mangled.call(EnterExitTransitionKt.class, "shrinkVertically$default", null, null, false, null, 15, null), null, (Function3) ComposableLambdaKt.composableLambda(impl, 1273672679, true, new ProductRatingContent(dimens, this.clientRating, this.products, this.deliveryAddress, this.onProductValueChanged, paymentMethod)), impl, 1600518, 18);
            // dimens.medium separates the header or the open details from the action button area.
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", modifierCompanion, dimens.medium), impl, 0);
            // Only the fifth and sixth order states show an action button.
            int ordinal = this.status.ordinal();
            boolean enabled = this.isEnabled;
            // The button depends on the enum position of status. Index 4 shows Estoy en el Lugar
            // with onArrivedClick; index 5 shows Confirmar Entrega with onConfirmDeliveryClick. Reordering
            // the OrderStatus constants changes which one appears.
            if (ordinal != 4) {
                if (ordinal != 5) {
                    // An empty group keeps the group structure consistent for statuses with no
                    // button. Each branch uses its own key, so a status change swaps the button
                    // rather than updating it in place.
                    impl.startReplaceableGroup(-1465157251);
                    impl.endReplaceableGroup();
                } else {
                    impl.startReplaceableGroup(-1465166084);
                    // Confirmar Entrega uses a fixed color built by ColorKt.Color, while Estoy en
                    // el Lugar takes the theme primary color.
                    OrderSummaryLayout.actionButton("Confirmar Entrega", ColorKt.Color(4281236786L), enabled, this.onConfirmDeliveryClick, impl, 54);
                    impl.endReplaceableGroup();
                }
            } else {
                impl.startReplaceableGroup(-1465175900);
                OrderSummaryLayout.actionButton("Estoy en el Lugar", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getPrimary-0d7_KjU"), enabled, this.onArrivedClick, impl, 6);
                impl.endReplaceableGroup();
            }
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", modifierCompanion, gap), impl, 0);
            // The button takes its full width from fillElement and is 48 units tall, using the
            // theme shape and the error color.
            Modifier buttonModifier = Mangled.call(SizeKt.class, "height-3ABfNKs", fillElement, 48);
            // The medium shape is read from LocalShapes through impl.consume, so it follows the
            // surrounding theme.
            CornerBasedShape buttonShape = ((Shapes) impl.consume(ShapesKt.getLocalShapes())).getMedium();
            // Outlined button colors with the theme error color as the content color; the other
            // color arguments are left to their defaults.
            ButtonColors buttonColors = Mangled.on(ButtonDefaults.INSTANCE, "outlinedButtonColors-ro_MJ88", 0L, Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getError-0d7_KjU"), 0L, 0L, impl, 0, 13);
            impl.startReplaceableGroup(-1465150188);
            Object reportHolder = impl.rememberedValue();
            // This handler is created once and reused, like the toggle handler, so it keeps the
            // showReportDialog from the first pass.
            if (reportHolder == sentinel) {
                reportHolder = new FlagSetterAction(this.showReportDialog, 2);
                impl.updateRememberedValue(reportHolder);
            }
            Function0 onReportProblem = (Function0) reportHolder;
            impl.endReplaceableGroup();
            // The report button takes the full width, the error colors, isEnabled and the
            // remembered handler, and draws ReportProblemButtonHolder.reportProblemButton as its
            // content.
            ButtonKt.OutlinedButton(onReportProblem, buttonModifier, enabled, buttonShape, buttonColors, null, null, null, null, ReportProblemButtonHolder.reportProblemButton, impl, 805306422, 480);
            // Closes the outer padded column that was opened first.
            app.core.LayoutOutlines.endGroups(impl, false, true, false, false);
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
