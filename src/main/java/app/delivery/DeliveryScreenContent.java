package app.delivery;

import app.screens.DeliveryScreenKt;

public final class DeliveryScreenContent implements I5.e_2 {

    public final DeliveryViewModel viewModel;
    public final boolean enabled;
    public final y0.p_2 modifier;
    public final int changed;
    public final int defaultFlags;

    public DeliveryScreenContent(DeliveryViewModel viewModel, boolean enabled, y0.p_2 modifier, int changed, int defaultFlags) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((m0.n_2) obj, ((Integer) obj2).intValue());
        return x5.n_2.a;
    }

    public final void invoke(m0.n_2 composer, int n) {
        // The low bit is forced on before conversion, so changed 6 becomes 7. defaultFlags is
        // passed through unchanged.
        int changedFlags = m0.s_2.p(changed | 1);
        DeliveryScreenKt.DeliveryScreen(viewModel, enabled, modifier, composer, changedFlags, defaultFlags);
    }
}
