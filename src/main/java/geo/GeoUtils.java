/*
 * A static-only helper that computes haversine distances in metres.
 */
package geo;

import delivery.LatLng;

/**
 * Great-circle distances between coordinates.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * Haversine distance in metres on a sphere of radius 6 371 km.
     */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        // The atan2 form stays accurate for both tiny and near-antipodal distances. One degree of
        // latitude along a meridian gives 6 371 000 × π/180, about 111 195 m.
        return 6.371E06 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
