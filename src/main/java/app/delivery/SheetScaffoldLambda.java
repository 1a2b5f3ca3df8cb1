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

/**
 * The constructor argument order selects the body. (state, hidden, viewModel) gives kind 1, the
 * scaffold content, and (hidden, state, viewModel) gives kind 0, the sheet content. Swapping the
 * arguments silently changes which body runs.
 */
public final class SheetScaffoldLambda implements Function3 {
    public final int kind;
    public final DeliveryActiveServiceUiState sheetState;
    public final boolean hidden;
    public final DeliveryViewModel viewModel;

    public SheetScaffoldLambda(DeliveryActiveServiceUiState sheetState, boolean hidden, DeliveryViewModel viewModel) {
        kind = 1;
        this.sheetState = sheetState;
        this.hidden = hidden;
        this.viewModel = viewModel;
    }

    public SheetScaffoldLambda(boolean hidden, DeliveryActiveServiceUiState sheetState, DeliveryViewModel viewModel) {
        kind = 0;
        this.hidden = hidden;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        DeliveryViewModel viewModel = this.viewModel;
        boolean hidden = this.hidden;
        DeliveryActiveServiceUiState sheetState = this.sheetState;
        switch (kind) {
            case 0:
                {
                    ColumnScope modalScope = (ColumnScope) o1;
                    Composer composer = (Composer) o2;
                    int flags = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(modalScope, "$this$BottomSheetScaffold");
                    // Skip recomposition when nothing changed
                    if ((flags & 0x51) == 16) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // When hidden, the sheet body emits nothing, and the orders list and its
                    // callbacks are not created.
                    if (!hidden) {
                        List orders = sheetState.assignedOrders;
                        OrderActionLambda orderAction = new OrderActionLambda(viewModel, 0);
                        DeliveryEventHandler eventHandler = new DeliveryEventHandler(viewModel, 1);
                        DeliveryEventHandler eventHandler2 = new DeliveryEventHandler(viewModel, 2);
                        DriverOrdersKt.assignedOrdersPanel(orders, orderAction, eventHandler, sheetState.driverStatus, sheetState.isUpdatingStatus, eventHandler2, null, composer, 8, 64);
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
                    if ((((flags & 0xe) == 0 ? flags | (((Composer) composer).changed(paddingValues) ? 4 : 2) : flags) & 0x5b) == 18) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    Modifier modifier = PaddingKt.padding(fillElement, paddingValues);
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceableGroup(733328855);
                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImpl, 0);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int groupId = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap compositionScope = composerImpl.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    Function3 layoutFunction = LayoutKt.modifierMaterializerOf(modifier);
                    boolean isApplier = composerImpl.getApplier() instanceof Applier;
                    // integer starts null and is set only from a cached preview's distance.
                    Integer integer = null;
                    if (!isApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composerImpl, compositionScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), groupId)) {
                        app.core.LayoutOutlines.setCompositeKeyHash(groupId, composerImpl, groupId, setter);
                    }
                    app.core.LayoutOutlines.materializeContent(0, layoutFunction, Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, 2058660585);
                    BoxScopeInstance columnScope = BoxScopeInstance.INSTANCE;
                    GeoLocation location = sheetState.currentLocation;
                    ActiveOrder activeOrder = sheetState.activeOrder;
                    boolean hasActive = activeOrder != null;
                    // The map is drawn whether or not the sheet is hidden. Only hasActive reflects
                    // whether an active order exists.
                    MapScreen.DriverMapScreen(location, sheetState.routeState, hasActive, fillElement, composerImpl, 3136, 0);
                    composerImpl.startReplaceableGroup(-1618307751);
                    // Both conditions are required, so a hidden scaffold never shows the summary
                    // even with an active order.
                    if (activeOrder != null && !hidden) {
                        DeliveryActionCallback callback2 = new DeliveryActionCallback(viewModel, 2);
                        DeliveryActionCallback callback3 = new DeliveryActionCallback(viewModel, 3);
                        ReasonSubmitLambda reasonSubmit = new ReasonSubmitLambda(viewModel);
                        OrderActionLambda orderAction = new OrderActionLambda(viewModel, 1);
                        Modifier modifier2 = Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", WindowInsetsPadding_androidKt.statusBarsPadding(columnScope.align(companion, Alignment.Companion.getTopCenter())),
                                0.0F, ThemeSpacing.current(composerImpl).large, 0.0F, 0.0F, 13, null);
                        boolean isActionLoading = sheetState.isActiveOrderActionLoading;
                        OrderSummaryLayout.render(activeOrder.clientName, activeOrder.clientRating, activeOrder.totalAmount, activeOrder.paymentMethod, activeOrder.deliveryAddress, activeOrder.products, activeOrder.orderStatus, callback2, callback3, reasonSubmit, orderAction, !isActionLoading, modifier2, composerImpl, 262144, 0, 0);
                    }
                    // This closes the -1618307751 group whether or not the summary was drawn.
                    composerImpl.endReplaceableGroup();
                    Integer etaMinutes = sheetState.routeState.etaMinutes;
                    String previewOrderId = sheetState.previewOrderId;
                    // distanceValue falls back to 0 when there is no preview id, no cached preview
                    // for it, or the cached distance is null.
                    int distanceValue;
                    if (previewOrderId != null) {
                        CachedRoutePreview preview = (CachedRoutePreview) sheetState.routePreviewCache.get(previewOrderId);
                        if (preview != null) {
                            integer = preview.distanceMeters;
                        }
                        if (integer != null) {
                            distanceValue = integer;
                        } else {
                            distanceValue = 0;
                        }
                    } else {
                        distanceValue = 0;
                    }
                    composerImpl.startReplaceableGroup(-1618249443);
                    // The ETA card needs a preview id and a non-null etaMinutes. A fallback
                    // distance of 0 still lets the card render when those hold.
                    if (previewOrderId != null && etaMinutes != null && !hidden) {
                        OrderItemContent.render(etaMinutes, distanceValue, new DeliveryActionCallback(viewModel, 4),
                                Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", columnScope.align(companion, Alignment.Companion.getBottomStart()), 0.0F, 0.0F, 0.0F,
                                ThemeSpacing.current(composerImpl).extraLarge, 7, null), composerImpl, 0, 0);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.startReplaceableGroup(-1618232558);
                    app.core.LayoutOutlines.endGroups(composerImpl, false, false, true, false);
                    composerImpl.endReplaceableGroup();
                    return unit;
                }
        }
    }
}
