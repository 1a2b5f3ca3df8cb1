/*
 * Callback contract that reports either a failure Throwable or a success result.
 */
package app.core;

public abstract class TaskListener {
    public abstract void onFailure(Throwable error);

    public abstract void onSuccess(Object result);
}
