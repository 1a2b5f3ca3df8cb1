package app.compose.ui;

import com.tortania.tracking.app.ComposeActivity;

import continuations.SuspendContinuation;

import coroutines.ContinuationBase;

public final class ComposeActivityStartContinuation extends ContinuationBase {
    public ComposeActivity savedActivity;
    public Object result;
    public int label;
    public final ComposeActivity activity;

    public ComposeActivityStartContinuation(ComposeActivity composeActivity, SuspendContinuation completion) {
        super(completion);
        this.activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ComposeActivity.resolveStartDestination(this.activity, this);
    }
}
