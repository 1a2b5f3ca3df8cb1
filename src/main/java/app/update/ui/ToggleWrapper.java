/*
 * Captures the arguments of either the update screen or the active delivery service content in
 * shared Object fields, so one Function2 can call it again with a new composer. Each constructor
 * sets kind together with the values its branch casts. invoke ignores its Integer argument,
 * null-checks both object fields and converts changeFlags | 1 with updateChangedFlags.
 */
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
 * Defers UpdateScreen (kind 0) or ActiveServiceContent (kind 1). Each constructor fixes kind,
 * so the casts in invoke match.
 */
public final class ToggleWrapper implements Function2 {
    public final int kind;

    public final Object first;

    /**
     * Goes first to UpdateScreen but second to ActiveServiceContent.
     */
    public final boolean flag;

    public final Object second;

    /**
     * Change flags of the first call; bit 0 is set before every re-call.
     */
    public final int changeFlags;

    /**
     * With kind 1, first holds the UI state and second holds the view model.
     */
    public ToggleWrapper(DeliveryActiveServiceUiState uiState, boolean flag, DeliveryViewModel viewModel, int changeFlags) {
        kind = 1;

        this.first = uiState;
        this.flag = flag;
        this.second = viewModel;
        this.changeFlags = changeFlags;
    }

    /**
     * With kind 0, first holds onUpdateClick and second holds onPostponeClick. flag comes
     * first in this form.
     */
    public ToggleWrapper(boolean flag, Function0 onUpdateClick, Function0 onPostponeClick, int changeFlags) {
        kind = 0;

        this.flag = flag;
        this.first = onUpdateClick;
        this.second = onPostponeClick;
        this.changeFlags = changeFlags;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        switch (kind) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                Function0 onUpdateClick = (Function0) first;
                Function0 onPostponeClick = (Function0) second;
                // Both arguments are cast. Only the composer is used; the Integer is unboxed and
                // dropped.
                Composer updateComposer = (Composer) composer;
                ((Integer) value).intValue();
                // Null callbacks throw here, before UpdateScreen runs.
                Intrinsics.checkNotNullParameter(onUpdateClick, "$onUpdateClick");
                Intrinsics.checkNotNullParameter(onPostponeClick, "$onPostponeClick");
                // changeFlags | 1 turns 8 into 9, for example, before updateChangedFlags.
                UpdateScreens.UpdateScreen(
                        flag,
                        onUpdateClick,
                        onPostponeClick,
                        updateComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1)
                );
                return unit;
            }

            // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
            default: {
                Unit unit2 = Unit.INSTANCE;
                // These casts hold because only the first constructor stores these types, and it
                // sets kind 1.
                DeliveryActiveServiceUiState uiState = (DeliveryActiveServiceUiState) first;
                DeliveryViewModel viewModel = (DeliveryViewModel) second;
                Composer serviceComposer = (Composer) composer;
                ((Integer) value).intValue();
                // A null uiState or viewModel throws before ActiveServiceContent runs.
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                ActiveServiceScreen.ActiveServiceContent(uiState, flag, viewModel, serviceComposer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
                return unit2;
            }
        }
    }
}
