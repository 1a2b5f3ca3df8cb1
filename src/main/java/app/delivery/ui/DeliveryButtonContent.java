/*
 * Draws the inside of a delivery button as a three-argument composable lambda: the first argument
 * is never read, the second is the Composer and the third the changed flags. The loading flag set
 * at construction picks one of two replaceable groups, each with its own key. Switching between
 * the spinner and the icon-plus-label layout therefore replaces the whole group rather than
 * updating it in place.
 */
package app.delivery.ui;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocalShippingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Mangled;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;


/**
 * loading is final, so showing the other state needs a new instance. The skip test masks the flags
 * with 0x51 and needs exactly 16: 16 may skip, while 17 (bit 0 set) or 80 (bit 6 set) always
 * redraws. Icon and spinner share size 20, and an 8-wide spacer separates the icon from the bold
 * labelLarge text.
 */
public final class DeliveryButtonContent implements Function3 { public final boolean loading;
public DeliveryButtonContent(final boolean loading) { this.loading = loading; }
/**
 * Skips only when the flags mark the content unchanged and the composer allows skipping. While
 * loading, a progress indicator of size 20 replaces the icon and label, so the button content is
 * narrower. The icon is the shared
 * LocalShipping vector. The label text is fixed.
 */
@Override public final Object invoke(final Object p1
, final Object p2
, final Object p3
) { final Composer composer = (Composer)p2; final int changed = ((Number)p3).intValue(); if ((changed & 0x51) == 16 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { final Modifier.Companion modifier = Modifier.Companion; if (loading) { composer.startReplaceableGroup(-1321508002); Mangled.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", Mangled.call(SizeKt.class, "size-3ABfNKs", modifier, 20), Mangled.on(MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getOnPrimary-0d7_KjU"), 2, 0L, 0, composer, 390, 24); composer.endReplaceableGroup(); } else { composer.startReplaceableGroup(-1321263536); ImageVector icon = LocalShippingKt.getLocalShipping(Icons.Filled.INSTANCE); Mangled.call(IconKt.class, "Icon-ww6aTOc", icon, null, Mangled.call(SizeKt.class, "size-3ABfNKs", modifier, 20), 0L, composer, 432, 8); SpacerKt.Spacer(Mangled.call(SizeKt.class, "width-3ABfNKs", modifier, 8), composer, 0); TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelLarge(); Mangled.call(TextKt.class, "Text--4IGK_g", "Ir a Entregar", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196614, 0, 65502); composer.endReplaceableGroup(); } } return Unit.INSTANCE; } }
