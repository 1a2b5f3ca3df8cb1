package app.delivery.ui;

import Z2.T4_2;

import androidx.compose.foundation.layout.FillElement;

import app.ui.theme.ThemeSpacing;

import k0.f2_2;
import k0.g2_2;
import k0.j3_2;
import k0.k3_2;
import k0.l3_2;
import k0.w0_2;
import k0.y0_2;

import m0.N0_2;
import m0.p1_2;
import m0.s0_2;

/**
 * Body of one order card: a round avatar with the initial, a column with the name and an optional
 * address, then the reject button. All fields are set once in the constructor, and invoke only
 * reads them.
 */
public final class OrderCardContent implements I5.f_2 {
    public final ThemeSpacing dimens;
    public final long containerColor;
    public final I5.a_2 onClick;
    public final String initial;
    public final String displayName;
    public final String address;

    /**
     * containerColor is the avatar background. unitCallback becomes onClick and goes to the inner
     * reject button, not to the card. orderCard passes its onRejectClick here.
     */
    public OrderCardContent(
        ThemeSpacing themeSpacing,
        long containerColor,
        I5.a_2 unitCallback,
        String initial,
        String displayName,
        String addressText
    ) {
        this.dimens = themeSpacing;
        this.containerColor = containerColor;
        this.onClick = unitCallback;
        this.initial = initial;
        this.displayName = displayName;
        this.address = addressText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Y.x_2 cardScope = (Y.x_2) obj;
        m0.n_2 composer = (m0.n_2) obj2;
        int intValue = ((Number) obj3).intValue();
        u2.i_2.t(cardScope, "$this$Card");
        // Only the bits under mask 81 are inspected. When they equal 16 and B() is true, P() is
        // called and nothing is emitted for this pass.
        if ((intValue & 81) == 16) {
            m0.r_2 composerImpl = (m0.r_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
                return x5.n_2.a;
            }
        }
        y0.m_2 companion = y0.m_2.b;
        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
        ThemeSpacing dimens = this.dimens;
        float horizontal = dimens.horizontal;
        float vertical = dimens.vertical;
        // Uses dimens.horizontal and dimens.vertical. A change to dimens.vertical also widens the
        // gap after the avatar and the reject button's side padding.
        y0.p_2 modifierFillHeightPadding = androidx.compose.foundation.layout.a_2.j(fillElement, horizontal, vertical);
        y0.f_2 verticalAlignment = y0.a_2.d0;
        m0.r_2 composerImpl2 = (m0.r_2) composer;
        composerImpl2.V(693286680);
        Q0.K_2 rowMeasurePolicy = Y.Z_2.a(Y.k_2.a, verticalAlignment, composerImpl2);
        composerImpl2.V(-1323940314);
        int currentCompositeKeyHash = composerImpl2.P;
        s0_2 compositionScopeCurrentCompositionScope = composerImpl2.p();
        S0.l_2.g.getClass();
        S0.j_2 composeNodeFactory = S0.k_2.b;
        u0.b_2 layoutFunctionMaterializerOf = androidx.compose.ui.layout.a_2.i(modifierFillHeightPadding);
        // Computed once and reused for all three nested layouts below, so each one throws at the
        // same point when the check fails.
        boolean hasApplier = composerImpl2.a instanceof m0.e_2;
        if (!hasApplier) {
            B.g_2.f();
            throw null;
        }
        composerImpl2.Y();
        if (composerImpl2.O) {
            composerImpl2.o(composeNodeFactory);
        } else {
            composerImpl2.k0();
        }
        S0.i_2 measurePolicySetter = S0.k_2.f;
        T4_2.t(composerImpl2, rowMeasurePolicy, measurePolicySetter);
        S0.i_2 compositionSetter = S0.k_2.e;
        T4_2.t(composerImpl2, compositionScopeCurrentCompositionScope, compositionSetter);
        S0.i_2 composeNodeSetter = S0.k_2.i;
        // The key hash is written only on the O branch or when the stored value differs, so an
        // unchanged hash is not rewritten.
        if (composerImpl2.O || !u2.i_2.c(composerImpl2.K(), currentCompositeKeyHash)) {
            u2.a_2.g(currentCompositeKeyHash, composerImpl2, currentCompositeKeyHash, composeNodeSetter);
        }
        u2.a_2.h(0, layoutFunctionMaterializerOf, new N0_2(composerImpl2), composerImpl2, 2058660585);
        // Round avatar showing the customer's initial
        y0.p_2 avatarSize = androidx.compose.foundation.layout.d_2.g(companion, 44);
        d0.e_2 circleShape = d0.f_2.a;
        // containerColor is the per-order color chosen in orderCard. The same order id always gets
        // the same avatar color.
        y0.p_2 boxModifierHeightBackgroundPadding = androidx.compose.foundation.a_2.c(avatarSize, containerColor, circleShape);
        y0.g_2 boxAlignment = y0.a_2.X;
        composerImpl2.V(733328855);
        Q0.K_2 boxPolicy = Y.q_2.c(boxAlignment, false, composerImpl2);
        composerImpl2.V(-1323940314);
        int currentCompositeKeyHash2 = composerImpl2.P;
        s0_2 compositionScopeCurrentCompositionScope2 = composerImpl2.p();
        u0.b_2 layoutFunctionMaterializerOf2 = androidx.compose.ui.layout.a_2.i(boxModifierHeightBackgroundPadding);
        if (!hasApplier) {
            B.g_2.f();
            throw null;
        }
        composerImpl2.Y();
        if (composerImpl2.O) {
            composerImpl2.o(composeNodeFactory);
        } else {
            composerImpl2.k0();
        }
        T4_2.t(composerImpl2, boxPolicy, measurePolicySetter);
        T4_2.t(composerImpl2, compositionScopeCurrentCompositionScope2, compositionSetter);
        if (composerImpl2.O || !u2.i_2.c(composerImpl2.K(), currentCompositeKeyHash2)) {
            u2.a_2.g(currentCompositeKeyHash2, composerImpl2, currentCompositeKeyHash2, composeNodeSetter);
        }
        u2.a_2.h(0, layoutFunctionMaterializerOf2, new N0_2(composerImpl2), composerImpl2, 2058660585);
        // A fixed color rather than one read from the color scheme, so the initial does not follow
        // the theme.
        long textColor = E0.r_2.c;
        p1_2 compositionLocal = l3_2.a;
        Z0.C_2 initialStyle = ((k3_2) composerImpl2.m(compositionLocal)).h;
        e1.n_2 fontWeight = e1.n_2.Y;
        j3_2.b(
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
            composerImpl2,
            196992,
            0,
            65498);
        u2.a_2.i(composerImpl2, false, true, false, false);
        // The gap between the avatar and the text column takes its width from dimens.vertical, not
        // dimens.horizontal.
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(companion, vertical), composerImpl2);
        y0.p_2 columnModifier = Y.a0_2.a();
        composerImpl2.V(-483455358);
        Q0.K_2 columnMeasurePolicy = Y.w_2.a(Y.k_2.b, y0.a_2.f0, composerImpl2);
        composerImpl2.V(-1323940314);
        int currentCompositeKeyHash3 = composerImpl2.P;
        s0_2 compositionScopeCurrentCompositionScope3 = composerImpl2.p();
        u0.b_2 layoutFunctionMaterializerOf3 = androidx.compose.ui.layout.a_2.i(columnModifier);
        if (!hasApplier) {
            B.g_2.f();
            throw null;
        }
        composerImpl2.Y();
        if (composerImpl2.O) {
            composerImpl2.o(composeNodeFactory);
        } else {
            composerImpl2.k0();
        }
        T4_2.t(composerImpl2, columnMeasurePolicy, measurePolicySetter);
        T4_2.t(composerImpl2, compositionScopeCurrentCompositionScope3, compositionSetter);
        if (composerImpl2.O || !u2.i_2.c(composerImpl2.K(), currentCompositeKeyHash3)) {
            u2.a_2.g(currentCompositeKeyHash3, composerImpl2, currentCompositeKeyHash3, composeNodeSetter);
        }
        u2.a_2.h(0, layoutFunctionMaterializerOf3, new N0_2(composerImpl2), composerImpl2, 2058660585);
        String str2 = this.displayName;
        Z0.C_2 nameStyle = ((k3_2) composerImpl2.m(compositionLocal)).j;
        // The name and the address pass the same 2 and 1 at the same argument positions, so both
        // wrap and clip the same way. The initial passes 0 and 0 there.
        j3_2.b(
            str2,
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
            composerImpl2,
            196608,
            3120,
            55262);
        composerImpl2.V(448962308);
        String str3 = this.address;
        // The address line is omitted when V reports the string as blank. The group is opened
        // before the check, so it exists whether or not the text is emitted.
        if (!R5.j_2.V(str3)) {
            Z0.C_2 addressStyle = ((k3_2) composerImpl2.m(compositionLocal)).l;
            // 0L is passed for the name's color, while this uses the scheme's q slot at 0.55
            // alpha, so the address always renders dimmer than the name.
            j3_2.b(
                str3,
                null,
                E0.r_2.b(((w0_2) composerImpl2.m(y0_2.a)).q, 0.55F),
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
                composerImpl2,
                0,
                3120,
                55290);
        }
        u2.a_2.i(composerImpl2, false, false, true, false);
        composerImpl2.t(false);
        // The gap before the button uses dimens.spacing, separate from the two values used above.
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(companion, dimens.spacing), composerImpl2);
        Y.T_2 cardPadding = k0.b0_2.a;
        p1_2 colorSchemeLocal = y0_2.a;
        // The button colors and the 1-unit border both read slot w, so they change together with
        // the scheme.
        k0.a0_2 buttonColorsState = k0.b0_2.e(((w0_2) composerImpl2.m(colorSchemeLocal)).w, composerImpl2);
        long borderColor = ((w0_2) composerImpl2.m(colorSchemeLocal)).w;
        V.w_2 borderStroke = new V.w_2(1, new E0.K_2(borderColor));
        d0.a_2 shape = ((f2_2) composerImpl2.m(g2_2.a)).b;
        float zero = 0;
        // Only the first and third values are non-zero: side padding comes from dimens.vertical
        // and top and bottom are 0. Height is set by the 34 on the next line.
        Y.T_2 paddingValues = new Y.T_2(vertical, zero, vertical, zero);
        y0.p_2 buttonModifier = androidx.compose.foundation.layout.d_2.b(companion, 34);
        // The shared rejectButton content is reused for every card, not built per invocation.
        u0.b_2 buttonContent = RejectButtonHolder.rejectButton;
        X2.v_2.c(
            this.onClick,
            buttonModifier,
            false,
            shape,
            buttonColorsState,
            null,
            borderStroke,
            paddingValues,
            null,
            buttonContent,
            composerImpl2,
            805306416,
            292);
        u2.a_2.i(composerImpl2, false, true, false, false);
        return x5.n_2.a;
    }
}
