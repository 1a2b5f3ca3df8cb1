package app.compose.ui;

import com.tortania.tracking.app.ComposeActivity;

import core.UnitValue;

import extensions.ComposeExtensions;

import functions.StringCallback;
import functions.UnitCallback;

import navigation.NavigationController;

import orders.Order;
import orders.Reason;

import platform.ClipboardAccess;
import platform.PlatformClipboard;

import results.ResultLauncher;

import runtime.StateHolder;

import shared.CoroutineLaunchers;

import support.Checks;

import text.AnnotatedText;

public final class ComposeActionLambda implements UnitCallback {
    public final int variant;
    public final Object target;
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
                NavigationController navController = (NavigationController) argument;
                Checks.checkNotNullParameter(composeActivity, "");
                Checks.checkNotNullParameter(navController, "$navController");
                CoroutineLaunchers.launch(ComposeExtensions.lifecycleScope(composeActivity), null, 0, new NavigationLaunchBlock(composeActivity, navController, null), 3);
                break;
            case 1:
                ResultLauncher permissionLauncher = (ResultLauncher) target;
                String[] permissions = (String[]) argument;
                Checks.checkNotNullParameter(permissionLauncher, "$permissionLauncher");
                Checks.checkNotNullParameter(permissions, "$permissionsToRequest");
                permissionLauncher.launch(permissions);
                break;
            case 2:
                ClipboardAccess clipboard = (ClipboardAccess) target;
                Order copiedOrder = (Order) argument;
                Checks.checkNotNullParameter(clipboard, "$clipboardManager");
                Checks.checkNotNullParameter(copiedOrder, "$order");
                AnnotatedText clipText = new AnnotatedText(copiedOrder.reference, null, 6);
                ((PlatformClipboard) clipboard).setText(clipText);
                break;
            case 3:
                StringCallback stringCallback = (StringCallback) target;
                Order startedOrder = (Order) argument;
                Checks.checkNotNullParameter(stringCallback, "$onStartDelivery");
                Checks.checkNotNullParameter(startedOrder, "$order");
                stringCallback.invoke(startedOrder.id);
                break;
            default:
                Reason reason = (Reason) target;
                StateHolder selectedReason = (StateHolder) argument;
                Checks.checkNotNullParameter(reason, "$reason");
                Checks.checkNotNullParameter(selectedReason, "$selectedReason$delegate");
                selectedReason.setValue(reason);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
