package app.delivery.ui;

import app.core.OrderScreenKt;

public final class FloatValueContent implements I5.e_2 { public final float size; public final int changedFlags;
/**
 * The flags come first and the size second, the reverse of the field order.
 */
public FloatValueContent(final int i, final float size) { this.size = size; this.changedFlags = i; }
@Override public final Object invoke(final Object $composer1
, final Object $composer
) { OrderScreenKt.drawRatingStars(size, (m0.n_2)$composer1, m0.s_2.p(changedFlags | 1)); return x5.n_2.a; } }
