/*
 * Immutable snapshot of a route computed from one origin coordinate: an encoded polyline, distance
 * in meters, duration in seconds and an ETA string. It carries the same route fields as RouteData,
 * plus the origin and without a route id. Equality is exact on every field.
 */
package delivery;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cached preview of a route from an origin point, with its encoded polyline,
 * distance, duration and ETA.
 */
public final class CachedRoutePreview {

    /**
     * Both origin coordinates take part in equals through Double.compare, so a cached preview
     * matches only the bit-identical origin; 19.4326 and 19.43260001 count as different.
     */
    public final double originLat;

    public final double originLng;

    public final String encodedPolyline;

    public final int distanceMeters;

    public final int durationSeconds;

    public final String etaAt;

    public CachedRoutePreview(
            double originLat,
            double originLng,
            String encodedPolyline,
            int distanceMeters,
            int durationSeconds,
            String etaAt
    ) {
        super();
        // Only the two reference fields are checked. The coordinates and counts are primitives and
        // cannot be null.
        Intrinsics.checkNotNullParameter(encodedPolyline, "encodedPolyline");
        Intrinsics.checkNotNullParameter(etaAt, "etaAt");
        this.originLat = originLat;
        this.originLng = originLng;
        this.encodedPolyline = encodedPolyline;
        this.distanceMeters = distanceMeters;
        this.durationSeconds = durationSeconds;
        this.etaAt = etaAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CachedRoutePreview)) return false;

        CachedRoutePreview preview = (CachedRoutePreview) other;
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, matching
        // Double.hashCode.
        if (Double.compare(this.originLat, preview.originLat) != 0) return false;
        if (Double.compare(this.originLng, preview.originLng) != 0) return false;
        if (!Intrinsics.areEqual(this.encodedPolyline, preview.encodedPolyline)) return false;
        if (this.distanceMeters != preview.distanceMeters) return false;
        if (this.durationSeconds != preview.durationSeconds) return false;
        return Intrinsics.areEqual(this.etaAt, preview.etaAt);
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(originLat);
        result = 31 * result + Double.hashCode(originLng);
        result = 31 * result + encodedPolyline.hashCode();
        result = 31 * result + Integer.hashCode(distanceMeters);
        result = 31 * result + Integer.hashCode(durationSeconds);
        return 31 * result + etaAt.hashCode();
    }

    @Override
    public String toString() {
        return "CachedRoutePreview(originLat=" + originLat +
                ", originLng=" + originLng +
                ", encodedPolyline=" + encodedPolyline +
                ", distanceMeters=" + distanceMeters +
                ", durationSeconds=" + durationSeconds +
                ", etaAt=" + etaAt +
                ")";
    }
}
