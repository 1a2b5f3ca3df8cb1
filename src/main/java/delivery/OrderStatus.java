/*
 * Enumerates order states; isInProgress is true only for PICKED_UP, IN_TRANSIT and ARRIVED.
 */
package delivery;

/**
 * Possible states of an order.
 */
public enum OrderStatus {
    CREATED,
    SEARCHING,
    ACCEPTED,
    PICKED_UP,
    IN_TRANSIT,
    ARRIVED,
    DELIVERED,
    CANCELLED;

    public final boolean isInProgress() {
        return this == IN_TRANSIT || this == PICKED_UP || this == ARRIVED;
    }
}
