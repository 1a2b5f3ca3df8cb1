package app.core;

import activity.HostActivity;
import android.content.Intent;
import result.ImmediateResult;

/**
 * Subclasses build the launch Intent, may give an immediate result, and decode the returned Intent
 * using code i.
 */
public abstract class IntentContract {
    public abstract Intent createIntent(HostActivity context, Object input);

    public abstract ImmediateResult createSynchronousResult(HostActivity context, Object input);

    public abstract Object parseResult(Intent intent, int i);
}
