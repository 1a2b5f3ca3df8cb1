/*
 * Runs one of five small UI actions as a no-argument Kotlin function, chosen by variant, using the
 * two captured values in target and argument. Variant 0 starts a RouteSaver coroutine for the
 * activity and nav controller. Variant 1 requests permissions, and variant 2 copies an order's
 * delivery address to the clipboard. Variant 3 reports an order id to a start-delivery callback,
 * and any other variant stores a reject reason in a state holder.
 */
package app.compose.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavHostController;

import app.core.OrderScreenKt;

import com.tortania.tracking.app.ComposeActivity;

import delivery.AssignedOrder;
import delivery.RejectReason;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeActionLambda implements Function0 {
    /**
     * Values 0 to 3 pick their own branch and every other value falls to the reject-reason branch,
     * so the caller must pair each variant with matching target and argument types or the casts
     * throw ClassCastException.
     */
    public final int variant;
    /**
     * The first captured value: the receiver of the action, such as the activity, launcher,
     * clipboard, callback or reason.
     */
    public final Object target;
    /**
     * The second captured value: what the action works on, such as the nav controller, permission
     * array, order or state holder.
     */
    public final Object argument;

    public ComposeActionLambda(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.variant) {
            case 0:
                ComposeActivity composeActivity = (ComposeActivity) target;
                NavHostController navController = (NavHostController) argument;
                // Null checks run before any side effect, so a missing capture throws before a
                // coroutine is started.
                Intrinsics.checkNotNullParameter(composeActivity, "");
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // The coroutine is bound to the activity's lifecycle scope, so it is cancelled
                // when that lifecycle is destroyed.
                OrderScreenKt.startCoroutine(LifecycleOwnerKt.getLifecycleScope(composeActivity), null, 0, new RouteSaver(composeActivity, navController), 3);
                break;
            case 1:
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) target;
                String[] permissions = (String[]) argument;
                Intrinsics.checkNotNullParameter(permissionLauncher, "$permissionLauncher");
                Intrinsics.checkNotNullParameter(permissions, "$permissionsToRequest");
                // The grant results go to whatever callback the launcher was registered with, not
                // back to this action.
                permissionLauncher.launch(permissions);
                break;
            case 2:
                ClipboardManager clipboard = (ClipboardManager) target;
                AssignedOrder copiedOrder = (AssignedOrder) argument;
                Intrinsics.checkNotNullParameter(clipboard, "$clipboardManager");
                Intrinsics.checkNotNullParameter(copiedOrder, "$order");
                // Empty span and paragraph lists make this plain text holding only the address.
                AnnotatedString clipText = new AnnotatedString(copiedOrder.deliveryAddress, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                clipboard.setText(clipText);
                break;
            case 3:
                Function1 onStartDelivery = (Function1) target;
                AssignedOrder startedOrder = (AssignedOrder) argument;
                Intrinsics.checkNotNullParameter(onStartDelivery, "$onStartDelivery");
                Intrinsics.checkNotNullParameter(startedOrder, "$order");
                // Only the order id is passed, so the callback must look up anything else it
                // needs.
                onStartDelivery.invoke(startedOrder.id);
                break;
            default:
                RejectReason reason = (RejectReason) target;
                MutableState selectedReason = (MutableState) argument;
                Intrinsics.checkNotNullParameter(reason, "$reason");
                Intrinsics.checkNotNullParameter(selectedReason, "$selectedReason$delegate");
                // Writing the state makes composables that read it recompose with the new
                // selection.
                selectedReason.setValue(reason);
                break;
        }
        // Every branch returns Unit, because the function interface has to return an object.
        return Unit.INSTANCE;
    }
}
