/*
 * Composable bodies for two sheet slots. Kind 0 fills a modal bottom sheet: once loading has
 * finished and an assigned order exists, it renders that order with handlers bound to the view
 * model. Otherwise it lays out a fixed-height box holding a circular progress indicator. The other
 * kind draws a padded, tinted column with one row per product sales option, each row with a
 * remembered selection callback and dividers between rows. Each path opens composer groups and a
 * layout node, and these must be closed in matching order before it returns.
 */
package app.delivery;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.components.SelectableRowComposables;
import app.compose.Mangled;
import app.core.OrderScreenKt;
import app.delivery2.DeliveryActiveServiceUiState;
import app.tordatro.scan.MultiCaptureLambda;
import app.ui.theme.ThemeSpacing;
import delivery.AssignedOrder;
import delivery.OrderProduct;
import delivery.SalesOption;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two bodies share this class and are picked by kind. Kind 0 expects state as
 * DeliveryActiveServiceUiState, sheetContent as AssignedOrder (may be null) and viewModel as
 * DeliveryViewModel. Any other kind expects ThemeSpacing, OrderProduct and an Function2 callback. A
 * mismatched set fails with ClassCastException at the casts.
 */
public final class SheetContentLambda implements Function3 {
    /**
     * Picks the body in invoke: 0 gives the sheet body, and any other value gives the option list.
     */
    public final int kind;
    /**
     * These fields are untyped so both kinds can share the class, and each body casts them to the
     * type it expects.
     */
    public final Object state;
    public final Object sheetContent;
    public final Object viewModel;

    public SheetContentLambda(Object state, Object sheetContent, Object viewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.sheetContent = sheetContent;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        Unit unit = Unit.INSTANCE;
        Integer zero = 0;
        int kind = this.kind;
        Object viewModel = this.viewModel;
        Object sheetContent = this.sheetContent;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    // In kind 0, o1 is the receiver scope, o2 the Composer and o3 the changed
                    // flags, in the order the caller passes them.
                    ColumnScope modalScope = (ColumnScope) o1;
                    Composer composer = (Composer) o2;
                    int flags = ((Number) o3).intValue();
                    // A null receiver throws here, before any composition work is done.
                    Intrinsics.checkNotNullParameter(modalScope, "$this$ModalBottomSheet");
                    // Skip recomposition when nothing changed
                    if ((flags & 0x51) == 16) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // This cast runs on every pass that is not skipped, so state must be a
                    // DeliveryActiveServiceUiState even when only the loading box is drawn.
                    DeliveryActiveServiceUiState uiState = (DeliveryActiveServiceUiState) state;
                    // While isLoading is true, the order branch is not entered even if an order is
                    // present, so the spinner shows instead.
                    if (!uiState.isLoading) {
                        AssignedOrder assignedOrder = (AssignedOrder) sheetContent;
                        if (assignedOrder != null) {
                            composer.startReplaceableGroup(151380079);
                            DeliveryViewModel viewModelRef = (DeliveryViewModel) viewModel;
                            // Both handlers are created again on each run of this branch, and each
                            // is bound to viewModelRef.
                            DeliveryEventHandler eventHandler = new DeliveryEventHandler(viewModelRef, 0);
                            DeliveryActionCallback actionCallback = new DeliveryActionCallback(viewModelRef, 1);
                            // etaMinutes is an Integer, so it can be null. It is forwarded
                            // unchanged as the ETA argument.
                            Integer etaMinutes = uiState.routeState.etaMinutes;
                            // isAcceptingOrder and the ETA come from the same uiState snapshot, so
                            // they reflect one state.
                            OrderScreenKt.renderOrder(assignedOrder, eventHandler, actionCallback, uiState.isAcceptingOrder, etaMinutes, null, composer, 8, 32);
                            // This pairs with the startReplaceableGroup(151380079) above. Each return path here closes
                            // what it opened before returning, so a new early return must do the
                            // same.
                            composer.endReplaceableGroup();
                            return unit;
                        }
                    }
                    // Loading indicator while no order is shown
                    composer.startReplaceableGroup(151123461);
                    // Builds a full-width modifier and passes 200 to the height call. The box laid
                    // out below uses this modifier.
                    Modifier modifier = Mangled.call(SizeKt.class, "height-3ABfNKs", SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 200);
                    // Center alignment places the progress indicator in the middle of that box.
                    Alignment alignment = Alignment.Companion.getCenter();
                    composer.startReplaceableGroup(733328855);
                    // Measure policy for a Box with center alignment, with false passed for
                    // propagating minimum constraints.
                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    // The key hash and composition locals are read before the node is started, so
                    // they can be written onto it below.
                    int groupId = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    // The factory is used only when the composer is inserting. Otherwise the
                    // existing node is reused.
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    Function3 layout = LayoutKt.modifierMaterializerOf(modifier);
                    // When composer.applier is not an Applier, this branch ends by throwing, so none
                    // of the setup below runs.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Starts a reusable node, and the inserting flag decides whether it is created
                    // from the factory or reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and resolved locals are written on every pass, not only
                    // on insert.
                    Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // groupId is written again only when inserting is set or the stored rememberedValue() result differs
                    // from it, so an unchanged value is not rewritten.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), groupId)) {
                        app.core.LayoutOutlines.setCompositeKeyHash(groupId, composer, groupId, setter);
                    }
                    // zero is the boxed 0 created at the top of invoke, and both branches pass
                    // that same value here.
                    app.core.MaterializerOutline.materializeContent(composer, layout, composer, zero, 2058660585);
                    // The indicator is drawn inside the box with its default arguments.
                    Mangled.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                    // endGroups, together with the endReplaceableGroup that follows, must balance
                    // the groups and the node opened in this branch.
                    app.core.LayoutOutlines.endGroups(composer, false, true, false, false);
                    composer.endReplaceableGroup();
                    return unit;
                }
            default:
                {
                    // In this kind, o1 is the AnimatedVisibility receiver. The flags in o3 are
                    // unboxed, which throws on null, but are not used for any skip test, so this
                    // body composes on every call.
                    AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) o1;
                    Composer composer = (Composer) o2;
                    ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // state holds the spacing, and its medium value serves as the top padding, the
                    // inner padding and the divider spacing.
                    ThemeSpacing spacing = (ThemeSpacing) state;
                    Modifier modifier = Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", fullWidth, 0.0F, spacing.medium, 0.0F, 0.0F, 13, null);
                    // The surfaceVariant color at 0.3 alpha is drawn behind the small theme shape.
                    // It is applied after the top padding, so that padding stays outside the
                    // tinted area.
                    Modifier background = Mangled.call(BackgroundKt.class, "background-bw27NRU", modifier, Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getSurfaceVariant-0d7_KjU"), 0.3F, 0f, 0f, 0f, 14, null),
                            composer.consume(ShapesKt.getLocalShapes()).getSmall());
                    float spacingDp = spacing.medium;
                    // Padding applied after the background spaces the content inside the tinted
                    // area.
                    Modifier paddedModifier = Mangled.call(PaddingKt.class, "padding-3ABfNKs", background, spacingDp);
                    OrderProduct product = (OrderProduct) sheetContent;
                    // The callback comes from the viewModel field, and for this kind it must be a
                    // Function2.
                    Function2 onOptionSelected = (Function2) viewModel;
                    composer.startReplaceableGroup(-483455358);
                    // A Column with top arrangement and start alignment stacks the option rows.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int groupId = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    Function3 layout = LayoutKt.modifierMaterializerOf(paddedModifier);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), groupId)) {
                        app.core.LayoutOutlines.setCompositeKeyHash(groupId, composer, groupId, setter);
                    }
                    app.core.MaterializerOutline.materializeContent(composer, layout, composer, zero, 2058660585);
                    composer.startReplaceableGroup(1930840943);
                    // One row is drawn per entry of product.salesOptions, so an empty list gives
                    // an empty column.
                    for (SalesOption option : product.salesOptions) {
                        composer.startReplaceableGroup(309439348);
                        // A new MultiCaptureLambda is built only when onOptionSelected or option
                        // changed, or when rememberedValue() returns Composer.Companion.getEmpty(). Otherwise the stored instance is
                        // reused for that row.
                        boolean changed = composer.changed(onOptionSelected) | composer.changed(option);
                        Object nextValue = composer.rememberedValue();
                        if (changed || nextValue == Composer.Companion.getEmpty()) {
                            // Receives the callback, the number 4 and the option. It is stored in
                            // the composer and then cast to Function1 for the row.
                            nextValue = new MultiCaptureLambda(onOptionSelected, 4, option);
                            composer.updateRememberedValue(nextValue);
                        }
                        Function1 onValueSelected = (Function1) nextValue;
                        composer.endReplaceableGroup();
                        // Each row gets its option and the callback remembered for that row.
                        SelectableRowComposables.optionRow(option, onValueSelected, null, composer, 0, 4);
                        composer.startReplaceableGroup(1930851585);
                        // Divider between options, not after the last one
                        if (!Intrinsics.areEqual(CollectionsKt.last(product.salesOptions), option)) {
                            // The divider has thickness 0.5 and vertical padding of spacingDp,
                            // drawn in the onSurface color at 0.12 alpha.
                            Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", Modifier.Companion, 0.0F, spacingDp, 1, null), 0.5F,
                                    Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getOnSurface-0d7_KjU"), 0.12F, 0f, 0f, 0f, 14, null), composer, 48, 0);
                        }
                        composer.endReplaceableGroup();
                    }
                    app.core.LayoutOutlines.endGroups(composer, false, false, true, false);
                    composer.endReplaceableGroup();
                    return unit;
                }
        }
    }
}
