/*
 * Event emitted by cancelOrder carrying the cancelled order's id and reason text; it is compared
 * and hashed by both values.
 */
package app.orders2;

public final class OrderCancelled extends OrderEvent {
        public final String orderId;
        public final String reason;

        public OrderCancelled(String orderId, String reason) {
            this.orderId = orderId;
            this.reason = reason;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OrderCancelled)) return false;
            OrderCancelled other = (OrderCancelled) o;
            return kotlin.jvm.internal.Intrinsics.areEqual(orderId, other.orderId)
                    && kotlin.jvm.internal.Intrinsics.areEqual(reason, other.reason);
        }

        @Override
        public final int hashCode() {
            // orderId is weighted by 31 before reason is added, so swapping the two strings
            // changes the hash.
            return reason.hashCode() + orderId.hashCode() * 31;
        }

        @Override
        public final String toString() {
            return "OrderCancelled(orderId=" + orderId + ", reason=" + reason + ")";
        }

}
