/*
 * Hand-written in the Compose calling convention: each function opens a restart group with a fixed
 * key and composes its UI. When the group returns a scope, it registers a SelectableRowContent
 * holding its own arguments, so Compose can rerun just that function. productRow keeps an expanded
 * flag that a header click hands to FlagSetterAction; while the flag is true, AnimatedVisibility
 * shows the SheetContentLambda content, which receives onSelect. optionRow keeps the option's
 * value as text in its own state. Both use the private remember and text helpers below.
 */
package app.components;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Mangled;
import app.delivery.SheetContentLambda;
import app.delivery.ui.FlagSetterAction;
import app.delivery.ui.SalesOptionsHeader;
import app.delivery.ui.SelectableRowContent;
import app.delivery.ui.ToggleValueAction;
import app.tordatro.scan.MultiCaptureLambda;
import app.ui.theme.ThemeSpacing;

import delivery.OrderProduct;
import delivery.SalesOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The product row of an order (name, quantity and price, then its sales options behind a header
 * that folds them) and the editor row of one sales option. SelectableRowContent restarts both.
 */
public final class SelectableRowComposables {
    private SelectableRowComposables() {
    }

    /** onSelect gets an option's id and its new value. Bit 4 of defaults leaves out the modifier. */
    public static void productRow(OrderProduct product, Function2 onSelect, Modifier modifier, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(product, "product");
        Composer c = composer.startRestartGroup(-1160310734);
        // A default modifier becomes Modifier.Companion here, yet the restart lambda below gets
        // the caller's modifier and defaults, so a rerun picks the same default again.
        Modifier rowModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
        ThemeSpacing spacing = ThemeSpacing.current(c);
        // The flag lives in this call's slot, so it survives recomposition, and every product
        // starts false, that is folded.
        MutableState expanded = remember(c, Boolean.FALSE);
        Function3 content = (scope, columnComposerArg, columnChanged) -> {
            Composer columnComposer = (Composer) columnComposerArg;
            // Weight 1f gives the name all the width the quantity and price text leaves, which
            // pushes that text to the row's end.
            RowKt.Row(SizeKt.fillMaxWidth(Modifier.Companion, 1f), Arrangement.INSTANCE.getStart(),
                    Alignment.Companion.getCenterVertically(), (Function3) ComposableLambdaKt.composableLambda(columnComposer, 1938223491, true,
                            (Function3) (rowScope, rowComposer, rowChanged) -> {
                                text(product.name, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true),
                                        FontWeight.Companion.getMedium(), (Composer) rowComposer);
                                text("x" + product.quantity + "  $" + product.unitPrice, null, null, (Composer) rowComposer);
                                return Unit.INSTANCE;
                            }), columnComposer, 0, 0);
            if (!product.salesOptions.isEmpty()) {
                ColumnKt.Column(Mangled.call(ClickableKt.class, "clickable-XHw0xAI$default", Modifier.Companion, false, null, null,
                        new FlagSetterAction(expanded, 1), 7, null), Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(), (Function3) ComposableLambdaKt.composableLambda(columnComposer, -1470307562, true,
                                (Function3) (headerScope, headerComposer, headerChanged) -> new SalesOptionsHeader(spacing, product, expanded)
                                        .invoke(headerComposer, 0)), columnComposer, 0, 0);
                // Passing the column scope selects the ColumnScope overload. expanded is read
                // here, so a change recomposes this body and animates the options in or out.
                AnimatedVisibilityKt.AnimatedVisibility((ColumnScope) scope, (Boolean) expanded.getValue(), null, null,
                        null, null, (Function3) ComposableLambdaKt.composableLambda(columnComposer, 1527390640, true,
                                new SheetContentLambda(spacing, product, onSelect, 1)), columnComposer, 0, 30);
            }
            return Unit.INSTANCE;
        };
        ColumnKt.Column(SizeKt.fillMaxWidth(rowModifier, 1f), Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), (Function3) ComposableLambdaKt.composableLambda(c, 2123506470, true, content), c,
                0, 0);
        ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SelectableRowContent(product, onSelect, modifier, changed, defaults, 1));
        }
    }

    /**
     * A CHECKBOX option is a check box whose row also toggles it; any other type is a text field.
     * Both keep the value as text ("true"/"false" for a check box) and hand it to onValueChanged.
     */
    public static void optionRow(SalesOption option, Function1 onValueChanged, Modifier modifier, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        Composer c = composer.startRestartGroup(-429867154);
        Modifier rowModifier = SizeKt.fillMaxWidth((defaults & 4) != 0 ? Modifier.Companion : modifier, 1f);
        // The start value is selectedValue, else defaultValue, else the empty string; with
        // selectedValue null and defaultValue "true", a check box starts checked.
        String initial = option.selectedValue != null ? option.selectedValue : option.defaultValue;
        // The state is created only on first composition, so a later change to the option's values
        // does not reset what the row shows while it stays composed.
        MutableState selectedValue = remember(c, initial != null ? initial : "");
        if ("CHECKBOX".equals(option.componentType)) {
            // Each branch has its own replaceable group key, so switching type replaces the other
            // branch's slots instead of reusing them.
            c.startReplaceableGroup(-1902364339);
            RowKt.Row(Mangled.call(ClickableKt.class, "clickable-XHw0xAI$default", rowModifier, false, null, null,
                    new ToggleValueAction(onValueChanged, selectedValue, 0), 7, null),
                    Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(),
                    (Function3) ComposableLambdaKt.composableLambda(c, -1083213306, true, (Function3) (rowScope, rowComposer, rowChanged) -> {
                        // The box is checked only for the exact text "true"; "", "false" or "TRUE"
                        // all show unchecked. A tap on the box goes to MultiCaptureLambda, and a
                        // tap elsewhere on the row goes to ToggleValueAction.
                        CheckboxKt.Checkbox("true".equals(selectedValue.getValue()),
                                new MultiCaptureLambda(onValueChanged, 3, selectedValue), null, false, null, null,
                                (Composer) rowComposer, 0, 60);
                        text(option.labelDesc, null, null, (Composer) rowComposer);
                        return Unit.INSTANCE;
                    }), c, 0, 0);
            c.endReplaceableGroup();
        } else {
            c.startReplaceableGroup(-1902034219);
            // The field displays selectedValue, so the state is set before onValueChanged is
            // called; without that step the typed text would not appear in the field.
            Function1 onText = value -> {
                selectedValue.setValue(value);
                return onValueChanged.invoke(value);
            };
            OutlinedTextFieldKt.OutlinedTextField((String) selectedValue.getValue(), onText, rowModifier, false, false,
                    null, (Function2) ComposableLambdaKt.composableLambda(c, 1312018877, true,
                            (Function2) (labelComposer, labelChanged) -> {
                                text(option.labelDesc, null, null, (Composer) labelComposer);
                                return Unit.INSTANCE;
                            }),
                    null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c,
                    0, 0, 0, 8388536);
            c.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SelectableRowContent(option, onValueChanged, modifier, changed, defaults, 0));
        }
    }

    /**
     * Compose's remember done by hand. The slot is empty only on first composition, when a
     * MutableState with structural equality is stored, so equal assignments do not invalidate
     * readers; later passes return that same object. Calls differ by their position in the
     * enclosing group, not by this fixed key.
     */
    private static MutableState remember(Composer c, Object initial) {
        c.startReplaceableGroup(-492369756);
        Object state = c.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(state);
        }
        c.endReplaceableGroup();
        return (MutableState) state;
    }

    /**
     * The last argument is Text's defaults mask, where a set bit asks for that parameter's
     * default. 131070 with bits 1, 5 and 16 cleared is 65500. Bit 1 (modifier) and bit 5 (weight)
     * are added back only for null arguments, and bit 16 stays clear because bodyMedium is passed.
     * A null modifier with a given weight gives 65502, the mask DriverToggle passes.
     */
    private static void text(String value, Modifier modifier, FontWeight weight, Composer c) {
        Mangled.call(TextKt.class, "Text--4IGK_g", value, modifier, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(c, 0).getBodyMedium(), c, 0, 0,
                (modifier == null ? 2 : 0) | (weight == null ? 32 : 0) | 131070 & ~2 & ~32 & ~65536);
    }
}
