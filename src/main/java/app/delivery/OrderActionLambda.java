package app.delivery;

import V5.S_2;

import app.delivery2.DeliveryActiveServiceUiState;

import app.core.OrderScreenKt;

/**
 * Kind 0 takes (orderId, reason, detail) and launches SubmitReportJob. Any other kind takes
 * (productId, variantId, selectedValue) and records the choice in uiState.selectedOptions.
 */
public final class OrderActionLambda implements I5.f_2 {
    public final int kind;
    public final DeliveryViewModel viewModel;

    public OrderActionLambda(DeliveryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        x5.n_2 unit = x5.n_2.a;
        int kind = this.kind;
        DeliveryViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    String orderId = (String) o;
                    String reason = (String) o1;
                    String detail = (String) o2;
                    u2.i_2.t(viewModel, "$viewModel");
                    u2.i_2.t(orderId, "orderId");
                    u2.i_2.t(reason, "reason");
                    u2.i_2.t(detail, "detail");
                    OrderScreenKt.startCoroutine(S3.b_2.t(viewModel), null, 0, new SubmitReportJob(viewModel, orderId, reason, detail, null), 3);
                    return unit;
                }
            default:
                {
                    String productId = (String) o;
                    // variantId is unboxed here, so a null second argument throws
                    // NullPointerException.
                    int variantId = (Integer) o1;
                    String selectedValue = (String) o2;
                    u2.i_2.t(viewModel, "$viewModel");
                    u2.i_2.t(productId, "productId");
                    u2.i_2.t(selectedValue, "selectedValue");
                    // For example, productId "p42" with variantId 3 gives the key "p42_3".
                    String optionId = productId + "_" + variantId;
                    S_2 stateFlow;
                    Object previous;
                    DeliveryActiveServiceUiState uiState;
                    // Retry until the state is swapped atomically
                    do {
                        // When i(...) returns false, the loop reads the current value again and
                        // rebuilds the copy from it. The new selectedOptions is therefore based on
                        // the value that is actually swapped.
                        stateFlow = viewModel.uiState;
                        Object value;
                        previous = value = stateFlow.getValue();
                        uiState = (DeliveryActiveServiceUiState) value;
                    } while (!stateFlow.i(previous,
                            DeliveryActiveServiceUiState.copy(uiState, null, null, null, false, null, null, null, false, null, false, false, null,
                            false, null, false, null, null, y5.x_2.p(uiState.selectedOptions, new x5.f_2(optionId, selectedValue)), 131071)));
                    return unit;
                }
        }
    }
}
