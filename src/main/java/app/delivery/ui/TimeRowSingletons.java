/*
 * One static composable lambda, so every composition reuses the same instance. It takes the
 * button's row scope first, as a button's content does, and draws the label through Mangled.call.
 */
package app.delivery.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label of the ETA row's button, which brings the previewed order back.
 */
public final class TimeRowSingletons {
    public static final Function3 BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-727914311, false,
            (Function3) (scope, composer, changed) -> {
                Mangled.call(TextKt.class, "Text--4IGK_g", "Ver pedido", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            });
}
