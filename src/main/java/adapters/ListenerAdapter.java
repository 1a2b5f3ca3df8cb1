/*
 * Adapts a Kotlin Function1 to a Task OnSuccessListener, passing a successful task's result to it.
 */
package adapters;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Task success listener around a function: kind 7 hands the task's result to the function (the
 * scanner's codes to SwitchLambda).
 */
public final class ListenerAdapter implements OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public ListenerAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        // Every kind takes this path: kind is never read here, and the function's return value is
        // dropped.
        this.function.invoke(result);
    }
}
