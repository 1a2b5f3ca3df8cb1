package app.core;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Subclasses build the launch Intent, may give an immediate result, and decode the returned Intent
 * using resultCode.
 */
public abstract class IntentContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract ActivityResultContract.SynchronousResult createSynchronousResult(Context context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);
}
