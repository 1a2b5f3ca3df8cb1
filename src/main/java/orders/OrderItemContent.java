/*
 * Renders the card as a Compose Surface whose content is a DeliveryTimeRow lambda with the ETA, a
 * formatted distance label and the click callback. The method follows the Compose restart-group
 * protocol: it opens a group, draws, and on closing registers OrderItemCard. Recomposition then
 * calls the card again with the same arguments.
 */
package orders;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.compose.Mangled;
import app.delivery.ui.DeliveryTimeRow;
import app.delivery.ui.OrderItemCard;
import app.ui.theme.ThemeSpacing;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The card over the map that brings back a previewed order: its ETA and distance, and a button.
 */
public final class OrderItemContent {
    private OrderItemContent() {
    }

    /** distance is in meters. Bit 8 of defaults leaves out the modifier. */
    public static void render(int etaMinutes, int distance, Function0 onClick, Modifier modifier, Composer composer,
            int changed, int defaults) {
        // A null onClick throws NullPointerException before anything is composed.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-1911106014);
        Modifier cardModifier = (defaults & 8) != 0 ? Modifier.Companion : modifier;
        // Below 1000 the label is whole metres, so 850 gives "850 m". From 1000 up it is
        // kilometres with one decimal, so 1500 gives "1.5 km". Locale.ROOT keeps the dot as the
        // decimal separator.
        String label = distance >= 1000 ? String.format(Locale.ROOT, "%.1f km", distance / 1000f) : distance + " m";
        Mangled.call(SurfaceKt.class, "Surface-T9BRK9s", cardModifier,
                MaterialTheme.INSTANCE.getShapes(restartComposer, 0).getLarge(), 0L, 0L, 0f, 6f, null,
                ComposableLambdaKt.composableLambda(restartComposer, -604170853, true,
                        new DeliveryTimeRow(ThemeSpacing.current(restartComposer), etaMinutes, label, onClick)), restartComposer, 0, 92);
        // endRestartGroup returns null when the group needs no restart, and then nothing is
        // registered.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            // The caller's modifier and defaults are passed rather than cardModifier, so the next
            // run resolves the default again.
            scopeUpdate.updateScope(new OrderItemCard(etaMinutes, distance, onClick, modifier, changed, defaults));
        }
    }
}
