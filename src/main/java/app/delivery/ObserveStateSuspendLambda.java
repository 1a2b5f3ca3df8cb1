package app.delivery;

import m0.h0;

import H4.d_2;

import B5.e_2;

import D5.i_2;

import S5.y_2;

public final class ObserveStateSuspendLambda extends i_2 implements I5.e_2 {
    public final b.m_2 callback;
    public final String[] arguments;
    public final DeliveryViewModel viewModel;
    public final h0 visibleFlow;

    public ObserveStateSuspendLambda(b.m_2 callback, String[] arguments, DeliveryViewModel viewModel, h0 visibleFlow, e_2 completion) {
        super(2, completion);
        this.callback = callback;
        this.arguments = arguments;
        this.viewModel = viewModel;
        this.visibleFlow = visibleFlow;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        DeliveryViewModel viewModel = this.viewModel;
        h0 visibleFlow = this.visibleFlow;
        return new ObserveStateSuspendLambda(callback, arguments, viewModel, visibleFlow, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // create copies the captured fields into a fresh instance for each run, and the value
        // argument is not stored.
        ObserveStateSuspendLambda lambda = (ObserveStateSuspendLambda) create((y_2) value, (e_2) completion);
        x5.n_2 unit = x5.n_2.a;
        // invokeSuspend runs directly here and its result is discarded, so invoke always returns
        // x5.n_2.a.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d_2.j(result);
        // The flow value is unboxed, so a null value throws NullPointerException. false hands
        // arguments to callback.a, and true starts tracking on the view model.
        if (!(Boolean) visibleFlow.getValue()) {
            callback.a(arguments);
        } else {
            viewModel.startTracking();
        }
        return x5.n_2.a;
    }
}
