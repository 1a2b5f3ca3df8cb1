/*
 * Immutable latitude/longitude pair with exact value equality, a matching hash and a readable
 * toString. RouteTracker compares and projects these pairs.
 */
package delivery;

/**
 * Geographic coordinate pair (latitude, longitude).
 */
public final class LatLng {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LatLng)) return false;

        LatLng coordinate = (LatLng) other;
        // Double.compare separates 0.0 from -0.0 and equates NaN with NaN, which keeps equals
        // aligned with Double.hashCode.
        if (Double.compare(this.latitude, coordinate.latitude) != 0) return false;
        return Double.compare(this.longitude, coordinate.longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(latitude);
        return 31 * result + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "LatLng(latitude=" + latitude +
                ", longitude=" + longitude +
                ")";
    }
}
