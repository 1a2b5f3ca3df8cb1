/*
 * Callback that takes a reason and a detail and reports the current active order as failed. It
 * reads the order id from the view model's uiState when it is called, not when it is built, and
 * launches ReportFailedOrderJob in the view model scope. If there is no active order or its id is
 * null, nothing is launched.
 */
package app.delivery;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import app.delivery2.ActiveOrder;

import app.core.OrderScreenKt;

public final class ReasonSubmitLambda implements Function2 {
    public final DeliveryViewModel viewModel;

    public ReasonSubmitLambda(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String reason = (String) o;
        String detail = (String) o1;
        DeliveryViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(detail, "detail");
        ActiveOrder activeOrder = viewModel.uiState.getValue().activeOrder;
        if (activeOrder != null) {
            String orderId = activeOrder.orderId;
            if (orderId != null) {
                OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new ReportFailedOrderJob(viewModel, orderId, reason, detail, null), 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
