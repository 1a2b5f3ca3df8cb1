/*
 * Builds a scrollable reject form inside a bottom-sheet column. The form has a bold title, a
 * "MOTIVO" caption, a selectable radio group with one row per RejectReason entry, a "DETALLE
 * (OPCIONAL)" caption with a multi-line text field, then a confirm button and an outlined cancel
 * button. Clicking a row or typing writes to the two MutableState fields, which recomposes the
 * sheet with the new values. The click and text-change actions are remembered in the composition
 * and rebuilt only when their key changes. Each layout node opens groups that later end calls must
 * close in the matching order.
 */
package app.delivery.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.Mangled;
import app.compose.ui.ComposeActionLambda;
import app.tordatro.scan.StateSetterLambda;
import app.ui.theme.ThemeSpacing;
import delivery.RejectReason;
import theme.DetailTextLambda;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of a bottom sheet whose receiver is a ColumnScope. It shows a title, one radio row
 * per RejectReason, an optional detail field, then confirm and cancel buttons. The selection and
 * the detail text live in the two MutableState fields passed in, so both keep their values when this
 * lambda runs again.
 */
public final class RejectOrderSheet implements Function3 {
    /**
     * Supplies medium spacing for the outer padding and the gaps between sections, and small
     * spacing for the gaps inside a section.
     */
    public final ThemeSpacing spacing;
    public final String title;
    /**
     * Captured by the remembered confirm action. A different instance here causes that action to
     * be rebuilt.
     */
    public final Function2 onConfirm;
    /**
     * Handed straight to the cancel button as its click action.
     */
    public final Function0 onCancel;
    /**
     * Holds the chosen reason. A row counts as selected when its entry is the same object as this
     * value, so a null value leaves every row unselected.
     */
    public final MutableState selectedReason;
    /**
     * Holds the field text as a String. The field shows this value, and the remembered setter
     * writes typed text back into it.
     */
    public final MutableState detailText;
    /**
     * Shown inside the confirm button through LabelButtonContent.
     */
    public final String confirmLabel;

    public RejectOrderSheet(ThemeSpacing spacing, String title, Function2 onConfirm, Function0 onCancel,
            MutableState selectedReason, MutableState detailText, String confirmLabel) {
        this.spacing = spacing;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.selectedReason = selectedReason;
        this.detailText = detailText;
        this.confirmLabel = confirmLabel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope scope = (ColumnScope) p1;
        Composer impl = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
        // Recomposes unless the inputs are unchanged and the composer may skip
        if ((changed & 0x51) != 16 || !impl.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            // The column fills the width and scrolls vertically with a remembered scroll state, so
            // long reason lists and the field stay reachable and the scroll position survives
            // recomposition.
            Modifier scrolled = Mangled.call(ScrollKt.class, "verticalScroll$default", SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    ScrollKt.rememberScrollState(0, impl, 0, 1), false, null, false, 14, null);
            ThemeSpacing spacing = this.spacing;
            // Adds spacing.medium on the left and right, and spacing.medium again at the bottom
            // only. The top gets no extra padding.
            Modifier padded = Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", scrolled,
                    spacing.medium, 0.0F, 2, null), 0.0F, 0.0F, 0.0F, spacing.medium, 7, null);
            impl.startReplaceableGroup(-483455358);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            // Children stack from the top and align to the start edge. The same arrangement and
            // alignment are reused later for the nested reason group.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(padded);
            // Checked once here and reused for the nested group and for every row, since all of
            // those nodes go through the same composer.
            boolean hasApplier = impl.getApplier() instanceof Applier;
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", impl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", impl, locals, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            app.core.LayoutOutlines.materializeContent(0, content, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            // Typography is read from the composition local, and it is read again for each later
            // text.
            TextStyle titleStyle = ((Typography) impl.consume(typographyLocal)).getTitleMedium();
            FontWeight titleWeight = FontWeight.Companion.getBold();
            Mangled.call(TextKt.class, "Text--4IGK_g", title, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, 196608, 0, 65502);
            // sectionSpacing separates the main blocks (title, reasons, field and buttons), while
            // itemSpacing below separates a caption from its content.
            float sectionSpacing = spacing.medium;
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, sectionSpacing), impl, 0);
            TextStyle labelStyle = ((Typography) impl.consume(typographyLocal)).getLabelSmall();
            // Captions use onSurface at 0.5 alpha with extra letter spacing, so they read as
            // secondary labels.
            Mangled.call(TextKt.class, "Text--4IGK_g", "MOTIVO", null,
                    Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getOnSurface-0d7_KjU"), 0.5F, 0f, 0f, 0f, 14, null), 0L,
                    null, null, null, TextUnitKt.pack(4294967296L, 1.0F), null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, impl, 6, 0, 65402);
            float itemSpacing = spacing.small;
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, itemSpacing), impl, 0);
            // The reason rows sit in a selectableGroup column, so accessibility services treat
            // them as one single-choice set.
            Modifier group = SelectableGroupKt.selectableGroup(modifier);
            impl.startReplaceableGroup(-483455358);
            MeasurePolicy groupPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, impl, 0);
            impl.startReplaceableGroup(-1323940314);
            int groupKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap groupLocals = impl.getCurrentCompositionLocalMap();
            Function3 groupContent = LayoutKt.modifierMaterializerOf(group);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Mangled.call(Updater.class, "set-impl", impl, groupPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", impl, groupLocals, setLocals);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), groupKeyHash)) {
                app.core.LayoutOutlines.setCompositeKeyHash(groupKeyHash, impl, groupKeyHash, setKeyHash);
            }
            app.core.LayoutOutlines.materializeContent(0, groupContent, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
            impl.startReplaceableGroup(-1162215320);
            // One row is produced per element of RejectReason.ENTRIES, in the order the iterator
            // returns them.
            Iterator iterator = RejectReason.ENTRIES.iterator();
            Object empty;
            State selected;
            // One selectable radio row per reject reason
            while (true) {
                boolean hasNext = iterator.hasNext();
                // empty and selected are assigned before the exit test so that they hold values
                // after the loop, where the field setter and the confirm action use them. This
                // holds even when there are no reasons.
                empty = Composer.Companion.getEmpty();
                selected = selectedReason;
                if (!hasNext) {
                    break;
                }
                RejectReason reason = (RejectReason) iterator.next();
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                // Compared by reference against the state's current value. A null or unlisted
                // value leaves this row unselected.
                boolean isSelected = reason == selected.getValue();
                Role role = Mangled.call(Role.class, "box-impl", 3);
                impl.startReplaceableGroup(-1281812516);
                // The row's click action is rebuilt only when its reason differs from the one
                // remembered at this position or when nothing is remembered yet. Otherwise the row
                // keeps the same action object across recompositions.
                boolean reasonChanged = impl.changed(reason);
                Object onSelect = impl.rememberedValue();
                if (reasonChanged || onSelect == empty) {
                    onSelect = new ComposeActionLambda(reason, 4, selected);
                    impl.updateRememberedValue(onSelect);
                }
                Function0 selectAction = (Function0) onSelect;
                impl.endReplaceableGroup();
                // The whole row is the click target through selectable, with 10 units of padding
                // above and below, so tapping either the radio or the text selects the reason.
                Modifier rowModifier = Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", Mangled.call(SelectableKt.class, "selectable-XHw0xAI", fillWidth,
                        isSelected, true, role, selectAction), 0.0F, 10, 1, null);
                impl.startReplaceableGroup(693286680);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int rowKeyHash = impl.getCompoundKeyHash();
                CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
                Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
                if (!hasApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(rowConstructor);
                } else {
                    impl.useNode();
                }
                Mangled.call(Updater.class, "set-impl", impl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Mangled.call(Updater.class, "set-impl", impl, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
                    app.core.LayoutOutlines.setCompositeKeyHash(rowKeyHash, impl, rowKeyHash, rowSetKeyHash);
                }
                app.core.LayoutOutlines.materializeContent(0, rowContent, Mangled.call(SkippableUpdater.class, "box-impl", impl), impl, 2058660585);
                // The radio has no click action of its own, so taps are handled by the selectable
                // row. Its checked state is recomputed from the same state read as isSelected.
                RadioButtonKt.RadioButton(reason == selected.getValue(), null, null, false, null, null, impl, 48, 60);
                SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", modifier,
                        spacing.small), impl, 0);
                Mangled.call(TextKt.class, "Text--4IGK_g", reason.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((Typography) impl.consume(TypographyKt.getLocalTypography())).getBodyLarge(), impl, 0, 0, 65534);
                app.core.LayoutOutlines.endGroups(impl, false, true, false, false);
                // A divider of outlineVariant at 0.5 alpha follows every row, the last one
                // included.
                Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F,
                        Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getOutlineVariant-0d7_KjU"), 0.5F, 0f, 0f, 0f, 14, null),
                        impl, 0, 3);
            }
            app.core.LayoutOutlines.endGroups(impl, false, false, true, false);
            impl.endReplaceableGroup();
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, sectionSpacing), impl, 0);
            TextStyle detailLabelStyle = ((Typography) impl.consume(TypographyKt.getLocalTypography())).getLabelSmall();
            Mangled.call(TextKt.class, "Text--4IGK_g", "DETALLE (OPCIONAL)", null,
                    Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getOnSurface-0d7_KjU"), 0.5F, 0f, 0f, 0f, 14, null), 0L, null, null,
                    null, TextUnitKt.pack(4294967296L, 1.0F), null, null, 0L, 0, false, 0, 0, null, detailLabelStyle,
                    impl, 6, 0, 65402);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, itemSpacing), impl, 0);
            MutableState detail = detailText;
            String value = (String) detail.getValue();
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Minimum height of 120 and no maximum, so the field grows with longer detail text.
            Modifier fieldModifier = Mangled.call(SizeKt.class, "heightIn-VpY3zN4", fillWidth, 120, Float.NaN);
            ProvidableCompositionLocal shapesLocal = ShapesKt.getLocalShapes();
            CornerBasedShape fieldShape = ((Shapes) impl.consume(shapesLocal)).getMedium();
            impl.startReplaceableGroup(-1674273208);
            // The setter is remembered without a key, so it is built on first composition and
            // reused after that. It captures detail, the same state whose value the field
            // displays.
            Object onValueChange = impl.rememberedValue();
            if (onValueChange == empty) {
                onValueChange = new StateSetterLambda(detail, 1);
                impl.updateRememberedValue(onValueChange);
            }
            Function1 detailSetter = (Function1) onValueChange;
            impl.endReplaceableGroup();
            // The composable lambda passed here wraps DetailTextLambda, which also captures
            // detail. The field's shape is the theme's medium shape.
            OutlinedTextFieldKt.OutlinedTextField(value, detailSetter, fieldModifier, false, false, null, null,
                    SheetContentSingletons.FIELD_LABEL, null, null, null, null,
                    (Function2) ComposableLambdaKt.composableLambda(impl, 1936098077, true, new DetailTextLambda(1, detail)), false, null, null, null,
                    false, 6, 4, null, fieldShape, null, impl, 12583344, 905970048, 0, 5500792);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, sectionSpacing), impl, 0);
            impl.startReplaceableGroup(-1674246444);
            Function2 onConfirm = this.onConfirm;
            boolean confirmChanged = impl.changed(onConfirm);
            Object onClick = impl.rememberedValue();
            if (confirmChanged || onClick == empty) {
                // Rebuilt only when onConfirm changes. It captures the selection and detail state
                // objects themselves, not snapshots of their current values.
                onClick = new ReasonSelectionHandler(onConfirm, selected, detail, 1);
                impl.updateRememberedValue(onClick);
            }
            Function0 confirmAction = (Function0) onClick;
            impl.endReplaceableGroup();
            // Confirm is full width and 56 high with primary colors. Cancel below is full width,
            // 48 high and outlined.
            Modifier confirmModifier = Mangled.call(SizeKt.class, "height-3ABfNKs", fillWidth, 56);
            CornerBasedShape confirmShape = ((Shapes) impl.consume(shapesLocal)).getMedium();
            ButtonKt.Button(confirmAction, confirmModifier, false, confirmShape,
                    Mangled.on(ButtonDefaults.INSTANCE, "buttonColors-ro_MJ88", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(impl, 0), "getPrimary-0d7_KjU"), 0L, 0L, 0L, impl, 0, 14), null,
                    null, null, null, (Function3) ComposableLambdaKt.composableLambda(impl, -1498043596, true, new LabelButtonContent(confirmLabel)),
                    impl, 805306416, 484);
            SpacerKt.Spacer(Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, itemSpacing), impl, 0);
            Modifier cancelModifier = Mangled.call(SizeKt.class, "height-3ABfNKs", fillWidth, 48);
            CornerBasedShape cancelShape = ((Shapes) impl.consume(shapesLocal)).getMedium();
            // A shared content instance, so the cancel button's content does not depend on this
            // sheet's fields.
            Function3 cancelContent = SheetContentSingletons.SECONDARY_BUTTON_CONTENT;
            ButtonKt.OutlinedButton(this.onCancel, cancelModifier, false, cancelShape, null, null, null, null,
                    null, cancelContent, impl, 805306416, 500);
            app.core.LayoutOutlines.endGroups(impl, false, true, false, false);
        } else {
            // Reached when the skip check above holds, and the sheet keeps its previous output.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
