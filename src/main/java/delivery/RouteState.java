/*
 * Immutable display state of a route: a RoutePhase, lists of preview, traveled and remaining
 * points, and an optional ETA in minutes. A mask-taking constructor fills defaults for selected
 * arguments, and the static copy replaces the point lists while keeping phase, preview and ETA.
 */
package delivery;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Current route display state: the phase, preview points, traveled and remaining
 * points and the ETA in minutes.
 */
public final class RouteState {

    public final RoutePhase phase;

    public final List previewPoints;

    public final List traveledPoints;

    public final List remainingPoints;

    /**
     * The only nullable field. hashCode maps a null ETA to 0, and equals treats two nulls as
     * equal.
     */
    public final Integer etaMinutes;

    public RouteState(
            RoutePhase phase,
            List previewPoints,
            List traveledPoints,
            List remainingPoints,
            Integer etaMinutes
    ) {
        super();
        // Only the phase and the three lists are checked. A null etaMinutes is allowed.
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(previewPoints, "previewPoints");
        Intrinsics.checkNotNullParameter(traveledPoints, "traveledPoints");
        Intrinsics.checkNotNullParameter(remainingPoints, "remainingPoints");
        this.phase = phase;
        this.previewPoints = previewPoints;
        this.traveledPoints = traveledPoints;
        this.remainingPoints = remainingPoints;
        this.etaMinutes = etaMinutes;
    }

    /**
     * Each set bit of {@code defaultsMask} replaces the matching argument with its default
     * (NONE phase, empty lists, no ETA).
     */
    public RouteState(RoutePhase phase, List previewPoints, List traveledPoints, List remainingPoints, Integer etaMinutes, int defaultsMask) {
        // Bits map to arguments: 1 phase, 2 previewPoints, 4 traveledPoints, 8 remainingPoints, 16
        // etaMinutes. Example: mask 6 empties the preview and traveled lists and keeps the other
        // three arguments as passed.
        this((defaultsMask & 1) != 0 ? RoutePhase.NONE : phase, (defaultsMask & 2) != 0 ? CollectionsKt.emptyList() : previewPoints, (defaultsMask & 4) != 0 ? CollectionsKt.emptyList() : traveledPoints, (defaultsMask & 8) != 0 ? CollectionsKt.emptyList() : remainingPoints, (defaultsMask & 16) != 0 ? null : etaMinutes);
    }

    /**
     * Copies the state with new remaining points; bit 4 of {@code defaultsMask} keeps the
     * current traveled points.
     */
    public static RouteState copy(RouteState routeState, List traveledPoints, List remainingPoints, int defaultsMask) {
        // Only bit 4 is honored. copy(s, null, newRemaining, 4) keeps s.traveledPoints.
        // remainingPoints always comes from the argument, and phase, previewPoints and etaMinutes
        // always come from routeState.
        if ((defaultsMask & 4) != 0) {
            traveledPoints = routeState.traveledPoints;
        }
        RoutePhase phase = routeState.phase;
        List previewPoints = routeState.previewPoints;
        // Phase and preview points come from an existing instance and are already non-null. The
        // traveled check catches a null passed with bit 4 clear, and the remaining check catches a
        // null remaining argument.
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(previewPoints, "previewPoints");
        Intrinsics.checkNotNullParameter(traveledPoints, "traveledPoints");
        Intrinsics.checkNotNullParameter(remainingPoints, "remainingPoints");
        return new RouteState(phase, previewPoints, traveledPoints, remainingPoints, routeState.etaMinutes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteState)) return false;
        RouteState that = (RouteState) o;
        if (this.phase != that.phase) return false;
        if (!Intrinsics.areEqual(this.previewPoints, that.previewPoints)) return false;
        if (!Intrinsics.areEqual(this.traveledPoints, that.traveledPoints)) return false;
        if (!Intrinsics.areEqual(this.remainingPoints, that.remainingPoints)) return false;
        return Intrinsics.areEqual(this.etaMinutes, that.etaMinutes);
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them.
        int result = phase.hashCode();
        result = 31 * result + previewPoints.hashCode();
        result = 31 * result + traveledPoints.hashCode();
        result = 31 * result + remainingPoints.hashCode();
        return 31 * result + (etaMinutes == null ? 0 : etaMinutes.hashCode());
    }

    @Override
    public String toString() {
        return "RouteState(phase=" + phase + ", previewPoints=" + previewPoints +
                ", traveledPoints=" + traveledPoints + ", remainingPoints=" + remainingPoints +
                ", etaMinutes=" + etaMinutes + ")";
    }
}
