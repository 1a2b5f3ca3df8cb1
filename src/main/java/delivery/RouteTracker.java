package delivery;

import geo.GeoUtils;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the delivery agent position along a polyline route and
 * calculates how much progress has been made, the remaining path and
 * whether the driver has strayed off route.
 */
public final class RouteTracker {

    public final List points;

    public final ArrayList segments;

    public final double thresholdMeters;

    public final int offRouteLimit;

    /**
     * This is the point index reached. It starts at 0 and never decreases.
     */
    public volatile int currentIndex;

    /**
     * Counts consecutive updates beyond thresholdMeters and is reset by any on-route update.
     */
    public volatile int offRouteCount;

    public RouteTracker(List points, double thresholdMeters, int offRouteLimit) {
        super();
        this.points = points;
        this.thresholdMeters = thresholdMeters;
        this.offRouteLimit = offRouteLimit;
        this.segments = buildSegments(points);
    }

    /**
     * Creates the segment list that connects the polyline points in order.
     */
    private static ArrayList buildSegments(List points) {
        // n points give n-1 segments, and zero or one point gives none.
        Iterator iterator = points.iterator();
        Iterable pairs;
        if (!iterator.hasNext()) {
            pairs = CollectionsKt.emptyList();
        } else {
            ArrayList consecutive = new ArrayList();
            Object previous = iterator.next();
            while (iterator.hasNext()) {
                Object current = iterator.next();
                consecutive.add(new Pair(previous, current));
                previous = current;
            }
            pairs = consecutive;
        }

        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        int index = 0;
        for (Object item : pairs) {
            int idx = index++;
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair pair = (Pair) item;
            LatLng a = (LatLng) pair.getFirst();
            LatLng b = (LatLng) pair.getSecond();
            mapped.add(new Segment(a, b, idx + 1));
        }
        return mapped;
    }

    /**
     * Updates the tracker with a new location and returns the latest progress snapshot.
     * Only the next 10 segments from the current position are searched; the driver counts
     * as off route once the location has been too far away {@code offRouteLimit} times in a row.
     */
    public Progress updateProgress(LatLng location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // With fewer than two points, all points stay remaining and off route is never reported.
        if (this.segments.isEmpty()) {
            return new Progress(CollectionsKt.emptyList(), this.points, location, false);
        }

        int bestIndex = this.currentIndex;
        double bestDistance = Double.MAX_VALUE;
        LatLng bestPoint = location;

        // The window starts at the segment ending at currentIndex, where the driver last was, and
        // reaches up to 10 segments on: with currentIndex 4 and 20 segments, segments 3 to 13. At
        // the last point it still holds the last segment.
        int startIndex = Math.max(this.currentIndex - 1, 0);
        int endIndex = Math.min(this.currentIndex + 10, this.segments.size());

        for (Segment segment : (List<Segment>) this.segments.subList(startIndex, endIndex)) {
            LatLng projected = projectOnto(segment.a, segment.b, location);
            double distance = GeoUtils.distance(location, projected);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = segment.endIndex;
                bestPoint = projected;
            }
        }

        // currentIndex stays put, and its point appears in both lists: currentIndex 2 gives
        // traveled P0 to P2 and remaining P2 onward. With offRouteLimit 3, the third miss in a row
        // reports off route.
        if (bestDistance > this.thresholdMeters) {
            this.offRouteCount++;
            List traveled = CollectionsKt.take(this.points, this.currentIndex + 1);
            List remaining = CollectionsKt.drop(this.points, this.currentIndex);
            boolean isOffRoute = this.offRouteCount >= this.offRouteLimit;
            return new Progress(traveled, remaining, bestPoint, isOffRoute);
        }

        this.offRouteCount = 0;
        // A reading on a later segment advances currentIndex to that segment's end; one still on
        // the segment ending at currentIndex leaves it.
        if (bestIndex > this.currentIndex) {
            this.currentIndex = bestIndex;
        }

        List traveled = CollectionsKt.plus(CollectionsKt.take(this.points, this.currentIndex), bestPoint);
        List remaining = CollectionsKt.plus(CollectionsKt.listOf(bestPoint), CollectionsKt.drop(this.points, this.currentIndex));
        return new Progress(traveled, remaining, bestPoint, false);
    }

    /**
     * Projects a location onto the segment formed by a and b, returning the closest point.
     */
    private static LatLng projectOnto(LatLng a, LatLng b, LatLng p) {
        // Flat projection with longitude as x and latitude as y. With a (0,0), b (0,2) and p (1,1)
        // as (lat,lng), t = 2/4 = 0.5, which gives (0,1). Clamping t to [0,1] keeps the result on
        // the segment.
        double ax = a.longitude;
        double ay = a.latitude;
        double bx = b.longitude;
        double by = b.latitude;

        double dx = bx - ax;
        double dy = by - ay;
        double denominator = dx * dx + dy * dy;
        if (denominator == 0.0) {
            return a;
        }

        double numerator = (p.longitude - ax) * dx + (p.latitude - ay) * dy;
        double t = numerator / denominator;
        t = RangesKt.coerceIn(t, 0.0, 1.0);
        return new LatLng(ay + t * dy, ax + t * dx);
    }
}
