package app.update.ui;

import core.UnitValue;

import functions.BinaryContentCallback;
import functions.UnitCallback;

import lang.Checks;

import runtime.ChangedFlags;
import runtime.UiComposer;

import screens.ActiveServiceScreen;

import app.delivery2.DeliveryActiveServiceUiState;

import app.delivery.DeliveryViewModel;

/**
 * Defers UpdateScreen (count 0) or ActiveServiceContent (count 1). Each constructor fixes count,
 * so the casts in invoke match.
 */
public final class ToggleWrapper implements BinaryContentCallback {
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
    public ToggleWrapper(boolean flag, UnitCallback onUpdateClick, UnitCallback onPostponeClick, int changeFlags) {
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
                UnitValue unit = UnitValue.INSTANCE;
                UnitCallback onUpdateClick = (UnitCallback) callback;
                UnitCallback onPostponeClick = (UnitCallback) second;
                UiComposer composer2 = (UiComposer) composer;
                ((Integer) value).intValue();
                Checks.checkNotNullParameter(onUpdateClick, "$onUpdateClick");
                Checks.checkNotNullParameter(onPostponeClick, "$onPostponeClick");
                UpdateScreens.UpdateScreen(
                        flag,
                        onUpdateClick,
                        onPostponeClick,
                        composer2,
                        ChangedFlags.update(changeFlags | 1)
                );
                return unit;
            }

            // Any count other than 0 lands here, though the constructors only ever set 0 or 1.
            default: {
                UnitValue unit2 = UnitValue.INSTANCE;
                DeliveryActiveServiceUiState uiState = (DeliveryActiveServiceUiState) callback;
                DeliveryViewModel viewModel = (DeliveryViewModel) second;
                UiComposer composer5 = (UiComposer) composer;
                ((Integer) value).intValue();
                Checks.checkNotNullParameter(uiState, "$uiState");
                Checks.checkNotNullParameter(viewModel, "$viewModel");
                // Bit 0 is forced on in the flags passed on.
                ActiveServiceScreen.ActiveServiceContent(uiState, flag, viewModel, composer5, ChangedFlags.update(changeFlags | 1));
                return unit2;
            }
        }
    }
}
