package app.delivery.ui;

import app.core.OrderSummaryLayout;

/**
 * Forwards the captured label, color, enabled and onClick to OrderSummaryLayout.OptionButton.
 */
public final class LabeledButton implements I5.e_2 {

    public final boolean enabled;
    public final int flags;
    public final long color;
    public final I5.a_2 onClick;
    public final String label;

    public LabeledButton(String label, long color, boolean enabled, I5.a_2 onClick, int flags) {
        this.label = label;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m0.n_2 composer = (m0.n_2) p1;
        ((Integer) p2).intValue();
        String label = this.label;
        u2.i_2.t(label, "$label");
        I5.a_2 onClick = this.onClick;
        u2.i_2.t(onClick, "$onClick");
        // The low bit is always forced on; flags 6 becomes 7.
        int changedFlags = m0.s_2.p(this.flags | 1);
        OrderSummaryLayout.OptionButton(label, color, enabled, onClick, composer, changedFlags);
        return x5.n_2.a;
    }
}
