/*
 * Immutable pair of consecutive route points, plus the index of the later point. RouteTracker
 * builds one Segment per adjacent pair of points and uses endIndex to move its current position
 * forward.
 */
package delivery;

import kotlin.jvm.internal.Intrinsics;

/**
 * A route segment from {@code a} to {@code b}; {@code endIndex} is the index of {@code b}
 * in the route points.
 */
public final class Segment {

    public final LatLng a;

    public final LatLng b;

    /**
     * RouteTracker numbers segments from 1: the segment from point 0 to point 1 has endIndex 1. A
     * match on a segment sets currentIndex to its endIndex, but only when that is greater than the
     * current value.
     */
    public final int endIndex;

    public Segment(
            LatLng a,
            LatLng b,
            int endIndex
    ) {
        super();
        // Both endpoints must be non-null, because projection and hashCode read them.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        this.a = a;
        this.b = b;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Segment)) return false;

        Segment segment = (Segment) other;
        if (!Intrinsics.areEqual(this.a, segment.a)) return false;
        if (!Intrinsics.areEqual(this.b, segment.b)) return false;
        return this.endIndex == segment.endIndex;
    }

    @Override
    public int hashCode() {
        int result = a.hashCode();
        result = 31 * result + b.hashCode();
        return 31 * result + Integer.hashCode(endIndex);
    }

    @Override
    public String toString() {
        return "Segment(a=" + a +
                ", b=" + b +
                ", endIndex=" + endIndex +
                ")";
    }
}
