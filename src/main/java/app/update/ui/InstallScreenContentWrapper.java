/*
 * Stores the inputs of one of three composables in loosely typed fields so the call can be
 * replayed with a new composer. invoke casts first, second and extra by kind, so each
 * constructor's arguments must match the branch. The first constructor fixes the map form; the
 * second takes kind from its caller. Every branch ignores the Integer argument, passes changeFlags
 * | 1 through updateChangedFlags and hands mask on unchanged.
 */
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
 * Defers one of three composables until composition. kind picks which: 0 UpdateScreenRoute, 1
 * DriverMapScreen, anything else DriverToggle.
 */
public final class InstallScreenContentWrapper implements Function2 {
    public final int kind;
    /**
     * Holds update info, a location or a driver status, depending on kind.
     */
    public final Object first;

    /**
     * Holds the postpone callback, the route state or the toggle callback.
     */
    public final Object second;
    public final boolean flag;

    /**
     * Holds the update view model for kind 0, a Modifier otherwise.
     */
    public final Object extra;

    public final int changeFlags;
    /**
     * Passed to the target composable as is, unlike changeFlags.
     */
    public final int mask;

    /**
     * Always sets kind to 1, so this form renders the map screen.
     */
    public InstallScreenContentWrapper(GeoLocation geoLocation, RouteState routeState, boolean flag, Modifier modifier, int changeFlags, int mask) {
        kind = 1;
        first = geoLocation;
        second = routeState;
        this.flag = flag;
        extra = modifier;
        this.changeFlags = changeFlags;
        this.mask = mask;
    }

    /**
     * The casts in invoke depend on kind. With 0 they need UpdateInfo, Function0 and
     * UpdateViewModel; with other values, DriverStatus, Function1 and Modifier. A mismatch
     * throws ClassCastException.
     */
    public InstallScreenContentWrapper(Object first, boolean flag, Function second, Object extra, int changeFlags, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.extra = extra;
        this.changeFlags = changeFlags;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                UpdateInfo info = (UpdateInfo) first;
                Function0 onPostpone = (Function0) second;
                // Only info and onPostpone are null-checked below; viewModel is cast but not
                // checked.
                UpdateViewModel viewModel = (UpdateViewModel) extra;
                Composer current = (Composer) composer;
                ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(info, "$info");
                Intrinsics.checkNotNullParameter(onPostpone, "$onPostpone");
                // For example, changeFlags 48 becomes 49 before updateChangedFlags converts it.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
                UpdateScreens.UpdateScreenRoute(info, flag, onPostpone, viewModel, current, updatedFlags, mask);
                return unit;
            }

            case 1: {
                // This branch checks none of its values, so nulls reach DriverMapScreen unchanged.
                GeoLocation geoLocation = (GeoLocation) first;
                RouteState routeState = (RouteState) second;
                Modifier modifier = (Modifier) extra;
                Composer current = (Composer) composer;
                ((Integer) value).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
                MapScreen.DriverMapScreen(geoLocation, routeState, flag, modifier, current, updatedFlags, mask);
                return unit;
            }

            default: {
                // Any kind except 0 and 1 lands here. Arguments built for the update screen but
                // given such a kind fail at these casts with ClassCastException.
                DriverStatus driverStatus = (DriverStatus) first;
                Function1 onToggle = (Function1) second;
                Modifier modifier = (Modifier) extra;
                Composer current = (Composer) composer;
                ((Integer) value).intValue();
                // A null status or toggle callback throws here, before DriverToggle runs.
                Intrinsics.checkNotNullParameter(driverStatus, "$driverStatus");
                Intrinsics.checkNotNullParameter(onToggle, "$onToggle");
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
                DriverToggleControl.DriverToggle(driverStatus, flag, onToggle, modifier, current, updatedFlags, mask);
                return unit;
            }
        }
    }
}
