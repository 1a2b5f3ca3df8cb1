/*
 * Built once at class load with a fixed key; RejectButtonContent.INSTANCE supplies what the button
 * draws.
 */
package app.delivery.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

/**
 * The reject button's content, one instance shared by every order card.
 */
public final class RejectButtonHolder {
    public static final Function3 rejectButton = ComposableLambdaKt.composableLambdaInstance(-1226105315, false,
            RejectButtonContent.INSTANCE);
}
