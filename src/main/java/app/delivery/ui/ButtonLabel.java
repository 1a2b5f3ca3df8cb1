package app.delivery.ui;

import k0.b2_2;
import k0.j3_2;
import k0.k3_2;
import k0.l3_2;

public final class ButtonLabel implements I5.f_2 {

    public final boolean showProgress;
    public final String text;

    public ButtonLabel(String text, boolean showProgress) {
        this.showProgress = showProgress;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Y.a0_2 buttonScope = (Y.a0_2) p1;
        m0.n_2 composer = (m0.n_2) p2;
        int changed = ((Number) p3).intValue();
        u2.i_2.t(buttonScope, "$this$Button");
        // When the bits under mask 81 equal 16 (for example changed = 16 or 48) and B() is true,
        // only P() runs.
        if ((changed & 81) == 16 && ((m0.r_2) composer).B()) {
            ((m0.r_2) composer).P();
        } else if (showProgress) {
            m0.r_2 composerImpl = (m0.r_2) composer;
            composerImpl.V(1035149468);
            b2_2.a(androidx.compose.foundation.layout.d_2.g(y0.m_2.b, 20), E0.r_2.c, 2, 0L, 0, composerImpl, 438, 24);
            composerImpl.t(false);
        } else {
            m0.r_2 composerImpl2 = (m0.r_2) composer;
            composerImpl2.V(1035347744);
            j3_2.b(text, null, 0L, 0L, null, e1.n_2.Y, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((k3_2) composerImpl2.m(l3_2.a)).m, composerImpl2, 196608, 0, 65502);
            composerImpl2.t(false);
        }
        return x5.n_2.a;
    }
}
