/*
 * Draws one bold text label as a three-argument composable lambda, skipping only when the flags
 * masked with 0x51 equal 16 and the composer allows skipping.
 */
package app.delivery.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The style is read from LocalTypography through composer.consume, which is the labelLarge that
 * MaterialTheme's typography gives; only the weight is overridden to bold. The first lambda
 * argument is never read.
 */
public final class LabelButtonContent implements Function3 { public final String label;
public LabelButtonContent(final String label) { this.label = label; }
@Override public final Object invoke(final Object p1
, final Object p2
, final Object p3
) { final Composer composer = (Composer)p2; final int changed = ((Number)p3).intValue(); if ((changed & 0x51) == 16 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography(); TextStyle textStyle = ((Typography)composer.consume(localTypography)).getLabelLarge(); FontWeight fontWeight = FontWeight.Companion.getBold(); Mangled.call(TextKt.class, "Text--4IGK_g", label, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65502); } return Unit.INSTANCE; } }
