package app.delivery;

import k0.B_2;

public final class PlaceholderLambda implements I5.e_2 {
    public final boolean hidden;

    public PlaceholderLambda(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m0.n_2 composer = (m0.n_2) o;
        m0.r_2 composerImpl;
        // 0xb keeps bits 0, 1 and 3, and the test holds only when bit 1 is set and bits 0 and 3
        // are clear. For example, 6 & 0xb = 2, so it passes. When hidden, nothing is drawn.
        if ((((Number) o1).intValue() & 0xb) == 2 && (composerImpl = (m0.r_2) composer).B()) {
            composerImpl.P();
        } else if (!hidden) {
            B_2.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608, 31);
        }
        return x5.n_2.a;
    }
}
