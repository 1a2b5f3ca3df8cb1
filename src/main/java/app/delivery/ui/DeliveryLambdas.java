/*
 * Two composable lambdas created once as static fields, so every composition reuses the same
 * instance. Each hands Mangled.call a Material class, a function name string and the arguments,
 * with the composer among them. The integer arguments after the composer belong to that function's
 * parameter list and must stay in step with it.
 */
package app.delivery.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Fixed contents of the offer sheet's buttons: the copy icon of the address row and the label of the
 * button that closes the offer.
 */
public final class DeliveryLambdas {
    public static final Function2 iconButtonContent = ComposableLambdaKt.composableLambdaInstance(-1045337012, false,
            (Function2) (composer, changed) -> {
                Mangled.call(IconKt.class, "Icon-ww6aTOc", ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE),
                        "Copiar dirección", null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            });

    /**
     * A Function3 because a button's content takes the row scope as its first argument, before the
     * composer.
     */
    public static final Function3 secondaryButtonContent = ComposableLambdaKt.composableLambdaInstance(1480562870,
            false, (Function3) (scope, composer, changed) -> {
                Mangled.call(TextKt.class, "Text--4IGK_g", "Ahora no", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            });
}
