package app.update.ui;

import app.core.DriverToggleControl;

import kotlin.Function;
import kotlin.Unit;

import delivery.DriverStatus;
import delivery.RouteState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import geo.GeoLocation;

import app.delivery.ui.MapScreen;

import app.update.data.UpdateInfo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

/**
 * Defers one of three composables until composition. count picks which: 0 UpdateScreenRoute, 1
 * DriverMapScreen, anything else DriverToggle.
 */
public final class InstallScreenContentWrapper implements Function2 {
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
    public InstallScreenContentWrapper(GeoLocation geoLocation, RouteState routeState, boolean flag, Modifier modifier, int changeFlags, int stateBitMask) {
        count = 1;
        callback = geoLocation;
        second = routeState;
        this.flag = flag;
        extra = modifier;
        this.changeFlags = changeFlags;
        this.stateBitMask = stateBitMask;
    }

    /**
     * The casts in invoke depend on count. With 0 they need UpdateInfo, Function0 and
     * UpdateViewModel; with other values, DriverStatus, Function1 and Modifier. A mismatch
     * throws ClassCastException.
     */
    public InstallScreenContentWrapper(Object callback, boolean flag, Function second, Object extra, int changeFlags, int stateBitMask, int count) {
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
        Unit unit = Unit.INSTANCE;
        switch (count) {
            case 0: {
                UpdateInfo info = (UpdateInfo) callback;
                Function0 onPostpone = (Function0) second;
                UpdateViewModel viewModel = (UpdateViewModel) extra;
                Composer current = (Composer) composer;
                ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(info, "$info");
                Intrinsics.checkNotNullParameter(onPostpone, "$onPostpone");
                // Bit 0 is set on the flags before they are passed on, the same in every branch.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
                UpdateScreens.UpdateScreenRoute(info, flag, onPostpone, viewModel, current, updatedFlags, stateBitMask);
                return unit;
            }

            case 1: {
                // This branch does no null checks, unlike the other two.
                GeoLocation geoLocation = (GeoLocation) callback;
                RouteState routeState = (RouteState) second;
                Modifier modifier = (Modifier) extra;
                Composer composer5 = (Composer) composer;
                ((Integer) value).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
                MapScreen.DriverMapScreen(geoLocation, routeState, flag, modifier, composer5, updatedFlags, stateBitMask);
                return unit;
            }

            default: {
                DriverStatus driverStatus = (DriverStatus) callback;
                Function1 onToggle = (Function1) second;
                Modifier modifier = (Modifier) extra;
                Composer composer4 = (Composer) composer;
                ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(driverStatus, "$driverStatus");
                Intrinsics.checkNotNullParameter(onToggle, "$onToggle");
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
                DriverToggleControl.DriverToggle(driverStatus, flag, onToggle, modifier, composer4, updatedFlags, stateBitMask);
                return unit;
            }
        }
    }
}
