/*
 * An immutable fix whose time is stamped when the object is built.
 */
package geo;

/**
 * One GPS fix: position in degrees, speed in m/s, bearing in degrees and the time it was taken.
 */
public final class GeoLocation {

    public final double latitude;

    public final double longitude;

    public final float speed;

    public final float bearing;

    public final long time;

    public GeoLocation(double latitude, double longitude, float speed, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
        // This is the wall-clock time of construction, not a time taken from the fix itself, so a
        // fix built late gets a late time.
        this.time = System.currentTimeMillis();
    }
}
