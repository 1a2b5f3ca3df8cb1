// Stand-in for the app's servers (the route engine of the backend stand-in): a route through the
// given points, as Google's encoded polyline (precision 5), with its length and driving time.
package server;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.json.JSONException;
import org.json.JSONObject;

final class Routes {
    /** Driving speed of the route times, m/s (about 30 km/h). */
    static final double SPEED = 8.0;
    /** A point every STEP metres along each leg, so that progress along the route can be followed. */
    static final double STEP = 100.0;

    /** points: lat, lng, lat, lng ... Answers encodedPolyline, distanceMeters, durationSeconds, etaAt. */
    static JSONObject route(double... points) throws JSONException {
        StringBuilder polyline = new StringBuilder();
        long[] last = new long[2];
        double meters = 0;
        add(polyline, last, points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            double lat0 = points[i - 2], lng0 = points[i - 1], lat1 = points[i], lng1 = points[i + 1];
            double leg = meters(lat0, lng0, lat1, lng1);
            if (leg < 1) continue; // no repeated point where a leg starts at its end
            meters += leg;
            int steps = Math.max(1, (int) Math.ceil(leg / STEP));
            for (int s = 1; s <= steps; s++) {
                add(polyline, last, lat0 + (lat1 - lat0) * s / steps, lng0 + (lng1 - lng0) * s / steps);
            }
        }
        int seconds = (int) Math.round(meters / SPEED);
        return new JSONObject()
                .put("encodedPolyline", polyline.toString())
                .put("distanceMeters", (int) Math.round(meters))
                .put("durationSeconds", seconds)
                .put("etaAt", Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS).toString());
    }

    /** Great-circle distance in metres. */
    static double meters(double lat0, double lng0, double lat1, double lng1) {
        double dLat = Math.toRadians(lat1 - lat0), dLng = Math.toRadians(lng1 - lng0);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat0)) * Math.cos(Math.toRadians(lat1)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(a));
    }

    private static void add(StringBuilder out, long[] last, double lat, double lng) {
        long e5Lat = Math.round(lat * 1e5), e5Lng = Math.round(lng * 1e5);
        encode(out, e5Lat - last[0]);
        encode(out, e5Lng - last[1]);
        last[0] = e5Lat;
        last[1] = e5Lng;
    }

    private static void encode(StringBuilder out, long delta) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
