/*
 * When invoked, starts an Android system settings screen for the running app, targeting it by the
 * context's package name. kind chooses which screen.
 */
package app.update.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 opens the unknown-sources settings for this app. Any other kind opens its app details
 * settings.
 */
public final class InstallSettingsIntentAction implements Function0 {
    public final int kind;

    /**
     * Used both for the package name and to start the activity.
     */
    public final Context context;

    public InstallSettingsIntentAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                // The URI is "package:" plus this app's package name, which the settings action
                // uses to pick the app.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // fromParts yields the same "package:" form as the other branch, with no fragment.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return unit;
            }
        }
    }
}
