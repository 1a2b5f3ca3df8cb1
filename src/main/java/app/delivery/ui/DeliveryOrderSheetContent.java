/*
 * Captures the arguments of one order-sheet call so it can be replayed when its scope restarts.
 * invoke passes the order, the start-delivery callback, the dismiss callback, the dismissible
 * flag, count, modifier and default bits to OrderScreenKt.renderOrder with the given composer, and
 * sets bit 0 of the stored changed flags through updateChangedFlags.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.OrderScreenKt;

import delivery.AssignedOrder;

public final class DeliveryOrderSheetContent implements Function2 { public final AssignedOrder order; public final boolean dismissible; public final Function0 onDismiss; public final Function1 onStartDelivery; public final Modifier modifier; public final Integer count; public final int changedFlags; public final int defaultFlags;
/**
 * The constructor takes its parameters in the order renderOrder receives them, not in field order;
 * count is a boxed Integer and can be null.
 */
public DeliveryOrderSheetContent(final AssignedOrder order, final Function1 onStartDelivery, final Function0 onDismiss, final boolean dismissible, final Integer count, final Modifier modifier, final int changedFlags, final int defaultFlags) { this.order = order; this.onStartDelivery = onStartDelivery; this.onDismiss = onDismiss; this.dismissible = dismissible; this.count = count; this.modifier = modifier; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }
@Override public final Object invoke(final Object composer
, final Object changed
) { OrderScreenKt.renderOrder(order, onStartDelivery, onDismiss, dismissible, count, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags); return Unit.INSTANCE; } }
