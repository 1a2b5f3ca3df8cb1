package app.delivery.ui;

import Y2.Y4_2;

import java.util.ArrayList;

import k0.b1_2;
import k0.j3_2;
import k0.k3_2;
import k0.l3_2;

import m0.p1_2;

/**
 * Content of the "Reportar problema" button: flag icon, a 6-unit gap, then the label. It keeps no
 * state, so the single INSTANCE is shared.
 */
public final class ReportProblemButtonContent implements I5.f_2 {
    public static final ReportProblemButtonContent INSTANCE = new ReportProblemButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Y.a0_2 outlinedButtonScope = (Y.a0_2) obj;
        m0.n_2 composer = (m0.n_2) obj2;
        int intValue = ((Number) obj3).intValue();
        u2.i_2.t(outlinedButtonScope, "$this$OutlinedButton");
        // When the masked bits equal 16 and B() is true, P() is called and nothing is emitted.
        if ((intValue & 81) == 16) {
            m0.r_2 composerImpl = (m0.r_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
                return x5.n_2.a;
            }
        }
        // Flag icon is built once and cached
        I0.e_2 imageVectorCached = Y4_2.a;
        // The vector is built on the first call and stored in Y4_2.a. Later calls skip the path
        // building and reuse the stored vector.
        if (imageVectorCached == null) {
            I0.d_2 imageVector = new I0.d_2("Filled.Flag");
            int defaultFillType = I0.z_2.a;
            E0.K_2 solidBrush = new E0.K_2(E0.r_2.b);
            z4.b_2 pathBuilder = new z4.b_2(9);
            pathBuilder.u(14.4F, 6.0F);
            pathBuilder.s(14.0F, 4.0F);
            pathBuilder.q(5.0F);
            pathBuilder.z(17.0F);
            pathBuilder.r(2.0F);
            pathBuilder.z(-7.0F);
            pathBuilder.r(5.6F);
            pathBuilder.t(0.4F, 2.0F);
            pathBuilder.r(7.0F);
            pathBuilder.y(6.0F);
            pathBuilder.a();
            I0.d_2.a(imageVector, (ArrayList) pathBuilder.w, solidBrush);
            imageVectorCached = imageVector.b();
            Y4_2.a = imageVectorCached;
        }
        y0.m_2 companion = y0.m_2.b;
        y0.p_2 iconModifier = androidx.compose.foundation.layout.d_2.g(companion, 18);
        b1_2.b(imageVectorCached, null, iconModifier, 0L, composer, 432, 8);
        // The gap between the 18-unit icon and the label is a fixed 6, not taken from theme
        // spacing.
        y0.p_2 modifierWidth = androidx.compose.foundation.layout.d_2.i(companion, 6);
        androidx.compose.foundation.layout.a_2.b(modifierWidth, composer);
        m0.r_2 composerImpl2 = (m0.r_2) composer;
        p1_2 typographyLocal = l3_2.a;
        Z0.C_2 textStyle = ((k3_2) composerImpl2.m(typographyLocal)).m;
        e1.n_2 weight = e1.n_2.z;
        j3_2.b("Reportar problema", null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196614, 0, 65502);
        return x5.n_2.a;
    }
}
