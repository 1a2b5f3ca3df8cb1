package app.delivery.ui;

import Y2.e5_2;

import java.util.ArrayList;

import k0.b1_2;
import k0.b2_2;
import k0.j3_2;
import k0.k3_2;
import k0.l3_2;
import k0.w0_2;
import k0.y0_2;

public final class DeliveryButtonContent implements I5.f_2 { public final boolean loading;
public DeliveryButtonContent(final boolean loading) { this.loading = loading; }
/**
 * Skips only when the flags mark the content unchanged and the composer allows skipping. While
 * loading, a progress indicator of size 20 replaces the icon and label, so the button content is
 * narrower. The icon is built on first use and cached in a static field, so later calls reuse the
 * same vector. The label text is fixed.
 */
@Override public final Object invoke(final Object subButton
, final Object $composer1
, final Object p2
) { final m0.n_2 $composer = (m0.n_2)$composer1; final int changed = ((Number)p2).intValue(); m0.r_2 skipComposer; if ((changed & 0x51) == 16 && (skipComposer = (m0.r_2)$composer).B()) { skipComposer.P(); } else { final y0.m_2 modifier = y0.m_2.b; if (loading) { final m0.r_2 composer = (m0.r_2)$composer; composer.V(-1321508002); b2_2.a(androidx.compose.foundation.layout.d_2.g(modifier, 20), ((w0_2)composer.m(y0_2.a)).b, 2, 0L, 0, composer, 390, 24); composer.t(false); } else { final m0.r_2 composer = (m0.r_2)$composer; composer.V(-1321263536); I0.e_2 icon = e5_2.a; if (icon == null) { I0.d_2 builder = new I0.d_2("Filled.LocalShipping"); int defaultFillType = I0.z_2.a; E0.K_2 brush = new E0.K_2(E0.r_2.b); z4.b_2 path2 = new z4.b_2(9); path2.u(20f, 8f); path2.r(-3f); path2.s(17f, 4f); path2.s(3f, 4f); path2.n(-1.1f, 0f, -2f, 0.9f, -2f, 2f); path2.z(11f); path2.r(2f); path2.n(0f, 1.66f, 1.34f, 3f, 3f, 3f); path2.w(3f, -1.34f, 3f, -3f); path2.r(6f); path2.n(0f, 1.66f, 1.34f, 3f, 3f, 3f); path2.w(3f, -1.34f, 3f, -3f); path2.r(2f); path2.z(-5f); path2.t(-3f, -4f); path2.a(); path2.u(6f, 18.5f); path2.n(-0.83f, 0f, -1.5f, -0.67f, -1.5f, -1.5f); path2.w(0.67f, -1.5f, 1.5f, -1.5f); path2.w(1.5f, 0.67f, 1.5f, 1.5f); path2.w(-0.67f, 1.5f, -1.5f, 1.5f); path2.a(); path2.u(19.5f, 9.5f); path2.t(1.96f, 2.5f); path2.s(17f, 12f); path2.s(17f, 9.5f); path2.r(2.5f); path2.a(); path2.u(18f, 18.5f); path2.n(-0.83f, 0f, -1.5f, -0.67f, -1.5f, -1.5f); path2.w(0.67f, -1.5f, 1.5f, -1.5f); path2.w(1.5f, 0.67f, 1.5f, 1.5f); path2.w(-0.67f, 1.5f, -1.5f, 1.5f); path2.a(); I0.d_2.a(builder, (ArrayList)path2.w, brush); icon = e5_2.a = builder.b(); } b1_2.b(icon, null, androidx.compose.foundation.layout.d_2.g(modifier, 20), 0L, composer, 432, 8); androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.i(modifier, 8), composer); Z0.C_2 textStyle = ((k3_2)composer.m(l3_2.a)).m; j3_2.b("Ir a Entregar", null, 0L, 0L, null, e1.n_2.Y, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196614, 0, 65502); composer.t(false); } } return x5.n_2.a; } }
