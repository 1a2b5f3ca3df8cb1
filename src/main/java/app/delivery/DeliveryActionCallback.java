/*
 * Runs one of the driver's no-argument actions against a DeliveryViewModel, chosen by the index
 * given at construction. Indexes 0 and 1 both clear the route preview. Indexes 2 and 3 launch
 * ArriveAtOrderJob or ConfirmDeliveryJob in the view model scope for the active order. Index 4
 * puts a remembered preview order back as the selection, and any other index does nothing. Every
 * branch returns Unit.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.core.OrderScreenKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.delivery2.ActiveOrder;
import app.delivery2.DeliveryActiveServiceUiState;

/**
 * Acciones del driver sin argumentos, elegidas por {@code index}.
 */
public final class DeliveryActionCallback implements Function0 {

    public final DeliveryViewModel viewModel;

    public DeliveryActionCallback(DeliveryViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    /**
     * Fixed per instance, so one callback object always runs the same branch.
     */
    public final int index;

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.clearRoutePreview();
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.clearRoutePreview();
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                ActiveOrder activeOrder = viewModel.uiState.getValue().activeOrder;
                // With no active order, or one whose orderId is null, nothing is launched and the
                // call just returns Unit.
                String orderId = activeOrder != null ? activeOrder.orderId : null;
                if (orderId != null) {
                    // The job receives the order id read here, so a later change of active order
                    // does not redirect it.
                    OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new ArriveAtOrderJob(viewModel, orderId, null), 3);
                }
                return unit;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                ActiveOrder activeOrder = viewModel.uiState.getValue().activeOrder;
                String orderId = activeOrder != null ? activeOrder.orderId : null;
                if (orderId != null) {
                    OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new ConfirmDeliveryJob(viewModel, orderId, null), 3);
                }
                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                MutableStateFlow uiState = viewModel.uiState;
                // Restaura la selección del pedido cuya vista previa se descartó.
                String previewOrderId = ((DeliveryActiveServiceUiState) uiState.getValue()).previewOrderId;
                // When no preview order was remembered, the state is left unchanged.
                if (previewOrderId != null) {
                    Object value;
                    do {
                        value = uiState.getValue();
                    } while (!uiState.compareAndSet(value,
                            DeliveryActiveServiceUiState.copy((DeliveryActiveServiceUiState) value, null, null, null, false, null,
                                    previewOrderId, null, false, null, false, false, null,
                                    false, null, false, null, null, null, 262047)));
                }
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                return unit;
            }
        }
    }
}
