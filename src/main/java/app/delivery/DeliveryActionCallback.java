package app.delivery;

import V5.S_2;

import Y2.M5_2;

import app.delivery2.ActiveOrder;
import app.delivery2.DeliveryActiveServiceUiState;

/**
 * Acciones del driver sin argumentos, elegidas por {@code index}.
 */
public final class DeliveryActionCallback implements I5.a_2 {

    public final DeliveryViewModel viewModel;

    public DeliveryActionCallback(DeliveryViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    public final int index;

    @Override
    public final Object invoke() {
        x5.n_2 unit = x5.n_2.a;
        // Indexes 0 and 1 behave the same. Any index outside 0 to 4 only checks viewModel and does
        // nothing else.
        switch (index) {
            case 0: {
                u2.i_2.t(viewModel, "$viewModel");
                viewModel.clearRoutePreview();
                return unit;
            }
            case 1: {
                u2.i_2.t(viewModel, "$viewModel");
                viewModel.clearRoutePreview();
                return unit;
            }
            // With no active order, or a null orderId, no job is launched and the action is
            // ignored. The same holds for index 3.
            case 2: {
                u2.i_2.t(viewModel, "$viewModel");
                ActiveOrder activeOrder = ((DeliveryActiveServiceUiState) viewModel.uiState.getValue()).activeOrder;
                String orderId = activeOrder != null ? activeOrder.orderId : null;
                if (orderId != null) {
                    M5_2.e(S3.b_2.t(viewModel), null, 0, new ArriveAtOrderJob(viewModel, orderId, null), 3);
                }
                return unit;
            }
            case 3: {
                u2.i_2.t(viewModel, "$viewModel");
                ActiveOrder activeOrder = ((DeliveryActiveServiceUiState) viewModel.uiState.getValue()).activeOrder;
                String orderId = activeOrder != null ? activeOrder.orderId : null;
                if (orderId != null) {
                    M5_2.e(S3.b_2.t(viewModel), null, 0, new ConfirmDeliveryJob(viewModel, orderId, null), 3);
                }
                return unit;
            }
            case 4: {
                u2.i_2.t(viewModel, "$viewModel");
                S_2 uiState = viewModel.uiState;
                // Restaura la selección del pedido cuya vista previa se descartó.
                String previewOrderId = ((DeliveryActiveServiceUiState) uiState.getValue()).previewOrderId;
                // With nothing remembered, the state is left untouched.
                if (previewOrderId != null) {
                    Object value;
                    do {
                        value = uiState.getValue();
                    } while (!uiState.i(value,
                            DeliveryActiveServiceUiState.copy$default((DeliveryActiveServiceUiState) value, null, null, null, false, null,
                                    previewOrderId, null, false, null, false, false, null,
                                    false, null, false, null, null, null, 262047)));
                }
                return unit;
            }
            default: {
                u2.i_2.t(viewModel, "$viewModel");
                return unit;
            }
        }
    }
}
