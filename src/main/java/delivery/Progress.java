/*
 * Immutable snapshot returned by RouteTracker.updateProgress: points already traveled, points
 * still ahead, the position snapped onto the route, and whether the driver counts as off route.
 * Equality and hashing cover all four fields.
 */
package delivery;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Represents the progress of a driver along the planned route.
 */
public final class Progress {

    /**
     * On route, RouteTracker ends this list with projectedPoint and starts remainingPoints with
     * the same point. Off route, both lists hold route points only, and they share the point at
     * currentIndex.
     */
    public final List traveledPoints;

    public final List remainingPoints;

    /**
     * This is the nearest point found on the searched segments, or the raw location when the route
     * has no segments.
     */
    public final LatLng projectedPoint;

    /**
     * RouteTracker sets this flag only after offRouteLimit consecutive readings lie farther than
     * its threshold from every searched segment.
     */
    public final boolean isOffRoute;

    public Progress(
            List traveledPoints,
            List remainingPoints,
            LatLng projectedPoint,
            boolean isOffRoute
    ) {
        super();
        // traveledPoints is not checked here, although hashCode dereferences it.
        Intrinsics.checkNotNullParameter(remainingPoints, "remainingPoints");
        Intrinsics.checkNotNullParameter(projectedPoint, "projectedPoint");
        this.traveledPoints = traveledPoints;
        this.remainingPoints = remainingPoints;
        this.projectedPoint = projectedPoint;
        this.isOffRoute = isOffRoute;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Progress)) return false;

        Progress progress = (Progress) other;
        if (!Intrinsics.areEqual(this.traveledPoints, progress.traveledPoints)) return false;
        if (!Intrinsics.areEqual(this.remainingPoints, progress.remainingPoints)) return false;
        if (!Intrinsics.areEqual(this.projectedPoint, progress.projectedPoint)) return false;
        return this.isOffRoute == progress.isOffRoute;
    }

    @Override
    public int hashCode() {
        int result = traveledPoints.hashCode();
        result = 31 * result + remainingPoints.hashCode();
        result = 31 * result + projectedPoint.hashCode();
        return 31 * result + Boolean.hashCode(isOffRoute);
    }

    @Override
    public String toString() {
        return "Progress(traveledPoints=" + traveledPoints +
                ", remainingPoints=" + remainingPoints +
                ", projectedPoint=" + projectedPoint +
                ", isOffRoute=" + isOffRoute +
                ")";
    }
}
