/*
 * Replays a drawRatingStars call with the stored size and the stored changed flags, with bit 0 set
 * through updateChangedFlags; the constructor takes the flags before the size.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.OrderScreenKt;

public final class FloatValueContent implements Function2 { public final float size; public final int changedFlags;
public FloatValueContent(final int changedFlags, final float size) { this.size = size; this.changedFlags = changedFlags; }
@Override public final Object invoke(final Object composer
, final Object changed
) { OrderScreenKt.drawRatingStars(size, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)); return Unit.INSTANCE; } }
