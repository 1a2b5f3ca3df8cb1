/*
 * Holds the arguments of one confirm-dialog call so it can be run again. Each invoke passes the
 * stored callbacks, title, message and default bits to ConfirmDialogKt.showConfirmDialog with the
 * composer it receives. Its second argument is ignored, and the stored changed flags go out with
 * bit 0 set through updateChangedFlags.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.ConfirmDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2
 { public final Function2 onConfirm; public final Function0 onDismiss; public final String title; public final String message; public final int changedFlags; public final int defaultFlags;
public ConfirmDialogContent(final Function2 onConfirm, final Function0 onDismiss, final String title, final String message, final int changedFlags, final int defaultFlags) { this.onConfirm = onConfirm; this.onDismiss = onDismiss; this.title = title; this.message = message; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }
@Override public final Object invoke(final Object composer
, final Object changed
) { ConfirmDialogKt.showConfirmDialog(onConfirm, onDismiss, title, message, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1 | changedFlags), defaultFlags); return Unit.INSTANCE; } }
