/*
 * Immutable description of a route: an id, an encoded polyline, distance in meters, duration in
 * seconds and an ETA string. equals, hashCode and toString cover all five fields in declaration
 * order.
 */
package delivery;

import kotlin.jvm.internal.Intrinsics;

/**
 * Information about a route, including its identifier, polyline, distance, duration and ETA.
 */
public final class RouteData {

    public final String routeId;

    public final String encodedPolyline;

    /**
     * Distance and duration are whole numbers, meters and seconds, and are compared exactly in
     * equals.
     */
    public final int distanceMeters;

    public final int durationSeconds;

    public final String etaAt;

    public RouteData(
            String routeId,
            String encodedPolyline,
            int distanceMeters,
            int durationSeconds,
            String etaAt
    ) {
        super();
        // No argument is null-checked, yet hashCode dereferences every reference field, so all
        // three strings must be non-null before hashing.
        this.routeId = routeId;
        this.encodedPolyline = encodedPolyline;
        this.distanceMeters = distanceMeters;
        this.durationSeconds = durationSeconds;
        this.etaAt = etaAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteData)) return false;

        RouteData routeData = (RouteData) o;
        if (!Intrinsics.areEqual(this.routeId, routeData.routeId)) return false;
        if (!Intrinsics.areEqual(this.encodedPolyline, routeData.encodedPolyline)) return false;
        if (this.distanceMeters != routeData.distanceMeters) return false;
        if (this.durationSeconds != routeData.durationSeconds) return false;
        // Intrinsics.areEqual treats two null ETAs as equal, so equals tolerates null even though
        // hashCode does not.
        return Intrinsics.areEqual(this.etaAt, routeData.etaAt);
    }

    @Override
    public int hashCode() {
        int result = routeId.hashCode();
        result = 31 * result + encodedPolyline.hashCode();
        result = 31 * result + Integer.hashCode(distanceMeters);
        result = 31 * result + Integer.hashCode(durationSeconds);
        return 31 * result + etaAt.hashCode();
    }

    @Override
    public String toString() {
        return "RouteData(routeId=" + routeId +
                ", encodedPolyline=" + encodedPolyline +
                ", distanceMeters=" + distanceMeters +
                ", durationSeconds=" + durationSeconds +
                ", etaAt=" + etaAt +
                ")";
    }
}
