package app.delivery.ui;

import app.components.SelectableRowComposables;
import delivery.OrderProduct;
import app.theme.ThemeSpacing;

import Y2.V0_2;
import Y2.f5_2;
import Y2.k5_2;
import Y2.n5_2;

import Z2.T4_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import k0.b1_2;
import k0.j3_2;
import k0.k3_2;
import k0.l3_2;
import k0.w0_2;
import k0.y0_2;

import m0.N0_2;
import m0.p1_2;
import m0.s0_2;

/**
 * Column content shown inside AnimatedVisibility. The order is a spacer, the T4_2.d call and a
 * spacer, then the optional rating row, one row per item, the title row and the optional caption
 * row.
 */
public final class ProductRatingContent implements I5.f_2 {

    public final ThemeSpacing dimens;
    public final float rating;
    public final I5.f_2 itemContent;
    public final List items;
    public final String caption;
    public final String title;

    public ProductRatingContent(ThemeSpacing themeSpacing, float rating, List items, String caption, I5.f_2 itemContent, String title) {
        this.dimens = themeSpacing;
        this.rating = rating;
        this.items = items;
        this.caption = caption;
        this.itemContent = itemContent;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        T.E_2 animatedVisibilityScope = (T.E_2) p1;
        m0.n_2 composer = (m0.n_2) p2;
        ((Number) p3).intValue();
        u2.i_2.t(animatedVisibilityScope, "$this$AnimatedVisibility");
        y0.m_2 companion = y0.m_2.b;
        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
        m0.r_2 composerImpl = (m0.r_2) composer;
        composerImpl.V(-483455358);
        Y.d_2 verticalArrangementTop = Y.k_2.b;
        y0.e_2 alignmentStart = y0.a_2.f0;
        Integer zero = 0;
        Q0.K_2 columnMeasurePolicy = Y.w_2.a(verticalArrangementTop, alignmentStart, composerImpl);
        composerImpl.V(-1323940314);
        int keyHash = composerImpl.P;
        s0_2 localMap = composerImpl.p();
        S0.l_2.g.getClass();
        S0.j_2 nodeConstructor = S0.k_2.b;
        u0.b_2 layoutContent = androidx.compose.ui.layout.a_2.i(fillElement);
        boolean hasApplier = composerImpl.a instanceof m0.e_2;
        // hasApplier is read once here and reused for every nested row; each else branch ends in
        // throw null.
        if (hasApplier) {
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.o(nodeConstructor);
            } else {
                composerImpl.k0();
            }
            S0.i_2 measurePolicySetter = S0.k_2.f;
            T4_2.t(composerImpl, columnMeasurePolicy, measurePolicySetter);
            S0.i_2 localMapSetter = S0.k_2.e;
            T4_2.t(composerImpl, localMap, localMapSetter);
            S0.i_2 keyHashSetter = S0.k_2.i;
            // The same rule holds for each nested row below, each with its own hash: write only
            // when O is set or K() differs.
            if (composerImpl.O || !u2.i_2.c(composerImpl.K(), Integer.valueOf(keyHash))) {
                u2.a_2.g(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            A.g_2.C(composerImpl, layoutContent, composerImpl, zero, 2058660585);
            ThemeSpacing themeSpacing = dimens;
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(companion, themeSpacing.spacing), composerImpl);
            T4_2.d(null, 0.0f, ((w0_2) composerImpl.m(y0_2.a)).B, composerImpl, 0, 3);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(companion, themeSpacing.spacing), composerImpl);
            composerImpl.V(-134256335);
            float rating = this.rating;
            y0.f_2 centerVertically = y0.a_2.d0;
            float padding = themeSpacing.padding;
            // A rating of zero, below zero or NaN skips both the row and the padding spacer after
            // it, so no gap is left.
            if (rating > 0.0f) {
                composerImpl.V(693286680);
                Q0.K_2 rowMeasurePolicy = Y.Z_2.a(Y.k_2.a, centerVertically, composerImpl);
                composerImpl.V(-1323940314);
                int keyHash2 = composerImpl.P;
                s0_2 localMap2 = composerImpl.p();
                u0.b_2 layoutContent2 = androidx.compose.ui.layout.a_2.i(companion);
                if (hasApplier) {
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.o(nodeConstructor);
                    } else {
                        composerImpl.k0();
                    }
                    T4_2.t(composerImpl, rowMeasurePolicy, measurePolicySetter);
                    T4_2.t(composerImpl, localMap2, localMapSetter);
                    if (composerImpl.O || !u2.i_2.c(composerImpl.K(), Integer.valueOf(keyHash2))) {
                        u2.a_2.g(keyHash2, composerImpl, keyHash2, keyHashSetter);
                    }
                    A.g_2.C(composerImpl, layoutContent2, composerImpl, zero, 2058660585);
                    composerImpl.V(-1741971805);
                    // Five stars, filled up to the whole part of the rating
                    for (int star = 0; star < 5; star++) {
                        // The cast drops the fraction toward zero. A rating of 3.7 fills stars 0
                        // to 2 and gives stars 3 and 4 the other painter. A rating of 5 or more
                        // fills all five. A rating of 0.9 fills none, yet the row still shows
                        // because it is above zero.
                        int filledStars = (int) rating;
                        I0.e_2 painterStar = star < filledStars ? k5_2.a() : n5_2.a();
                        // The tint uses the same index test as the painter, so a star's color
                        // always matches its fill.
                        long starTint = star < filledStars ? androidx.compose.ui.graphics.a_2.b(4294951175L) : androidx.compose.ui.graphics.a_2.b(4291611852L);
                        b1_2.b(painterStar, null, androidx.compose.foundation.layout.d_2.g(companion, 16), starTint, composerImpl, 432, 0);
                    }
                    composerImpl.t(false);
                    androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(companion, 4), composerImpl);
                    // String.valueOf of a float always shows a decimal part: 4.0f shows "4.0" and
                    // 3.75f shows "3.75".
                    String ratingText = String.valueOf(rating);
                    Z0.C_2 ratingStyle = ((k3_2) composerImpl.m(l3_2.a)).l;
                    j3_2.b(ratingText, null, E0.r_2.b(((w0_2) composerImpl.m(y0_2.a)).q, 0.6f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ratingStyle, composerImpl, 0, 0, 65530);
                    u2.a_2.i(composerImpl, false, true, false, false);
                    androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(companion, padding), composerImpl);
                } else {
                    B.g_2.f();
                    throw null;
                }
            }
            composerImpl.t(false);
            composerImpl.V(-134215801);
            List items = this.items;
            // Each element is cast to OrderProduct, so any other element type throws
            // ClassCastException. Every item, the last included, gets a padding spacer after it.
            if (!items.isEmpty()) {
                for (OrderProduct orderProduct : (List<OrderProduct>) items) {
                    SelectableRowComposables.SelectableRow(orderProduct, new ItemContentCallback(itemContent, orderProduct, 1), null, composerImpl, 8, 4);
                    androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(companion, padding), composerImpl);
                }
            }
            composerImpl.t(false);
            composerImpl.V(693286680);
            Y.f_2 arrangementStart = Y.k_2.a;
            // The title row is always emitted, even when the item list is empty and the rating row
            // was skipped.
            Q0.K_2 rowMeasurePolicy2 = Y.Z_2.a(arrangementStart, centerVertically, composerImpl);
            composerImpl.V(-1323940314);
            int keyHash3 = composerImpl.P;
            s0_2 localMap3 = composerImpl.p();
            S0.l_2.g.getClass();
            S0.j_2 nodeConstructor2 = S0.k_2.b;
            u0.b_2 layoutContent3 = androidx.compose.ui.layout.a_2.i(companion);
            if (hasApplier) {
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor2);
                } else {
                    composerImpl.k0();
                }
                S0.i_2 measurePolicySetter2 = S0.k_2.f;
                T4_2.t(composerImpl, rowMeasurePolicy2, measurePolicySetter2);
                S0.i_2 localMapSetter2 = S0.k_2.e;
                T4_2.t(composerImpl, localMap3, localMapSetter2);
                S0.i_2 keyHashSetter2 = S0.k_2.i;
                if (composerImpl.O || !u2.i_2.c(composerImpl.K(), Integer.valueOf(keyHash3))) {
                    u2.a_2.g(keyHash3, composerImpl, keyHash3, keyHashSetter2);
                }
                layoutContent3.invoke(new N0_2(composerImpl), composerImpl, zero);
                composerImpl.V(2058660585);
                I0.e_2 titleIcon = V0_2.a();
                p1_2 localColorScheme = y0_2.a;
                // The icon uses color q at 0.45 and the title text uses it at 0.7, so the icon
                // stays lighter than its label.
                long titleIconTint = E0.r_2.b(((w0_2) composerImpl.m(localColorScheme)).q, 0.45f);
                // iconSize and iconGap are shared with the caption row so both icons line up with
                // their text.
                float iconSize = 16;
                b1_2.b(titleIcon, null, androidx.compose.foundation.layout.d_2.g(companion, iconSize), titleIconTint, composerImpl, 432, 0);
                float iconGap = 6;
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(companion, iconGap), composerImpl);
                p1_2 localTypography = l3_2.a;
                Z0.C_2 titleStyle = ((k3_2) composerImpl.m(localTypography)).l;
                long titleColor = E0.r_2.b(((w0_2) composerImpl.m(localColorScheme)).q, 0.7f);
                j3_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530);
                u2.a_2.i(composerImpl, false, true, false, false);
                // This spacer is emitted even when the caption row below is skipped.
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.b(companion, 4), composerImpl);
                composerImpl.V(-134166896);
                String caption = this.caption;
                // The caption row appears only when R5.j_2.V(caption) is false; no spacer follows
                // it.
                if (!R5.j_2.V(caption)) {
                    y0.f_2 captionAlignment = y0.a_2.c0;
                    composerImpl.V(693286680);
                    Q0.K_2 rowMeasurePolicy3 = Y.Z_2.a(arrangementStart, captionAlignment, composerImpl);
                    composerImpl.V(-1323940314);
                    int keyHash4 = composerImpl.P;
                    s0_2 localMap4 = composerImpl.p();
                    u0.b_2 layoutContent4 = androidx.compose.ui.layout.a_2.i(companion);
                    if (hasApplier) {
                        composerImpl.Y();
                        if (composerImpl.O) {
                            composerImpl.o(nodeConstructor2);
                        } else {
                            composerImpl.k0();
                        }
                        T4_2.t(composerImpl, rowMeasurePolicy3, measurePolicySetter2);
                        T4_2.t(composerImpl, localMap4, localMapSetter2);
                        if (composerImpl.O || !u2.i_2.c(composerImpl.K(), Integer.valueOf(keyHash4))) {
                            u2.a_2.g(keyHash4, composerImpl, keyHash4, keyHashSetter2);
                        }
                        layoutContent4.invoke(new N0_2(composerImpl), composerImpl, zero);
                        composerImpl.V(2058660585);
                        I0.e_2 captionIcon = f5_2.a();
                        // The caption icon takes field w of the color scheme, while the caption
                        // text keeps q like the title.
                        long captionIconTint = E0.r_2.b(((w0_2) composerImpl.m(localColorScheme)).w, 0.7f);
                        b1_2.b(captionIcon, null, androidx.compose.foundation.layout.d_2.g(companion, iconSize), captionIconTint, composerImpl, 432, 0);
                        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(companion, iconGap), composerImpl);
                        Z0.C_2 captionStyle = ((k3_2) composerImpl.m(localTypography)).l;
                        j3_2.b(caption, null, E0.r_2.b(((w0_2) composerImpl.m(localColorScheme)).q, 0.7f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 0, 0, 65530);
                        u2.a_2.i(composerImpl, false, true, false, false);
                    } else {
                        B.g_2.f();
                        throw null;
                    }
                }
                u2.a_2.i(composerImpl, false, false, true, false);
                composerImpl.t(false);
            } else {
                B.g_2.f();
                throw null;
            }
        } else {
            B.g_2.f();
            throw null;
        }
        return x5.n_2.a;
    }
}
