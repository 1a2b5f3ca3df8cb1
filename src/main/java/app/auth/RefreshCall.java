package app.auth;

import suspendstate.SuspendMarkers;

import continuations.ContinuationStep;

import suspension.Resumable;

import results.Outcome;

/**
 * Resume frame for service.refresh. It keeps the last result and the label.
 */
public final class RefreshCall extends ContinuationStep {
    public Object result;
    public int label;
    public final AuthService service;

    public RefreshCall(AuthService service, Resumable c) {
        super(c);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set on every resume. Refresh is then re-entered with a null
        // token and this frame.
        this.label |= -2147483648;
        Object coroutine_suspended = service.refresh((String) null, this);
        // The suspension marker is passed straight up. Any other value is wrapped in an Outcome.
        if (coroutine_suspended == SuspendMarkers.COROUTINE_SUSPENDED)
            return coroutine_suspended;
        return new Outcome(coroutine_suspended);
    }
}
