/*
 * An immutable holder: the constructor sets the five thresholds once, they never change, and
 * nothing here checks their ranges. The units follow the field names: metres, seconds and metres
 * per second.
 */
package delivery;

/**
 * Tracking thresholds that the server hands out with an accepted order: the route deviation and
 * the number of consecutive violations that trigger a reroute, when the driver counts as offline
 * or the location as stale, and the speed below which the driver counts as stopped.
 */
public final class TrackingConfig {

    public final double rerouteDeviationMeters;

    public final int rerouteConsecutiveViolations;

    public final int offlineAfterSeconds;

    public final int staleLocationAfterSeconds;

    public final double stoppedSpeedThresholdMps;

    /**
     * Three int arguments follow each other (violations, offline seconds, stale seconds), so
     * passing them in the wrong order still compiles; keep call sites in this order.
     */
    public TrackingConfig(
            double rerouteDeviationMeters,
            int rerouteConsecutiveViolations,
            int offlineAfterSeconds,
            int staleLocationAfterSeconds,
            double stoppedSpeedThresholdMps
    ) {
        this.rerouteDeviationMeters = rerouteDeviationMeters;
        this.rerouteConsecutiveViolations = rerouteConsecutiveViolations;
        this.offlineAfterSeconds = offlineAfterSeconds;
        this.staleLocationAfterSeconds = staleLocationAfterSeconds;
        this.stoppedSpeedThresholdMps = stoppedSpeedThresholdMps;
    }
}
