package delivery;

/**
 * Phases of route display.
 */
public enum RoutePhase {
    /**
     * NONE is the phase RouteState substitutes when bit 1 of defaultsMask is set.
     */
    NONE,
    PREVIEW,
    ACTIVE
}
