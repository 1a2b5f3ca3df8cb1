/*
 * Composable bodies for a bottom sheet scaffold, chosen by kind, which the constructor sets. The
 * sheet body lists the assigned orders with handlers bound to the view model. The content body
 * fills the padded area with a Box that holds the driver map. It then overlays an active-order
 * summary at the top and an ETA card at the bottom when their data is present. hidden suppresses
 * every piece except the map.
 */
package app.delivery;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.Mangled;
import app.core.OrderSummaryLayout;
import app.delivery.ui.DriverOrdersKt;
import app.delivery.ui.MapScreen;
import app.delivery2.ActiveOrder;
import app.delivery2.DeliveryActiveServiceUiState;
import app.ui.theme.ThemeSpacing;
import delivery.CachedRoutePreview;
import geo.GeoLocation;
import orders.OrderItemContent;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SheetScaffoldLambda implements Function3 {
    /**
     * Only 0 or 1 is ever set: 0 gives the sheet body, and 1 gives the content body.
     */
    public final int kind;
    public final DeliveryActiveServiceUiState uiState;
    /**
     * When true, the sheet draws nothing and the content draws only the map.
     */
    public final boolean hidden;
    public final DeliveryViewModel viewModel;

    /**
     * Argument order is all that separates the two constructors, so swapping uiState and hidden
     * switches which body runs. This one sets kind 1, the content body.
     */
    public SheetScaffoldLambda(DeliveryActiveServiceUiState uiState, boolean hidden, DeliveryViewModel viewModel) {
        kind = 1;
        this.uiState = uiState;
        this.hidden = hidden;
        this.viewModel = viewModel;
    }

    /**
     * Sets kind 0, the sheet body that lists the assigned orders.
     */
    public SheetScaffoldLambda(boolean hidden, DeliveryActiveServiceUiState uiState, DeliveryViewModel viewModel) {
        kind = 0;
        this.hidden = hidden;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        DeliveryViewModel viewModel = this.viewModel;
        boolean hidden = this.hidden;
        DeliveryActiveServiceUiState uiState = this.uiState;
        switch (kind) {
            case 0:
                {
                    ColumnScope modalScope = (ColumnScope) o1;
                    Composer composer = (Composer) o2;
                    int flags = ((Number) o3).intValue();
                    // A null receiver throws here, before any composition.
                    Intrinsics.checkNotNullParameter(modalScope, "$this$BottomSheetScaffold");
                    // Skip recomposition when nothing changed
                    if ((flags & 0x51) == 16) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // When hidden is true, this body returns after the skip check without
                    // composing anything.
                    if (!hidden) {
                        List orders = uiState.assignedOrders;
                        // Kind 0 of OrderActionLambda launches a report job for an order id,
                        // reason and detail.
                        OrderActionLambda orderAction = new OrderActionLambda(viewModel, 0);
                        // Both handlers are new on each run and differ only in their number
                        // argument.
                        DeliveryEventHandler onSelectOrder = new DeliveryEventHandler(viewModel, 1);
                        DeliveryEventHandler onToggleOnline = new DeliveryEventHandler(viewModel, 2);
                        // driverStatus and isUpdatingStatus come from the captured uiState, not
                        // from a fresh read of the view model.
                        DriverOrdersKt.assignedOrdersPanel(orders, orderAction, onSelectOrder, uiState.driverStatus, uiState.isUpdatingStatus, onToggleOnline, null, composer, 8, 64);
                    }
                    return unit;
                }
            default:
                {
                    PaddingValues paddingValues = (PaddingValues) o1;
                    Composer composer = (Composer) o2;
                    int flags = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    // Skip recomposition when the padding is unchanged
                    if ((((flags & 0xe) == 0 ? flags | (composer.changed(paddingValues) ? 4 : 2) : flags) & 0x5b) == 18) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // fullSize is used both for the Box and for the map, so the map fills the Box.
                    Modifier fullSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    // Scaffold padding is added to the full-size modifier, so the Box sits inside
                    // that padding.
                    Modifier modifier = PaddingKt.padding(fullSize, paddingValues);
                    composer.startReplaceableGroup(733328855);
                    // Children default to top-start, and the overlays below override this through
                    // boxScope.align.
                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int groupId = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    Function3 layoutFunction = LayoutKt.modifierMaterializerOf(modifier);
                    boolean isApplier = composer.getApplier() instanceof Applier;
                    // previewDistance starts null and is set only from a cached preview's distance.
                    Integer previewDistance = null;
                    if (!isApplier) {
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
                    app.core.LayoutOutlines.materializeContent(0, layoutFunction, Mangled.call(SkippableUpdater.class, "box-impl", composer), composer, 2058660585);
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    // The map takes location, route state and whether an order is active, each
                    // read from the captured uiState.
                    GeoLocation location = uiState.currentLocation;
                    ActiveOrder activeOrder = uiState.activeOrder;
                    boolean hasActive = activeOrder != null;
                    MapScreen.DriverMapScreen(location, uiState.routeState, hasActive, fullSize, composer, 3136, 0);
                    composer.startReplaceableGroup(-1618307751);
                    // The summary needs both an active order and hidden set to false.
                    // ReasonSubmitLambda reads the order id when it is called, and kind 1 of
                    // OrderActionLambda records a sales option choice in uiState.
                    if (activeOrder != null && !hidden) {
                        DeliveryActionCallback onArrived = new DeliveryActionCallback(viewModel, 2);
                        DeliveryActionCallback onConfirmDelivery = new DeliveryActionCallback(viewModel, 3);
                        ReasonSubmitLambda reasonSubmit = new ReasonSubmitLambda(viewModel);
                        OrderActionLambda orderAction = new OrderActionLambda(viewModel, 1);
                        // The summary is aligned top center, kept below the status bar, and pushed
                        // down by the large theme spacing.
                        Modifier summaryModifier = Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", WindowInsetsPadding_androidKt.statusBarsPadding(boxScope.align(companion, Alignment.Companion.getTopCenter())),
                                0.0F, ThemeSpacing.current(composer).large, 0.0F, 0.0F, 13, null);
                        boolean isActionLoading = uiState.isActiveOrderActionLoading;
                        // The argument after orderAction is true only while
                        // isActiveOrderActionLoading is false.
                        OrderSummaryLayout.render(activeOrder.clientName, activeOrder.clientRating, activeOrder.totalAmount, activeOrder.paymentMethod, activeOrder.deliveryAddress, activeOrder.products, activeOrder.orderStatus, onArrived, onConfirmDelivery, reasonSubmit, orderAction, !isActionLoading, summaryModifier, composer, 262144, 0, 0);
                    }
                    // This closes the -1618307751 group whether or not the summary was drawn.
                    composer.endReplaceableGroup();
                    Integer etaMinutes = uiState.routeState.etaMinutes;
                    String previewOrderId = uiState.previewOrderId;
                    // Worked cases: a cached preview with distanceMeters 1250 gives 1250. A
                    // missing previewOrderId, a missing cache entry or a null distanceMeters each
                    // give 0.
                    int distanceValue;
                    if (previewOrderId != null) {
                        // The cache is looked up by previewOrderId, and a missing key gives null,
                        // which leaves previewDistance null.
                        CachedRoutePreview preview = uiState.routePreviewCache.get(previewOrderId);
                        if (preview != null) {
                            previewDistance = preview.distanceMeters;
                        }
                        if (previewDistance != null) {
                            distanceValue = previewDistance;
                        } else {
                            distanceValue = 0;
                        }
                    } else {
                        distanceValue = 0;
                    }
                    composer.startReplaceableGroup(-1618249443);
                    // The ETA card needs a preview id and a non-null etaMinutes. A fallback
                    // distance of 0 still lets the card render when those hold.
                    if (previewOrderId != null && etaMinutes != null && !hidden) {
                        // The card uses DeliveryActionCallback kind 4, is aligned bottom start,
                        // and takes the extraLarge spacing as bottom padding.
                        OrderItemContent.render(etaMinutes, distanceValue, new DeliveryActionCallback(viewModel, 4),
                                Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", boxScope.align(companion, Alignment.Companion.getBottomStart()), 0.0F, 0.0F, 0.0F,
                                ThemeSpacing.current(composer).extraLarge, 7, null), composer, 0, 0);
                    }
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-1618232558);
                    app.core.LayoutOutlines.endGroups(composer, false, false, true, false);
                    composer.endReplaceableGroup();
                    return unit;
                }
        }
    }
}
