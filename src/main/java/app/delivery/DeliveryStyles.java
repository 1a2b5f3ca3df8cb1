/*
 * Holds a single composable lambda for the permission button, built once in the static initializer
 * and wrapping PermissionButtonContent.INSTANCE.
 */
package app.delivery;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public abstract class DeliveryStyles {
    public static final Function3 permissionButtonContent;

    static {
        permissionButtonContent = ComposableLambdaKt.composableLambdaInstance(1253889065, false, PermissionButtonContent.INSTANCE);
    }
}
