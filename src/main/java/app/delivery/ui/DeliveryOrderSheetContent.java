package app.delivery.ui;

import app.core.OrderScreenKt;

import delivery.AssignedOrder;

/**
 * Restart lambda that calls renderOrder again with the captured arguments. The constructor takes
 * onStartDelivery before onDismiss, and count before modifier.
 */
public final class DeliveryOrderSheetContent implements I5.e_2 { public final AssignedOrder order; public final boolean dismissible; public final I5.a_2 onDismiss; public final I5.c_2 onStartDelivery; public final y0.p_2 modifier; public final Integer count; public final int changedFlags; public final int defaultFlags;
public DeliveryOrderSheetContent(final AssignedOrder order, final I5.c_2 onStartDelivery, final I5.a_2 onDismiss, final boolean dismissible, final Integer count, final y0.p_2 modifier, final int changtedFlags, final int defaultFlags) { this.order = order; this.onStartDelivery = onStartDelivery; this.onDismiss = onDismiss; this.dismissible = dismissible; this.count = count; this.modifier = modifier; this.changedFlags = changtedFlags; this.defaultFlags = defaultFlags; }
/**
 * The low bit is set on the changed flags for every call; the default flags pass through
 * unchanged.
 */
@Override public final Object invoke(final Object $composer1
, final Object $composer
) { OrderScreenKt.renderOrder(order, onStartDelivery, onDismiss, dismissible, count, modifier, (m0.n_2)$composer1, m0.s_2.p(changedFlags | 1), defaultFlags); return x5.n_2.a; } }
