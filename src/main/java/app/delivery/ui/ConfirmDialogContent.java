package app.delivery.ui;

import app.core.ConfirmDialogKt;

/**
 * Restart lambda that calls showConfirmDialog again with the captured callbacks, title and
 * message.
 */
public final class ConfirmDialogContent implements I5.e_2
 { public final I5.e_2 onConfirm; public final I5.a_2 onDismiss; public final String title; public final String message; public final int changedFlags; public final int defaultFlags;
public ConfirmDialogContent(final I5.e_2 onConfirm, final I5.a_2 onDismiss, final String title, final String message, final int changedFlags, final int defaultFlags) { this.onConfirm = onConfirm; this.onDismiss = onDismiss; this.title = title; this.message = message; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }
/**
 * The low bit is set on the changed flags; the default flags pass through unchanged.
 */
@Override public final Object invoke(final Object $composer1
, final Object $composer
) { ConfirmDialogKt.showConfirmDialog(onConfirm, onDismiss, title, message, (m0.n_2)$composer1, m0.s_2.p(1 | changedFlags), defaultFlags); return x5.n_2.a; } }
