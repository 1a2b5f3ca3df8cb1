package app.delivery.ui;

import actions.ValueAssignAction;

import androidx.compose.foundation.layout.FillElement;

import app.core.SelectableModifiers;
import app.core.SentinelMarker;

import app.tordatro.scan.StateSetterLambda;

import buttons.ButtonComposable;

import color.ColorAlpha;

import composable.ComposableBlock;

import errors.ComposeErrors;

import font.TextWeight;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.ColumnPolicies;
import layout.ContentInsets;
import layout.RowPolicies;
import layout.SheetColumnScope;
import layout.VerticalArrangementSpec;

import material.ButtonStyles;
import material.ColorPalette;
import material.ColorSchemeLocal;
import material.RadioSelector;
import material.ShapeLocal;
import material.ShapeSet;
import material.TextComposable;
import material.TextFields;
import material.TypographyLocal;
import material.TypographyStyles;

import measure.MeasureLogic;

import delivery.RejectReason;

import node.NodeConstructor;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;

import outline.ComposeRuntimeHelpers;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.ComposeSentinels;
import runtime.LocalValuesMap;
import runtime.NodeApplier;
import runtime.ReadableValue;
import runtime.ScopedLocal;
import runtime.UpdaterScope;
import runtime.ValueState;

import selection.SelectableSpec;
import selection.SelectionLambdas;

import semantics.SemanticsModifiers;
import semantics.UiRole;

import shape.CornerShape;

import text.TextLook;

import theme.DetailTextLambda;
import theme.ThemeSpacing;

import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlign;
import ui.UiModifier;
import ui.VerticalAlign;

import unit.TextUnits;

import app.metrics.encoders.ComposeSetters;

/**
 * Content of a bottom sheet whose receiver is a SheetColumnScope. It shows a title, one radio row
 * per RejectReason, an optional detail field, then confirm and cancel buttons. The selection and
 * the detail text live in the two ValueState fields passed in, so both keep their values when this
 * lambda runs again.
 */
public final class RejectOrderSheet implements Function3 {
    public final ThemeSpacing spacing;
    public final String title;
    public final Function2 onConfirm;
    public final Function0 onCancel;
    public final ValueState selectedReason;
    public final ValueState detailText;
    public final String confirmLabel;

    public RejectOrderSheet(ThemeSpacing spacing, String title, Function2 onConfirm, Function0 onCancel,
            ValueState selectedReason, ValueState detailText, String confirmLabel) {
        this.spacing = spacing;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.selectedReason = selectedReason;
        this.detailText = detailText;
        this.confirmLabel = confirmLabel;
    }

    /**
     * Arguments arrive untyped: receiver scope, composer, then the changed bitmask as a Number. A
     * caller passing other types fails on the casts.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        SheetColumnScope scope = (SheetColumnScope) o;
        ComposeContext composer = (ComposeContext) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
        ComposeContextImpl skipCheck;
        // Recomposes unless the inputs are unchanged and the composer may skip
        if ((changed & 0x51) != 16 || !(skipCheck = (ComposeContextImpl) composer).isSkipping()) {
            // Every startGroup below must be matched by an end or endGroups call in the same
            // order. An unbalanced pair corrupts the composer's group structure for everything
            // after it.
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier scrolled = androidx.compose.foundation.a_2.j(androidx.compose.foundation.layout.d_2.a,
                    androidx.compose.foundation.a_2.h(composer));
            ThemeSpacing spacing = this.spacing;
            UiModifier padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.k(scrolled,
                    spacing.sectionSpacing, 0.0F, 2), 0.0F, 0.0F, 0.0F, spacing.sectionSpacing, 7);
            ComposeContextImpl impl = (ComposeContextImpl) composer;
            impl.startGroup(-483455358);
            VerticalArrangementSpec columnArrangement = Arrangements.COLUMN_ARRANGEMENT;
            HorizontalAlign columnAlignment = Alignments.COLUMN_ALIGNMENT;
            MeasureLogic columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, impl);
            impl.startGroup(-1323940314);
            int keyHash = impl.keyHash;
            LocalValuesMap locals = impl.currentLocals();
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            ComposableBlock content = androidx.compose.ui.layout.a_2.i(padded);
            // The applier check is computed once and reused for the reason column and every row.
            // The `throw null` keeps the branch from falling through even if invalidApplier
            // returns.
            boolean hasApplier = impl.applier instanceof NodeApplier;
            if (!hasApplier) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // When the composer is inserting, a fresh node is built from the constructor.
            // Otherwise the node already at this position is reused and only its setters run.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            ComposeSetters.set(impl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
            ComposeSetters.set(impl, locals, setLocals);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node gets no extra update.
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                ComposeRuntimeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            ComposeRuntimeHelpers.materialize(0, content, new UpdaterScope(impl), impl, 2058660585);
            ScopedLocal typographyLocal = TypographyLocal.LOCAL;
            TextLook titleStyle = ((TypographyStyles) impl.consume(typographyLocal)).titleStyle;
            TextWeight titleWeight = TextWeight.STRONG;
            TextComposable.text(title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, 196608, 0, 65502);
            float sectionSpacing = spacing.sectionSpacing;
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(modifier, sectionSpacing), impl);
            TextLook labelStyle = ((TypographyStyles) impl.consume(typographyLocal)).labelStyle;
            TextComposable.text("MOTIVO", null,
                    ColorAlpha.withAlpha(((ColorPalette) impl.consume(ColorSchemeLocal.LOCAL)).textColor, 0.5F), 0L,
                    null, null, null, TextUnits.pack(1.0F, 4294967296L), null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, impl, 6, 0, 65402);
            float itemSpacing = spacing.itemSpacing;
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(modifier, itemSpacing), impl);
            // The reason rows get their own column, whose modifier adds the GROUP_PROPERTIES
            // semantics, so they are grouped apart from the title and the detail field.
            UiModifier group = SemanticsModifiers.semantics(modifier, false, SelectionLambdas.GROUP_PROPERTIES);
            impl.startGroup(-483455358);
            MeasureLogic groupPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, impl);
            impl.startGroup(-1323940314);
            int groupKeyHash = impl.keyHash;
            LocalValuesMap groupLocals = impl.currentLocals();
            ComposableBlock groupContent = androidx.compose.ui.layout.a_2.i(group);
            if (!hasApplier) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetters.set(impl, groupPolicy, setMeasurePolicy);
            ComposeSetters.set(impl, groupLocals, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), groupKeyHash)) {
                ComposeRuntimeHelpers.setKeyHash(groupKeyHash, impl, groupKeyHash, setKeyHash);
            }
            ComposeRuntimeHelpers.materialize(0, groupContent, new UpdaterScope(impl), impl, 2058660585);
            impl.startGroup(-1162215320);
            // Rows follow the iteration order of RejectReason.ENTRIES. With no entries the column
            // stays empty, and confirm still reads whatever selectedReason already holds.
            Iterator iterator = RejectReason.ENTRIES.iterator();
            SentinelMarker empty;
            ReadableValue selected;
            // One selectable radio row per reject reason
            while (true) {
                // empty and selected are assigned before the exit check so that both hold values
                // after the loop. The detail setter and the confirm handler below depend on them.
                boolean hasNext = iterator.hasNext();
                empty = ComposeSentinels.EMPTY;
                selected = selectedReason;
                if (!hasNext) {
                    break;
                }
                RejectReason reason = (RejectReason) iterator.next();
                VerticalAlign rowAlignment = Alignments.ROW_ALIGNMENT;
                FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                // A row is selected when the state's value is that exact enum constant. A null
                // selection marks no row.
                boolean isSelected = reason == (RejectReason) selected.getValue();
                UiRole role = new UiRole(3);
                impl.startGroup(-1281812516);
                // The select action is remembered per reason. It is rebuilt only when the reason
                // changes or nothing is remembered yet, so each row keeps the same callback across
                // passes.
                boolean reasonChanged = impl.changed(reason);
                Object onSelect = impl.rememberedValue();
                if (reasonChanged || onSelect == empty) {
                    onSelect = new ValueAssignAction(reason, 4, selected);
                    impl.updateRememberedValue(onSelect);
                }
                Function0 selectAction = (Function0) onSelect;
                // Closes the remember group opened just above. It has to come before the row's own
                // groups start.
                impl.end(false);
                UiModifier rowModifier = androidx.compose.foundation.layout.a_2.k(SelectableModifiers.chain(fillWidth,
                        new SelectableSpec(isSelected, true, role, selectAction)), 0.0F, 10, 1);
                impl.startGroup(693286680);
                MeasureLogic rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_ARRANGEMENT, rowAlignment, impl);
                impl.startGroup(-1323940314);
                int rowKeyHash = impl.keyHash;
                LocalValuesMap rowLocals = impl.currentLocals();
                UiNode.COMPANION.getClass();
                NodeConstructor rowConstructor = UiNodeSetters.CONSTRUCTOR;
                ComposableBlock rowContent = androidx.compose.ui.layout.a_2.i(rowModifier);
                if (!hasApplier) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(rowConstructor);
                } else {
                    impl.useNode();
                }
                ComposeSetters.set(impl, rowPolicy, UiNodeSetters.SET_MEASURE_POLICY);
                ComposeSetters.set(impl, rowLocals, UiNodeSetters.SET_LOCALS);
                NodeSetter rowSetKeyHash = UiNodeSetters.SET_KEY_HASH;
                if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
                    ComposeRuntimeHelpers.setKeyHash(rowKeyHash, impl, rowKeyHash, rowSetKeyHash);
                }
                ComposeRuntimeHelpers.materialize(0, rowContent, new UpdaterScope(impl), impl, 2058660585);
                RadioSelector.radio(reason == (RejectReason) selected.getValue(), null, null, false, null, null, impl, 48, 60);
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(modifier,
                        spacing.inlineSpacing), impl);
                TextComposable.text(reason.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((TypographyStyles) impl.consume(TypographyLocal.LOCAL)).bodyStyle, impl, 0, 0, 65534);
                // Closes the row's groups and node before the divider. The divider is therefore a
                // sibling of the row inside the reason column: one per reason, the last included.
                ComposeRuntimeHelpers.endGroups(impl, false, true, false, false);
                ComposeSetters.divider(null, 0.0F,
                        ColorAlpha.withAlpha(((ColorPalette) impl.consume(ColorSchemeLocal.LOCAL)).dividerColor, 0.5F),
                        impl, 0, 3);
            }
            // Closes the reason column. The end(false) that follows closes the group started
            // before the loop.
            ComposeRuntimeHelpers.endGroups(impl, false, false, true, false);
            impl.end(false);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(modifier, sectionSpacing), impl);
            TextLook detailLabelStyle = ((TypographyStyles) impl.consume(TypographyLocal.LOCAL)).labelStyle;
            ScopedLocal colorsLocal = ColorSchemeLocal.LOCAL;
            TextComposable.text("DETALLE (OPCIONAL)", null,
                    ColorAlpha.withAlpha(((ColorPalette) impl.consume(colorsLocal)).textColor, 0.5F), 0L, null, null,
                    null, TextUnits.pack(1.0F, 4294967296L), null, null, 0L, 0, false, 0, 0, null, detailLabelStyle,
                    impl, 6, 0, 65402);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(modifier, itemSpacing), impl);
            ValueState detail = detailText;
            String value = (String) detail.getValue();
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            UiModifier fieldModifier = androidx.compose.foundation.layout.d_2.c(fillWidth, 120, Float.NaN);
            ScopedLocal shapesLocal = ShapeLocal.LOCAL;
            CornerShape fieldShape = ((ShapeSet) impl.consume(shapesLocal)).componentShape;
            impl.startGroup(-1674273208);
            // Remembered with no key: the setter is created once at this position and reused on
            // later passes, even if detailText is a different state object.
            Object onValueChange = impl.rememberedValue();
            if (onValueChange == empty) {
                onValueChange = new StateSetterLambda(detail, 1);
                impl.updateRememberedValue(onValueChange);
            }
            Function1 detailSetter = (Function1) onValueChange;
            impl.end(false);
            TextFields.textField(value, detailSetter, fieldModifier, false, false, null, null,
                    SheetContentSingletons.FIELD_LABEL, null, null, null, null,
                    ComposableLambdas.create(impl, 1936098077, new DetailTextLambda(1, detail)), false, null, null, null,
                    false, 6, 4, null, fieldShape, null, impl, 12583344, 905970048, 0, 5500792);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(modifier, sectionSpacing), impl);
            impl.startGroup(-1674246444);
            Function2 onConfirm = this.onConfirm;
            // The confirm handler is rebuilt only when onConfirm changes. It captures the selected
            // and detail state objects rather than their current values.
            boolean confirmChanged = impl.changed(onConfirm);
            Object onClick = impl.rememberedValue();
            if (confirmChanged || onClick == empty) {
                onClick = new ReasonSelectionHandler(onConfirm, selected, detail, 1);
                impl.updateRememberedValue(onClick);
            }
            Function0 confirmAction = (Function0) onClick;
            impl.end(false);
            // Confirm is full width and 56 high. Cancel below it is full width and 48 high.
            UiModifier confirmModifier = androidx.compose.foundation.layout.d_2.b(fillWidth, 56);
            CornerShape confirmShape = ((ShapeSet) impl.consume(shapesLocal)).componentShape;
            ContentInsets defaultPadding = ButtonStyles.DEFAULT_PADDING;
            ButtonComposable.button(confirmAction, confirmModifier, false, confirmShape,
                    ButtonStyles.colors(((ColorPalette) impl.consume(colorsLocal)).buttonColor, 0L, impl, 14), null,
                    null, null, null, ComposableLambdas.create(impl, -1498043596, new DetailLabelContent(confirmLabel)),
                    impl, 805306416, 484);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(modifier, itemSpacing), impl);
            UiModifier cancelModifier = androidx.compose.foundation.layout.d_2.b(fillWidth, 48);
            CornerShape cancelShape = ((ShapeSet) impl.consume(shapesLocal)).componentShape;
            ComposableBlock cancelContent = SheetContentSingletons.SECONDARY_BUTTON_CONTENT;
            ButtonComposable.outlinedButton(this.onCancel, cancelModifier, false, cancelShape, null, null, null, null,
                    null, cancelContent, impl, 805306416, 500);
            ComposeRuntimeHelpers.endGroups(impl, false, true, false, false);
        } else {
            // On a skipped pass the sheet content from the previous pass stays as it was.
            skipCheck.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
