package app.update.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import screens.ActiveServiceScreen;

import app.delivery2.DeliveryActiveServiceUiState;

import app.delivery.DeliveryViewModel;

/**
 * Defers UpdateScreen (count 0) or ActiveServiceContent (count 1). Each constructor fixes count,
 * so the casts in invoke match.
 */
public final class ToggleWrapper implements Function2 {
    public final int count;

    public final Object callback;

    public final boolean flag;

    public final Object second;

    public final int changeFlags;

    /**
     * With count 1, callback holds the UI state and second holds the view model.
     */
    public ToggleWrapper(DeliveryActiveServiceUiState uiState, boolean flag, DeliveryViewModel viewModel, int changeFlags) {
        count = 1;

        this.callback = uiState;
        this.flag = flag;
        this.second = viewModel;
        this.changeFlags = changeFlags;
    }

    /**
     * With count 0, callback holds onUpdateClick and second holds onPostponeClick. flag comes
     * first in this form.
     */
    public ToggleWrapper(boolean flag, Function0 onUpdateClick, Function0 onPostponeClick, int changeFlags) {
        count = 0;

        this.flag = flag;
        this.callback = onUpdateClick;
        this.second = onPostponeClick;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        switch (count) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                Function0 onUpdateClick = (Function0) callback;
                Function0 onPostponeClick = (Function0) second;
                Composer composer2 = (Composer) composer;
                ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(onUpdateClick, "$onUpdateClick");
                Intrinsics.checkNotNullParameter(onPostponeClick, "$onPostponeClick");
                UpdateScreens.UpdateScreen(
                        flag,
                        onUpdateClick,
                        onPostponeClick,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1)
                );
                return unit;
            }

            // Any count other than 0 lands here, though the constructors only ever set 0 or 1.
            default: {
                Unit unit2 = Unit.INSTANCE;
                DeliveryActiveServiceUiState uiState = (DeliveryActiveServiceUiState) callback;
                DeliveryViewModel viewModel = (DeliveryViewModel) second;
                Composer composer5 = (Composer) composer;
                ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Bit 0 is forced on in the flags passed on.
                ActiveServiceScreen.ActiveServiceContent(uiState, flag, viewModel, composer5, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
                return unit2;
            }
        }
    }
}
