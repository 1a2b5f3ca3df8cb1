package app.delivery.ui;

import k0.j3_2;
import k0.k3_2;
import k0.l3_2;

import m0.p1_2;

/**
 * Label-only content for the reject button. It keeps no state, so the single INSTANCE is shared.
 */
public final class RejectButtonContent implements I5.f_2 {
    public static final RejectButtonContent INSTANCE = new RejectButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Y.a0_2 outlinedButtonScope = (Y.a0_2) obj;
        m0.n_2 composer = (m0.n_2) obj2;
        int intValue = ((Number) obj3).intValue();
        u2.i_2.t(outlinedButtonScope, "$this$OutlinedButton");
        // When the masked bits equal 16 and B() is true, P() is called and the label is not
        // emitted.
        if ((intValue & 81) == 16) {
            m0.r_2 composerImpl = (m0.r_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
                return x5.n_2.a;
            }
        }
        p1_2 compositionLocal = l3_2.a;
        // The style comes from typography slot n. No weight or color is set, so both follow that
        // style.
        j3_2.b("Rechazar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((k3_2) ((m0.r_2) composer).m(compositionLocal)).n, composer, 6, 0, 65534);
        return x5.n_2.a;
    }
}
