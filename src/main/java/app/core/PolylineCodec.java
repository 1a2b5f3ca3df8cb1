/*
 * Walks the string once, reading a latitude delta and then a longitude delta per point. It adds
 * them to running integer totals and emits each total divided by 100000.
 */
package app.core;

import delivery.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Google's encoded polyline format (precision 5), in which the server sends every route.
 */
public final class PolylineCodec {

    private PolylineCodec() {
    }

    /** The points of an encoded polyline; an empty string gives an empty list. */
    public static List<LatLng> decode(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int latitude = 0;
        int longitude = 0;
        while (index < encoded.length()) {
            int[] deltas = new int[2];
            for (int i = 0; i < 2; i++) {
                int shift = 0;
                int value = 0;
                int chunk;
                do {
                    // Each character minus 63 carries 5 value bits, low bits first; a result of 32
                    // or more means another chunk follows.
                    chunk = encoded.charAt(index++) - 63;
                    value |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                // A set low bit means a negative delta: value 3 gives ~1, that is -2, and value 4
                // gives 2.
                deltas[i] = (value & 1) != 0 ? ~(value >> 1) : value >> 1;
            }
            latitude += deltas[0];
            longitude += deltas[1];
            points.add(new LatLng(latitude / 1e5, longitude / 1e5));
        }
        return points;
    }
}
