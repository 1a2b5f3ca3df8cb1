package app.delivery.ui;

import delivery.OrderProduct;
import app.theme.ThemeSpacing;

import Y2.X4_2;
import Y2.b5_2;

import Z2.T4_2;

import java.util.ArrayList;

import k0.b1_2;
import k0.j3_2;
import k0.k3_2;
import k0.l3_2;
import k0.w0_2;
import k0.y0_2;

import m0.N0_2;
import m0.h0;
import m0.s0_2;

/**
 * Header row for one option group: an icon, a count label and a chevron whose angle follows
 * expanded.getValue() on every call.
 */
public final class SalesOptionsHeader implements I5.e_2 {

    public final ThemeSpacing dimens;
    public final h0 expanded;
    public final OrderProduct optionGroup;

    public SalesOptionsHeader(ThemeSpacing themeSpacing, OrderProduct orderProduct, h0 mutableState) {
        this.dimens = themeSpacing;
        this.optionGroup = orderProduct;
        this.expanded = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m0.n_2 composer = (m0.n_2) p1;
        // When the bits of p2 under mask 11 equal 2 and B() is true, only P() runs and no row is
        // emitted. For example p2 = 2 or 6 can take this path; p2 = 3 never does.
        if ((((Number) p2).intValue() & 11) == 2 && ((m0.r_2) composer).B()) {
            ((m0.r_2) composer).P();
        } else {
            y0.p_2 companion = y0.m_2.b;
            y0.p_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, dimens.padding);
            y0.f_2 verticalAlignment = y0.a_2.d0;
            m0.r_2 composerImpl = (m0.r_2) composer;
            composerImpl.V(693286680);
            Q0.K_2 rowMeasurePolicy = Y.Z_2.a(Y.k_2.a, verticalAlignment, composerImpl);
            composerImpl.V(-1323940314);
            int keyHash = composerImpl.P;
            s0_2 localMap = composerImpl.p();
            S0.l_2.g.getClass();
            S0.j_2 nodeConstructor = S0.k_2.b;
            u0.b_2 layoutContent = androidx.compose.ui.layout.a_2.i(modifier);
            // Every emit below sits inside this check; the else branch ends in throw null, so no
            // part of the row is drawn without it.
            boolean hasApplier = composerImpl.a instanceof m0.e_2;
            if (hasApplier) {
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor);
                } else {
                    composerImpl.k0();
                }
                T4_2.t(composerImpl, rowMeasurePolicy, S0.k_2.f);
                T4_2.t(composerImpl, localMap, S0.k_2.e);
                S0.i_2 keyHashSetter = S0.k_2.i;
                // keyHash is written only when O is set or the value returned by K() differs from
                // it, so an unchanged hash is not written again.
                if (composerImpl.O || !u2.i_2.c(composerImpl.K(), Integer.valueOf(keyHash))) {
                    u2.a_2.g(keyHash, composerImpl, keyHash, keyHashSetter);
                }
                layoutContent.invoke(new N0_2(composerImpl), composerImpl, Integer.valueOf(0));
                composerImpl.V(2058660585);
                b1_2.b(b5_2.a(), null, androidx.compose.foundation.layout.d_2.g(companion, 16), ((w0_2) composerImpl.m(y0_2.a)).a, composerImpl, 432, 0);
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(companion, 8), composerImpl);
                // The count is read from optionGroup.salesOptions.size() on each call, so the
                // label follows the list with no cached value.
                j3_2.b(com.mapbox.common.a_2.i("Opciones de venta (", optionGroup.salesOptions.size(), ")"), Y.a0_2.a(), 0L, 0L, null, e1.n_2.X, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((k3_2) composerImpl.m(l3_2.a)).n, composerImpl, 196608, 0, 65500);
                I0.e_2 painterExpandMore = X4_2.a;
                I0.e_2 painter = painterExpandMore;
                // X4_2.a is static and shared by every header; once a painter is stored there,
                // this null check fails and the stored one is reused.
                if (painterExpandMore == null) {
                    // Build the expand-more chevron once and cache it
                    I0.d_2 vectorBuilder = new I0.d_2("Filled.ExpandMore");
                    int fillType = I0.z_2.a;
                    E0.K_2 solidColor = new E0.K_2(E0.r_2.b);
                    z4.b_2 pathBuilder = new z4.b_2(9);
                    pathBuilder.u(16.59f, 8.59f);
                    pathBuilder.s(12.0f, 13.17f);
                    pathBuilder.s(7.41f, 8.59f);
                    pathBuilder.s(6.0f, 10.0f);
                    pathBuilder.t(6.0f, 6.0f);
                    pathBuilder.t(6.0f, -6.0f);
                    pathBuilder.a();
                    I0.d_2.a(vectorBuilder, (ArrayList) pathBuilder.w, solidColor);
                    I0.e_2 painterBuild = vectorBuilder.b();
                    X4_2.a = painterBuild;
                    painter = painterBuild;
                }
                // Rotate the chevron while expanded
                float rotation = ((Boolean) expanded.getValue()).booleanValue() ? 180.0f : 0.0f;
                y0.p_2 iconModifier = companion;
                // The a_2.j modifier is added only for a non-zero angle; collapsed headers keep
                // companion unchanged.
                if (rotation != 0.0f) {
                    iconModifier = androidx.compose.ui.graphics.a_2.j(companion, 0.0f, 0.0f, 0.0f, 0.0f, rotation, null, false, 130815);
                }
                b1_2.b(painter, null, androidx.compose.foundation.layout.d_2.g(iconModifier, 20), 0L, composerImpl, 48, 8);
                u2.a_2.i(composerImpl, false, true, false, false);
            } else {
                B.g_2.f();
                throw null;
            }
        }
        return x5.n_2.a;
    }
}
