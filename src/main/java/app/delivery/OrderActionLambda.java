package app.delivery;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.delivery2.DeliveryActiveServiceUiState;

import app.core.OrderScreenKt;

/**
 * Kind 0 takes (orderId, reason, detail) and launches SubmitReportJob. Any other kind takes
 * (productId, optionId, selectedValue) and records the choice in uiState.selectedSalesOptionsValues.
 */
public final class OrderActionLambda implements Function3 {
    public final int kind;
    public final DeliveryViewModel viewModel;

    public OrderActionLambda(DeliveryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        DeliveryViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    String orderId = (String) o;
                    String reason = (String) o1;
                    String detail = (String) o2;
                    Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                    Intrinsics.checkNotNullParameter(orderId, "orderId");
                    Intrinsics.checkNotNullParameter(reason, "reason");
                    Intrinsics.checkNotNullParameter(detail, "detail");
                    OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, 0, new SubmitReportJob(viewModel, orderId, reason, detail, null), 3);
                    return unit;
                }
            default:
                {
                    String productId = (String) o;
                    // optionId is unboxed here, so a null second argument throws
                    // NullPointerException.
                    int optionId = (Integer) o1;
                    String selectedValue = (String) o2;
                    Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                    Intrinsics.checkNotNullParameter(productId, "productId");
                    Intrinsics.checkNotNullParameter(selectedValue, "selectedValue");
                    // For example, productId "p42" with optionId 3 gives the key "p42_3".
                    String key = productId + "_" + optionId;
                    MutableStateFlow stateFlow;
                    Object previous;
                    DeliveryActiveServiceUiState uiState;
                    // Retry until the state is swapped atomically
                    do {
                        // When compareAndSet(...) returns false, the loop reads the current value again and
                        // rebuilds the copy from it. The new selectedSalesOptionsValues is therefore based on
                        // the value that is actually swapped.
                        stateFlow = viewModel.uiState;
                        previous = stateFlow.getValue();
                        uiState = (DeliveryActiveServiceUiState) previous;
                    } while (!stateFlow.compareAndSet(previous,
                            DeliveryActiveServiceUiState.copy(uiState, null, null, null, false, null, null, null, false, null, false, false, null,
                            false, null, false, null, null, MapsKt.plus(uiState.selectedSalesOptionsValues, new Pair(key, selectedValue)), 131071)));
                    return unit;
                }
        }
    }
}
