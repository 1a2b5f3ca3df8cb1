/*
 * A linear search over the enum's constants by name, ignoring case.
 */
package status;

import delivery.OrderStatus;

/** Maps an order status as the server writes it to an OrderStatus. */
public final class StatusMapper {

    /** An absent ("") or unknown status counts as CREATED. */
    public static OrderStatus toOrderStatus(String status) {
        // For example, "created" matches CREATED. A null status matches nothing, since
        // equalsIgnoreCase is false for null, so it also yields CREATED.
        for (OrderStatus value : OrderStatus.values()) {
            if (value.name().equalsIgnoreCase(status)) return value;
        }
        return OrderStatus.CREATED;
    }
}
