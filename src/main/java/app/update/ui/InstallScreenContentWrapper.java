package app.update.ui;

import app.core.DriverToggleControl;

import core.FunctionType;
import core.UnitValue;

import delivery.DriverStatus;
import delivery.RouteState;

import functions.BinaryContentCallback;
import functions.StringCallback;
import functions.UnitCallback;

import lang.Checks;

import location.GeoLocation;

import app.delivery.ui.MapScreen;

import release.UpdateInfo;

import runtime.ChangedFlags;
import runtime.UiComposer;

import ui.UiModifier;

/**
 * Defers one of three composables until composition. count picks which: 0 UpdateScreenRoute, 1
 * DriverMapScreen, anything else DriverToggle.
 */
public final class InstallScreenContentWrapper implements BinaryContentCallback {
    public final int count;
    public final Object callback;

    public final Object second;
    public final boolean flag;

    public final Object extra;

    public final int changeFlags;
    public final int stateBitMask;

    /**
     * Always sets count to 1, so this form renders the map screen.
     */
    public InstallScreenContentWrapper(GeoLocation geoLocation, RouteState routeState, boolean flag, UiModifier modifier, int changeFlags, int stateBitMask) {
        count = 1;
        callback = geoLocation;
        second = routeState;
        this.flag = flag;
        extra = modifier;
        this.changeFlags = changeFlags;
        this.stateBitMask = stateBitMask;
    }

    /**
     * The casts in invoke depend on count. With 0 they need UpdateInfo, UnitCallback and
     * UpdateViewModel; with other values, DriverStatus, StringCallback and UiModifier. A mismatch
     * throws ClassCastException.
     */
    public InstallScreenContentWrapper(Object callback, boolean flag, FunctionType second, Object extra, int changeFlags, int stateBitMask, int count) {
        this.count = count;
        this.callback = callback;
        this.flag = flag;
        this.second = second;
        this.extra = extra;
        this.changeFlags = changeFlags;
        this.stateBitMask = stateBitMask;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (count) {
            case 0: {
                UpdateInfo info = (UpdateInfo) callback;
                UnitCallback onPostpone = (UnitCallback) second;
                UpdateViewModel viewModel = (UpdateViewModel) extra;
                UiComposer current = (UiComposer) composer;
                ((Integer) value).intValue();
                Checks.checkNotNullParameter(info, "$info");
                Checks.checkNotNullParameter(onPostpone, "$onPostpone");
                // Bit 0 is set on the flags before they are passed on, the same in every branch.
                int updatedFlags = ChangedFlags.update(changeFlags | 1);
                UpdateScreens.UpdateScreenRoute(info, flag, onPostpone, viewModel, current, updatedFlags, stateBitMask);
                return unit;
            }

            case 1: {
                // This branch does no null checks, unlike the other two.
                GeoLocation geoLocation = (GeoLocation) callback;
                RouteState routeState = (RouteState) second;
                UiModifier modifier = (UiModifier) extra;
                UiComposer composer5 = (UiComposer) composer;
                ((Integer) value).intValue();
                int updatedFlags = ChangedFlags.update(changeFlags | 1);
                MapScreen.DriverMapScreen(geoLocation, routeState, flag, modifier, composer5, updatedFlags, stateBitMask);
                return unit;
            }

            default: {
                DriverStatus driverStatus = (DriverStatus) callback;
                StringCallback onToggle = (StringCallback) second;
                UiModifier modifier = (UiModifier) extra;
                UiComposer composer4 = (UiComposer) composer;
                ((Integer) value).intValue();
                Checks.checkNotNullParameter(driverStatus, "$driverStatus");
                Checks.checkNotNullParameter(onToggle, "$onToggle");
                int updatedFlags = ChangedFlags.update(changeFlags | 1);
                DriverToggleControl.DriverToggle(driverStatus, flag, onToggle, modifier, composer4, updatedFlags, stateBitMask);
                return unit;
            }
        }
    }
}
