package app.delivery;

import app.delivery2.ActiveOrder;
import app.delivery2.DeliveryActiveServiceUiState;

import app.core.OrderScreenKt;

public final class ReasonSubmitLambda implements I5.e_2 {
    public final DeliveryViewModel viewModel;

    public ReasonSubmitLambda(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String reason = (String) o;
        String detail = (String) o1;
        DeliveryViewModel viewModel = this.viewModel;
        u2.i_2.t(viewModel, "$viewModel");
        u2.i_2.t(reason, "reason");
        u2.i_2.t(detail, "detail");
        // The order id is read from the current uiState at call time, not when this lambda was
        // built. With no active order or a null orderId, nothing is launched and no error is
        // raised.
        ActiveOrder activeOrder = ((DeliveryActiveServiceUiState) viewModel.uiState.getValue()).activeOrder;
        if (activeOrder != null) {
            String orderId = activeOrder.orderId;
            if (orderId != null) {
                OrderScreenKt.startCoroutine(S3.b_2.t(viewModel), null, 0, new ReportFailedOrderJob(viewModel, orderId, reason, detail, null), 3);
            }
        }
        return x5.n_2.a;
    }
}
