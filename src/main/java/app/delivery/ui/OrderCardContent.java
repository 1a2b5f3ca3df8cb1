/*
 * Supplies the body that orderCard places inside a Card: a row holding a round avatar with the
 * initial, a weighted column with the name and an optional address, and an outlined reject button.
 * Every value shown is captured by the constructor, so invoke only reads fields. Compose calls
 * invoke with the Card's ColumnScope, the Composer and the change flags. Each layout node follows
 * the same sequence: open groups, create or reuse the node, set its measure policy, locals and key
 * hash, compose the children, then close the groups in reverse order.
 */
package app.delivery.ui;


import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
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
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Mangled;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import app.ui.theme.ThemeSpacing;



public final class OrderCardContent implements Function3 {
    /**
     * Read directly in invoke rather than from a CompositionLocal, so the spacing used is the one
     * orderCard captured when it built this object.
     */
    public final ThemeSpacing dimens;
    /**
     * Packed Color long already unboxed by orderCard from avatarColors and passed straight to
     * background.
     */
    public final long containerColor;
    public final Function0 onClick;
    /**
     * A single upper-cased character, or "?" for an empty name, drawn over containerColor.
     */
    public final String initial;
    /**
     * Already masked by orderCard to the first word plus " ***"; drawn on one line.
     */
    public final String displayName;
    /**
     * May be blank, in which case invoke skips the address line entirely.
     */
    public final String address;

    /**
     * containerColor is the avatar background. onRejectClick becomes onClick and goes to the inner
     * reject button, not to the card. orderCard passes its onRejectClick here.
     */
    public OrderCardContent(
        ThemeSpacing themeSpacing,
        long containerColor,
        Function0 onRejectClick,
        String initial,
        String displayName,
        String addressText
    ) {
        this.dimens = themeSpacing;
        this.containerColor = containerColor;
        this.onClick = onRejectClick;
        this.initial = initial;
        this.displayName = displayName;
        this.address = addressText;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope cardScope = (ColumnScope) p1;
        Composer composerImpl = (Composer) p2;
        // p3 arrives as a boxed Number holding the caller's change flags.
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Only the bits under mask 81 are inspected. When they equal 16 and getSkipping() is true, skipToGroupEnd() is
        // called and nothing is emitted for this pass.
        if ((changed & 81) == 16) {
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
        ThemeSpacing dimens = this.dimens;
        float horizontal = dimens.large;
        float vertical = dimens.medium;
        // Uses dimens.large and dimens.medium. A change to dimens.medium also widens the
        // gap after the avatar and the reject button's side padding.
        Modifier rowModifier = Mangled.call(PaddingKt.class, "padding-VpY3zN4", fillElement, horizontal, vertical);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        composerImpl.startReplaceableGroup(693286680);
        // Row with start arrangement and vertically centered children: avatar, gap, weighted text
        // column, gap, then the button.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Function3 layoutFunctionMaterializerOf = LayoutKt.modifierMaterializerOf(rowModifier);
        // Checked once and reused for all three nodes below; invalidApplier throws when the
        // applier is not an Applier.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        if (!hasApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first insertion a node is created from nodeFactory; on later passes the existing node
        // is reused. The setters run in both cases.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        Mangled.call(Updater.class, "set-impl", composerImpl, rowMeasurePolicy, measurePolicySetter);
        Function2 compositionSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Mangled.call(Updater.class, "set-impl", composerImpl, rowLocals, compositionSetter);
        Function2 composeNodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on inserting or when the stored value differs, so an
        // unchanged hash is not rewritten.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), currentCompositeKeyHash)) {
            app.core.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, composeNodeSetter);
        }
        app.core.LayoutOutlines.materializeContent(0, layoutFunctionMaterializerOf, Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, 2058660585);
        // Round avatar showing the customer's initial
        Modifier avatarSize = Mangled.call(SizeKt.class, "size-3ABfNKs", companion, 44);
        RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
        Modifier avatarModifier = Mangled.call(BackgroundKt.class, "background-bw27NRU", avatarSize, containerColor, circleShape);
        Alignment boxAlignment = Alignment.Companion.getCenter();
        composerImpl.startReplaceableGroup(733328855);
        // Centered alignment puts the initial in the middle of the circle.
        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 layoutFunctionMaterializerOf2 = LayoutKt.modifierMaterializerOf(avatarModifier);
        if (!hasApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composerImpl, boxPolicy, measurePolicySetter);
        Mangled.call(Updater.class, "set-impl", composerImpl, boxLocals, compositionSetter);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), currentCompositeKeyHash2)) {
            app.core.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, composeNodeSetter);
        }
        app.core.LayoutOutlines.materializeContent(0, layoutFunctionMaterializerOf2, Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, 2058660585);
        // The initial's color is a fixed constant, independent of the color scheme. In the Text
        // call, 196992 = 0x30180 marks color (bits 7–9) and fontWeight (bits 16–18) static, while
        // the initial's own slot stays 0. Mask 65498 leaves text, color, fontWeight and style
        // supplied.
        long textColor = ColorKt.Color(0xFFFFFFFFL);
        TextStyle initialStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleMedium();
        FontWeight fontWeight = FontWeight.Companion.getBold();
        Mangled.call(TextKt.class, "Text--4IGK_g", 
            this.initial,
            null,
            textColor,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            initialStyle,
            composerImpl,
            196992,
            0,
            65498);
        app.core.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        // The gap between the avatar and the text column takes its width from dimens.medium, not
        // dimens.large.
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", companion, vertical), composerImpl, 0);
        // weight(1f, fill true) gives the text column all width left after the avatar, gaps and
        // button. The button therefore keeps its size, and long text is limited by maxLines.
        Modifier columnModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 layoutFunctionMaterializerOf3 = LayoutKt.modifierMaterializerOf(columnModifier);
        if (!hasApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Mangled.call(Updater.class, "set-impl", composerImpl, columnMeasurePolicy, measurePolicySetter);
        Mangled.call(Updater.class, "set-impl", composerImpl, columnLocals, compositionSetter);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), currentCompositeKeyHash3)) {
            app.core.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash3, composerImpl, currentCompositeKeyHash3, composeNodeSetter);
        }
        app.core.LayoutOutlines.materializeContent(0, layoutFunctionMaterializerOf3, Mangled.call(SkippableUpdater.class, "box-impl", composerImpl), composerImpl, 2058660585);
        String name = this.displayName;
        TextStyle nameStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyLarge();
        // Mask 55262 leaves bits 0, 5, 11, 13 and 16 clear, so text, fontWeight, the 2 in the
        // overflow slot, maxLines 1 and style are supplied. In the second flags word, 3120 = 0xC30
        // marks overflow and maxLines static.
        Mangled.call(TextKt.class, "Text--4IGK_g", 
            name,
            null,
            0L,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            nameStyle,
            composerImpl,
            196608,
            3120,
            55262);
        composerImpl.startReplaceableGroup(448962308);
        String addressText = this.address;
        // The address line is omitted when isBlank reports the string as blank. The group is opened
        // before the check, so it exists whether or not the text is emitted.
        if (!StringsKt.isBlank(addressText)) {
            // Mask 55290 leaves text, color, overflow, maxLines and style supplied. fontWeight
            // keeps its default, so unlike the name the address is not set bold.
            TextStyle addressStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodySmall();
            // 0L is passed for the name's color, while this uses the scheme's onSurface slot at 0.55
            // alpha, so the address always renders dimmer than the name.
            Mangled.call(TextKt.class, "Text--4IGK_g", 
                addressText,
                null,
                Mangled.call(Color.class, "copy-wmQWz5c$default", Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getOnSurface-0d7_KjU"), 0.55F, 0f, 0f, 0f, 14, null),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                addressStyle,
                composerImpl,
                0,
                3120,
                55290);
        }
        app.core.LayoutOutlines.endGroups(composerImpl, false, false, true, false);
        composerImpl.endReplaceableGroup();
        // The gap before the button uses dimens.small, separate from the two values used above.
        SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", companion, dimens.small), composerImpl, 0);
        // The button colors and the 1-unit border both read slot error, so they change together with
        // the scheme.
        ButtonColors buttonColors = Mangled.on(ButtonDefaults.INSTANCE, "outlinedButtonColors-ro_MJ88", 0L, Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getError-0d7_KjU"), 0L, 0L, composerImpl, 0, 13);
        long borderColor = Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), "getError-0d7_KjU");
        // Stroke width 1 in the error color, drawn around the button shape.
        BorderStroke borderStroke = Mangled.call(BorderStrokeKt.class, "BorderStroke-cXLIe8U", 1, borderColor);
        CornerBasedShape shape = MaterialTheme.INSTANCE.getShapes(composerImpl, 0).getSmall();
        float zero = 0;
        // Only the first and third values are non-zero: side padding comes from dimens.medium
        // and top and bottom are 0. Height is set by the 34 on the next line.
        PaddingValues paddingValues = Mangled.call(PaddingKt.class, "PaddingValues-a9UjIt4", vertical, zero, vertical, zero);
        Modifier buttonModifier = Mangled.call(SizeKt.class, "height-3ABfNKs", companion, 34);
        Function3 buttonContent = RejectButtonHolder.rejectButton;
        // 805306416 = 0x30000030 marks modifier (bits 4–6) and content (bits 28–30) static. Mask
        // 292 sets bits 2, 5 and 8, so enabled, elevation and interactionSource take their
        // defaults and the false and nulls passed there are ignored.
        ButtonKt.OutlinedButton(
            this.onClick,
            buttonModifier,
            false,
            shape,
            buttonColors,
            null,
            borderStroke,
            paddingValues,
            null,
            buttonContent,
            composerImpl,
            805306416,
            292);
        // Closes the row opened at the top. The lambda then returns Unit, as the Function3
        // contract requires.
        app.core.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        return Unit.INSTANCE;
    }
}
