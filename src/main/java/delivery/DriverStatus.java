package delivery;

/**
 * Availability status of the driver.
 */
public enum DriverStatus {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering the constants changes both.
     */
    AVAILABLE,
    IDLE,
    BUSY,
    RETURNING,
    OFFLINE
}
