package app.delivery.ui;

import k0.j3_2;
import k0.k3_2;
import k0.l3_2;

import m0.p1_2;

public final class LabelButtonContent implements I5.f_2 { public final String label;
public LabelButtonContent(final String label) { this.label = label; }
/**
 * Skips only when the flags mark the content unchanged and the composer allows skipping. The label
 * is captured, so a new label needs a new instance.
 */
@Override public final Object invoke(final Object subButton
, final Object $composer1
, final Object p2
) { final m0.n_2 $composer2 = (m0.n_2)$composer1; final int value = ((Number)p2).intValue(); m0.r_2 skipComposer; if ((value & 0x51) == 16 && (skipComposer = (m0.r_2)$composer2).B()) { skipComposer.P(); } else { p1_2 localTypography = l3_2.a; Z0.C_2 textStyle = ((k3_2)((m0.r_2)$composer2).m(localTypography)).m; e1.n_2 fontWeight = e1.n_2.Y; j3_2.b(label, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, 196608, 0, 65502); } return x5.n_2.a; } }
