package app.delivery.ui;

import app.core.VectorIcons;

import buttons.ButtonComposable;

import color.ColorAlpha;

import composable.ComposableBlock;

import errors.ComposeErrors;

import font.TextWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layout.Arrangements;
import layout.ContentInsets;
import layout.RowPolicies;

import material.ColorPalette;
import material.ColorSchemeLocal;
import material.IconComposable;
import material.TextComposable;
import material.TypographyLocal;
import material.TypographyStyles;

import measure.MeasureLogic;

import node.NodeConstructor;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;

import outline.ComposeRuntimeHelpers;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.LocalValuesMap;
import runtime.NodeApplier;
import runtime.ScopedLocal;
import runtime.UpdaterScope;

import text.TextLook;

import theme.ThemeSpacing;

import ui.Alignments;
import ui.EmptyModifier;
import ui.UiModifier;
import ui.VerticalAlign;

import vector.VectorGraphic;

import app.metrics.encoders.ComposeSetters;

/**
 * Row showing a clock icon, "~N min", a dimmed separator with the label, then a small button that
 * calls onClick. The row is padded by inlineSpacing.
 */
public final class DeliveryTimeRow implements Function2 {
    public final ThemeSpacing spacing;
    public final int minutes;
    public final String label;
    public final Function0 onClick;

    public DeliveryTimeRow(ThemeSpacing spacing, int minutes, String label, Function0 onClick) {
        this.spacing = spacing;
        this.minutes = minutes;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposeContext composer = (ComposeContext) o;
        ComposeContextImpl skipCheck;
        // The changed bits masked with 0xb must equal 2 and the composer must allow skipping. Only
        // then is the previous row kept; otherwise the whole row is emitted again.
        if ((((Number) o1).intValue() & 0xb) == 2 && (skipCheck = (ComposeContextImpl) composer).isSkipping()) {
            skipCheck.skipToGroupEnd();
        } else {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            ThemeSpacing spacing = this.spacing;
            UiModifier padded = androidx.compose.foundation.layout.a_2.j(modifier, spacing.inlineSpacing, 10);
            VerticalAlign rowAlignment = Alignments.ROW_ALIGNMENT;
            ComposeContextImpl impl = (ComposeContextImpl) composer;
            impl.startGroup(693286680);
            MeasureLogic rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_ARRANGEMENT, rowAlignment, impl);
            impl.startGroup(-1323940314);
            int keyHash = impl.keyHash;
            LocalValuesMap locals = impl.currentLocals();
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            ComposableBlock content = androidx.compose.ui.layout.a_2.i(padded);
            if (!(impl.applier instanceof NodeApplier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetters.set(impl, rowPolicy, UiNodeSetters.SET_MEASURE_POLICY);
            ComposeSetters.set(impl, locals, UiNodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                ComposeRuntimeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            // Here the layout content is invoked directly with an UpdaterScope and 0, and group
            // 2058660585 is started by hand. The four end calls at the bottom have to match these
            // starts.
            content.invoke(new UpdaterScope(impl), impl, Integer.valueOf(0));
            impl.startGroup(2058660585);
            VectorGraphic icon = VectorIcons.timeIcon();
            ScopedLocal colorsLocal = ColorSchemeLocal.LOCAL;
            long iconTint = ((ColorPalette) impl.consume(colorsLocal)).iconTint;
            IconComposable.icon(icon, null, androidx.compose.foundation.layout.d_2.g(modifier, 18), iconTint, impl, 432, 0);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(modifier, 6), impl);
            // Built from "~", the minutes value and " min". For minutes = 12 that reads "~12 min".
            String minutesText = ComposeRuntimeHelpers.appendWithSuffix(new StringBuilder("~"), minutes, " min");
            ScopedLocal typographyLocal = TypographyLocal.LOCAL;
            TextLook timeStyle = ((TypographyStyles) impl.consume(typographyLocal)).bodyStyle;
            TextComposable.text(minutesText, null, 0L, 0L, null, TextWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, timeStyle, impl, 196608, 0, 65502);
            // A middle dot with two spaces on each side. Label "Norte" gives "  ·  Norte".
            String labelText = "  \u00b7  " + label;
            TextLook labelStyle = ((TypographyStyles) impl.consume(typographyLocal)).bodyStyle;
            // Dimmed to 0.55 alpha of textColor, a little stronger than the 0.5 used for the
            // sheet's section labels.
            TextComposable.text(labelText, null,
                    ColorAlpha.withAlpha(((ColorPalette) impl.consume(colorsLocal)).textColor, 0.55F), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 65530);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(modifier,
                    spacing.inlineSpacing), impl);
            // The button has 12 of horizontal inset, no vertical inset, and a height of 32.
            float horizontal = 12;
            float vertical = 0;
            ContentInsets insets = new ContentInsets(horizontal, vertical, horizontal, vertical);
            UiModifier buttonModifier = androidx.compose.foundation.layout.d_2.b(modifier, 32);
            ComposableBlock buttonContent = TimeRowSingletons.BUTTON_CONTENT;
            ButtonComposable.smallButton(onClick, buttonModifier, false, null, null, null, null, insets, null,
                    buttonContent, impl, 817889328, 380);
            // Closes the groups and the node in reverse order of their starts above. Reordering
            // these breaks the group structure.
            impl.end(false);
            impl.end(true);
            impl.end(false);
            impl.end(false);
        }
        return Unit.INSTANCE;
    }
}
