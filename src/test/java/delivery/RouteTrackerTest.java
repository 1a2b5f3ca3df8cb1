/*
 * Walks RouteTracker along a three-point route on the equator. updateProgress projects each
 * reading onto the current segment, splits the route there into traveled and remaining points and
 * advances currentIndex; a reading farther than the 30 m limit counts as a miss, and the reading
 * that brings the misses to the limit of 2 reports off route. A reading back on the route clears
 * the misses, and a route of one point has no segment to follow.
 */
package delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RouteTrackerTest {

    /**
     * The points lie on the equator 0.001° of longitude apart, about 111 m per segment.
     */
    private static final LatLng P0 = new LatLng(0.0, 0.0);
    private static final LatLng P1 = new LatLng(0.0, 0.001);
    private static final LatLng P2 = new LatLng(0.0, 0.002);

    @Test
    public void followsTheDriverAndCountsOffRouteReadings() {
        // 30.0 is the distance limit in metres and 2 the number of misses that makes a reading off
        // route.
        RouteTracker tracker = new RouteTracker(Arrays.asList(P0, P1, P2), 30.0, 2);

        // 1 m north of the first segment, halfway along it: on route, projected onto the line
        Progress onRoute = tracker.updateProgress(new LatLng(0.00001, 0.0005));
        LatLng projected = new LatLng(0.0, 0.0005);
        assertFalse(onRoute.isOffRoute);
        assertEquals(projected, onRoute.projectedPoint);
        // The traveled list ends and the remaining list starts with the projected point.
        assertEquals(Arrays.asList(P0, projected), onRoute.traveledPoints);
        assertEquals(Arrays.asList(projected, P1, P2), onRoute.remainingPoints);
        // currentIndex 1 is the index of the end point of the segment the driver is on.
        assertEquals(1, tracker.currentIndex);

        // about 1.1 km away: the first miss is tolerated, the second reports off route
        LatLng far = new LatLng(0.01, 0.001);
        assertFalse(tracker.updateProgress(far).isOffRoute);
        Progress off = tracker.updateProgress(far);
        assertTrue(off.isOffRoute);
        // Off route no projected point is added; P1 ends the traveled list and starts the
        // remaining one.
        assertEquals(Arrays.asList(P0, P1), off.traveledPoints);
        assertEquals(Arrays.asList(P1, P2), off.remainingPoints);

        // back on the second segment: the miss count starts again and progress moves on
        Progress back = tracker.updateProgress(new LatLng(0.0, 0.0015));
        assertFalse(back.isOffRoute);
        // Progress moved to the second segment, whose end point is P2 at index 2.
        assertEquals(2, tracker.currentIndex);
        List<?> remaining = back.remainingPoints;
        assertEquals(Arrays.asList(new LatLng(0.0, 0.0015), P2), remaining);

        // further along the last segment, which ends at the last point: still followed
        tracker.updateProgress(new LatLng(0.0, 0.0018));
        Progress last = tracker.updateProgress(new LatLng(0.0, 0.0019));
        assertFalse(last.isOffRoute);
        // On the last segment the remaining points are only the projection and P2.
        assertEquals(Arrays.asList(last.projectedPoint, P2), last.remainingPoints);
    }

    @Test
    public void aRouteOfOnePointIsNeverFollowed() {
        RouteTracker tracker = new RouteTracker(Arrays.asList(P0), 30.0, 1);
        // P2 is about 222 m away and one miss is the limit, yet the reading is not reported off
        // route.
        Progress progress = tracker.updateProgress(P2);
        assertFalse(progress.isOffRoute);
        // With no segment to follow nothing is traveled and the whole route remains.
        assertTrue(progress.traveledPoints.isEmpty());
        assertEquals(Arrays.asList(P0), progress.remainingPoints);
    }
}
