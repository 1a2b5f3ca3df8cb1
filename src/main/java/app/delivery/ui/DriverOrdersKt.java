/*
 * Renders the driver's assigned-orders screen and a single order card with Compose, calling the
 * Composer API directly. assignedOrdersPanel stacks a header with a title and count badge, a
 * LazyColumn filled by OrderListBuilder, an optional divider and the DriverToggle status control.
 * A remembered MutableState holding the id of the order pending rejection is passed to
 * OrderListBuilder; while it is non-null it drives a confirm dialog whose actions receive the same
 * state. orderCard turns an OrderSummary into an avatar color, an initial, a masked name and an
 * address line, and hands them to OrderCardContent inside a clickable Card. Both functions
 * register a restart lambda that repeats the call with the same arguments.
 */
package app.delivery.ui;



import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Mangled;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;



import delivery.DriverStatus;
import app.tordatro.scan.OrderListBuilder;
import app.orders2.OrderSummary;
import app.ui.theme.ThemeSpacing;
import app.core.ConfirmDialogKt;
import app.core.DriverToggleControl;

public abstract class DriverOrdersKt {
    /**
     * Six boxed Color values set in the static block. orderCard picks one by a non-negative hash
     * modulo the list size, so an empty list would make that modulo throw ArithmeticException.
     */
    public static final List avatarColors;

    static {
        // Each ARGB long becomes a Color and is then boxed so it can be stored in a List;
        // orderCard unboxes the chosen entry back to a long.
        List colorCycle = CollectionsKt.listOf(new Color[]{
            Mangled.call(Color.class, "box-impl", ColorKt.Color(4293227379L)),
            Mangled.call(Color.class, "box-impl", ColorKt.Color(4283283116L)),
            Mangled.call(Color.class, "box-impl", ColorKt.Color(4286154443L)),
            Mangled.call(Color.class, "box-impl", ColorKt.Color(4294948685L)),
            Mangled.call(Color.class, "box-impl", ColorKt.Color(4286695300L)),
            Mangled.call(Color.class, "box-impl", ColorKt.Color(4283417591L))});
        avatarColors = colorCycle;
        CollectionsKt.listOf(new OrderSummary[]{
            new OrderSummary("1", "ORD-001", "Ana Demo", "1.2 km", "Pasaje Demo 101"),
            new OrderSummary("2", "ORD-002", "Luis Ejemplo", "2.5 km", "Pasaje Ejemplo 202"),
            new OrderSummary("3", "ORD-003", "Carla Prueba", "3.8 km", "Pasaje Muestra 303")
        });
    }

    /**
     * Layout, top to bottom: header with title and count badge, order list, divider and gap, then
     * the status section. rejectingOrderId holds the order id awaiting reject confirmation and is shared with
     * OrderListBuilder.
     */
    public static final void assignedOrdersPanel(
        List orders,
        Function3 onRejectOrder,
        Function1 onOrderClick,
        DriverStatus driverStatus,
        boolean isUpdatingStatus,
        Function1 onToggleStatus,
        Modifier modifier,
        Composer composerImpl,
        int flags,
        int defaultFlags
    ) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(driverStatus, "driverStatus");
        // Opens the restart group that endRestartGroup closes at the end; every later start must
        // be matched before that call so the group structure stays balanced.
        composerImpl.startRestartGroup(1342699183);
        Modifier companion = Modifier.Companion;
        // Bit 6 of defaultFlags stands for the seventh argument, modifier. Example: defaultFlags
        // 64 means the caller omitted it and the plain Modifier is used; 0 keeps the passed value.
        Modifier panelModifier = (defaultFlags & 64) != 0 ? companion : modifier;
        ThemeSpacing spacing = ThemeSpacing.current(composerImpl);
        composerImpl.startReplaceableGroup(-1242420978);
        // Remember pattern: the first pass finds the empty sentinel, creates a state holding null
        // and stores it; later passes get the same MutableState back, so a pending id survives
        // recomposition.
        Object rejectingSlot = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (rejectingSlot == empty) {
            rejectingSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(rejectingSlot);
        }
        // Id of the order waiting for reject confirmation, or null
        MutableState rejectingOrderId = (MutableState) rejectingSlot;
        composerImpl.endReplaceableGroup();
        // Reading the value during composition subscribes this scope, so any write to the state
        // recomposes the panel and shows or hides the dialog.
        String pendingRejectId = (String) rejectingOrderId.getValue();
        composerImpl.startReplaceableGroup(-1242418552);
        // The dialog is emitted only while an id is pending, but the surrounding replaceable group
        // opens either way, which keeps the slot layout the same in both cases.
        if (pendingRejectId != null) {
            boolean dirty = false;
            composerImpl.startReplaceableGroup(-1521123037);
            // The reject action is rebuilt when onRejectOrder is judged changed (from flags bits
            // 48/112 or changed()) or the pending id differs. Without this, it could keep an earlier id.
            dirty |= (flags & 112 ^ 48) > 32 && composerImpl.changed(onRejectOrder) || (flags & 48) == 32;
            dirty |= composerImpl.changed(pendingRejectId);
            Object rejectActionSlot = composerImpl.rememberedValue();
            // On the first pass, or when dirty, the action is rebuilt and stored; otherwise the
            // cached Function2 is reused, so the dialog gets the same callback object across
            // passes.
            if (dirty || rejectActionSlot == empty) {
                rejectActionSlot = new RejectOrderAction(onRejectOrder, pendingRejectId, rejectingOrderId);
                composerImpl.updateRememberedValue(rejectActionSlot);
            }
            Function2 onConfirmReject = (Function2) rejectActionSlot;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-1521118114);
            Object dismissActionSlot = composerImpl.rememberedValue();
            // Depends only on rejectingOrderId, which never changes after creation, so it is built once and
            // cached.
            if (dismissActionSlot == empty) {
                dismissActionSlot = new FlagSetterAction(rejectingOrderId, 3);
                composerImpl.updateRememberedValue(dismissActionSlot);
            }
            Function0 onDismissReject = (Function0) dismissActionSlot;
            composerImpl.endReplaceableGroup();
            // 3504 = 0xDB0 puts 3 in the change slots of arguments 1 to 3 (bits 4–12), marking the
            // cached dismiss action and both literal strings static. The slot for onConfirmReject
            // stays 0, so the dialog compares that argument itself. The last 0 means no argument
            // is defaulted.
            ConfirmDialogKt.showConfirmDialog(onConfirmReject, onDismissReject, "Rechazar pedido", "Rechazar", composerImpl, 3504, 0);
        }
        composerImpl.endReplaceableGroup();
        Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
        // Each trailing mask marks which of the four values are defaulted. 13 (0b1101) keeps only
        // the second value, small. 7 (0b0111) keeps only the fourth, large. For the inner
        // call, 2 keeps the first.
        Modifier outerModifier = Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", WindowInsetsPadding_androidKt.navigationBarsPadding(Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", panelModifier.then(fillElement),
                spacing.large, 0.0F, 2, null), 0.0F, spacing.small, 0.0F, 0.0F, 13, null)), 0.0F, 0.0F, 0.0F, spacing.large, 7, null);
        // Start of an inline Column with top arrangement and start alignment. The same sequence
        // (replaceable group, measure policy, node group, node creation) repeats for the header
        // Row and the badge Box.
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        Function3 layoutFunctionMaterializerOf = LayoutKt.modifierMaterializerOf(outerModifier);
        // Nodes can only be emitted under an Applier. invalidApplier throws otherwise, and the
        // throw null after it only marks the branch as not returning. The same result is reused
        // for the two nested nodes.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        if (!hasApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first insertion a layout node is created from the constructor; on later passes the
        // existing node is reused. The setters below run in both cases.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        Mangled.call(Updater.class, "set-impl", composerImpl, measurePolicy, measurePolicySetter);
        Function2 compositionSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Mangled.call(Updater.class, "set-impl", composerImpl, locals, compositionSetter);
        Function2 updater = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written when inserting or when it differs from the remembered value, so
        // an unchanged hash costs only the comparison.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            app.core.LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, updater);
        }
        app.core.LayoutOutlines.materializeContent(0, layoutFunctionMaterializerOf, Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, 2058660585);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        Arrangement.HorizontalOrVertical horizontal = Arrangement.INSTANCE.getSpaceBetween();
        // Mask 7 keeps only the bottom value, so spacing.large sits below the header and nowhere
        // else around it.
        Modifier headerModifier = Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", fillElement, 0.0F, 0.0F, 0.0F, spacing.large, 7, null);
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy headerMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int headerKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 layoutFunctionMaterializerOf2 = LayoutKt.modifierMaterializerOf(headerModifier);
        if (!hasApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composerImpl, headerMeasurePolicy, measurePolicySetter);
        Mangled.call(Updater.class, "set-impl", composerImpl, headerLocals, compositionSetter);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
            app.core.LayoutOutlines.setCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, updater);
        }
        app.core.LayoutOutlines.materializeContent(0, layoutFunctionMaterializerOf2, Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, 2058660585);
        TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleLarge();
        FontWeight fontWeight = FontWeight.Companion.getBold();
        // 196614 = 0x30006. The 6 in bits 1–3 marks the literal title static, and the 3 in bits
        // 16–18 marks fontWeight, the sixth argument, static. Mask 65502 has bits 0 and 5 clear
        // and does not reach bit 16, so text, fontWeight and style are supplied and every other
        // argument takes its default.
        Mangled.call(TextKt.class, "Text--4IGK_g", "Pedidos asignados", null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                196614, 0, 65502);
        composerImpl.startReplaceableGroup(1597779649);
        // An empty list shows no badge at all rather than a 0. The group around this check opens
        // regardless.
        if (!orders.isEmpty()) {
            // Badge with the number of assigned orders
            Modifier badgeModifier = Mangled.call(BackgroundKt.class, "background-bw27NRU", Mangled.call(SizeKt.class, "size-3ABfNKs", companion, 26),
                    Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getPrimary-0d7_KjU"), RoundedCornerShapeKt.getCircleShape());
            Alignment boxAlignment = Alignment.Companion.getCenter();
            composerImpl.startReplaceableGroup(733328855);
            // Centered alignment with propagateMinConstraints false places the count in the middle
            // of the fixed 26-unit circle.
            MeasurePolicy badgeMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int badgeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap badgeLocals = composerImpl.getCurrentCompositionLocalMap();
            Function3 layoutFunctionMaterializerOf3 = LayoutKt.modifierMaterializerOf(badgeModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composerImpl, badgeMeasurePolicy, measurePolicySetter);
            Mangled.call(Updater.class, "set-impl", composerImpl, badgeLocals, compositionSetter);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), badgeKeyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(badgeKeyHash, composerImpl, badgeKeyHash, updater);
            }
            app.core.LayoutOutlines.materializeContent(0, layoutFunctionMaterializerOf3, Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, 2058660585);
            String countText = String.valueOf(orders.size());
            TextStyle countStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getLabelSmall();
            // Mask 65498 leaves bits 0, 2 and 5 clear, so text, color (onPrimary) and fontWeight
            // are supplied along with the style. 196608 marks only fontWeight static and leaves
            // the count text's slot at 0.
            Mangled.call(TextKt.class, "Text--4IGK_g", countText, null, Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getOnPrimary-0d7_KjU"), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle,
                    composerImpl, 196608, 0, 65498);
            app.core.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        app.core.LayoutOutlines.endGroups(composerImpl, false, false, true, false);
        composerImpl.endReplaceableGroup();
        // Receives the same MutableState instance read above, so any write it makes to the pending
        // id drives the dialog emitted at the top of this function.
        OrderListBuilder orderList = new OrderListBuilder(orders, onOrderClick, rejectingOrderId);
        // Items are separated by spacing.small, and rejectingOrderId is handed to the builder along
        // with orders.
        LazyDslKt.LazyColumn(null, null, null, false, (Arrangement.Vertical) Mangled.on(Arrangement.INSTANCE, "spacedBy-0680j_4", spacing.small), null, null, false, null, null, orderList, composerImpl, 0, 0, 1007);
        composerImpl.startReplaceableGroup(-1521056887);
        // With an empty list, only the spacer after this block separates the header from the
        // status toggle. With orders, a spacer and a divider come first.
        boolean hasOrders = !orders.isEmpty();
        float sectionSpacing = spacing.large;
        if (hasOrders) {
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", companion, sectionSpacing), composerImpl, 0);
            // Color.copy with mask 14 changes only the alpha, giving outlineVariant at 0.5.
            // Divider mask 3 leaves modifier and thickness at their defaults.
            Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F, Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getOutlineVariant-0d7_KjU"), 0.5F, 0f, 0f, 0f, 14, null), composerImpl, 0, 3);
        }
        composerImpl.endReplaceableGroup();
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", companion, sectionSpacing), composerImpl, 0);
        // Each parameter uses 3 change bits starting at bit 1. driverStatus is parameter 3 (bits
        // 10–12), so shifting by 9 moves it to 1–3 (0xe). isUpdatingStatus moves to 0x70 and
        // onToggleStatus to 0x380. 0xc00 fills the slot for the constant fillElement.
        int shiftedFlags = flags >> 9;
        DriverToggleControl.DriverToggle(driverStatus, isUpdatingStatus, onToggleStatus, fillElement, composerImpl,
                shiftedFlags & 0xe | 0xc00 | shiftedFlags & 0x70 | shiftedFlags & 0x380, 0);
        // These closing calls pair with the content, node and column groups opened above and must
        // stay in this order.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        // A null result means no restart scope was recorded for this pass, so no restart lambda is
        // registered.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // On restart, the call is repeated with the same arguments, including the resolved
            // panelModifier and the original flags.
            scopeUpdate.updateScope(new OrderListAction(orders, onRejectOrder, onOrderClick, driverStatus, isUpdatingStatus,
                    onToggleStatus, panelModifier, flags, defaultFlags));
        }
    }

    /**
     * Draws one order as a clickable Card. changed carries the caller's change bits: bits 1–3 for
     * order, 4–6 for onRejectClick and 7–9 for onOrderClick. The whole card fires onOrderClick,
     * while the inner button fires onRejectClick.
     */
    public static final void orderCard(
        OrderSummary order,
        Function0 onRejectClick,
        Function0 onOrderClick,
        Composer composerImpl,
        int changed
    ) {
        String upperInitial;
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(onRejectClick, "onRejectClick");
        Intrinsics.checkNotNullParameter(onOrderClick, "onOrderClick");
        composerImpl.startRestartGroup(-1796730671);
        int dirty;
        // A zero slot means the caller did not know whether the value changed. The composer then
        // compares order with the previous pass and records 4 for changed or 2 for same. Example:
        // changed 0 and an equal order give dirty 2.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(order) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int rejectClickBits = 16;
        if ((changed & 112) == 0) {
            // Lambdas are compared with changedInstance, an identity check: 32 when a different
            // object is passed, 16 when the same one is.
            if (composerImpl.changedInstance(onRejectClick)) {
                rejectClickBits = 32;
            }
            dirty |= rejectClickBits;
        }
        if ((changed & 896) == 0) {
            // Same scheme one slot higher: 256 for a different onOrderClick instance, 128 for the
            // same one.
            dirty |= composerImpl.changedInstance(onOrderClick) ? 256 : 128;
        }
        // 731 masks the three parameters' change bits. 146 = 2|16|128 means all three are
        // unchanged, and the body is skipped only then and when getSkipping() is true.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ThemeSpacing spacing = ThemeSpacing.current(composerImpl);
            // Avatar color is picked from the order id's hash
            int hash = order.orderId.hashCode() & Integer.MAX_VALUE;
            List cycle = avatarColors;
            long avatarColor = Mangled.on(cycle.get(hash % cycle.size()), "unbox-impl");
            String clientName = order.clientName;
            Character firstChar;
            // An empty name gives null here and "?" below; otherwise the first character is
            // upper-cased, e.g. "ana" gives "A". The name is not trimmed for this step, so a
            // leading space becomes the initial.
            if (clientName.length() == 0) {
                firstChar = null;
            } else {
                firstChar = clientName.charAt(0);
            }
            String initial = (firstChar == null || (upperInitial = Character.valueOf(Character.toUpperCase(firstChar.charValue())).toString()) == null) ? "?" : upperInitial;
            // Only the first word of the customer's name is shown, masked
            String trimmed = StringsKt.trim(clientName).toString();
            // Splits the trimmed name on runs of whitespace. With no match, the whole string is
            // the only word; otherwise each piece before a match is added, then the tail.
            // requireNonNegativeLimit(0) accepts limit 0, which means no limit.
            Pattern pattern = Pattern.compile("\\s+");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = pattern.matcher(trimmed);
            List words;
            if (!matcher.find()) {
                words = CollectionsKt.listOf(trimmed);
            } else {
                ArrayList parts = new ArrayList<>(10);
                int start = 0;
                do {
                    parts.add(trimmed.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                parts.add(trimmed.subSequence(start, trimmed.length()).toString());
                words = parts;
            }
            // Examples: "Luis Ejemplo" splits into two words and gives "Luis ***"; a blank name
            // trims to "" and gives " ***".
            String firstWord = (String) CollectionsKt.firstOrNull(words);
            // The clientName fallback applies only when firstOrNull returns null. " ***" is always appended.
            String maskedName = (firstWord != null ? firstWord : clientName).concat(" ***");
            // Distance and address are joined with " • " only when both are non-blank. Example:
            // "1.2 km" and "Pasaje Demo 101" give "1.2 KM • Pasaje Demo 101". A blank distance
            // leaves just the address, and a blank address is still appended as is. The card hides
            // the line only when the whole result is blank.
            StringBuilder address = new StringBuilder();
            if (!StringsKt.isBlank(order.distance)) {
                // Locale.ROOT keeps the upper-casing independent of the device language.
                String ucase = order.distance.toUpperCase(Locale.ROOT);
                address.append(ucase);
            }
            if (!StringsKt.isBlank(order.distance) && !StringsKt.isBlank(order.destAddress)) {
                address.append(" • ");
            }
            address.append(order.destAddress);
            String addressLine = address.toString();

            // Mask 7 keeps only the bottom value, leaving spacing.small of space below each card.
            Modifier modifier = Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", SizeKt.fillMaxWidth(Modifier.Companion, 1f), 0.0F, 0.0F, 0.0F, spacing.small, 7, null);
            // Mask 196 sets bits 2, 6 and 7, so enabled, border and interactionSource take
            // defaults and the false and nulls passed there are ignored. dirty >> 6 & 14 moves
            // onOrderClick's bits 7–9 into Card's first slot; for example, 256 becomes 4
            // (changed). 0x6000000 puts 3 in bits 25–27, marking the content lambda, the ninth
            // argument, static. Color mask 14 supplies only the surface container color, and
            // elevation mask 62 supplies only the default elevation of 2.
            CardKt.Card(
                onOrderClick,
                modifier,
                false,
                MaterialTheme.INSTANCE.getShapes(composerImpl, 0).getMedium(),
                Mangled.on(CardDefaults.INSTANCE, "cardColors-ro_MJ88", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getSurface-0d7_KjU"), 0L, 0L, 0L, composerImpl, 0, 14),
                Mangled.on(CardDefaults.INSTANCE, "cardElevation-aqJV_2Y", 2f, 0f, 0f, 0f, 0f, 0f, composerImpl, 0, 62),
                null,
                null,
                (Function3) ComposableLambdaKt.composableLambda(composerImpl, 1200898748, true, new OrderCardContent(spacing, avatarColor, onRejectClick, initial, maskedName, addressLine)),
                composerImpl,
                dirty >> 6 & 14 | 0x6000000,
                196);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda keeps the caller's original changed, not dirty, so the next pass
            // compares the arguments again instead of reusing this pass's results.
            scopeUpdate.updateScope(new OrderItemAction(order, onRejectClick, onOrderClick, changed));
        }
    }
}
