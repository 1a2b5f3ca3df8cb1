/*
 * Immutable holder for four values: an order id, a tracking session id, a RouteData and a
 * TrackingConfig. Its equals, hashCode and toString all cover the four fields in declaration
 * order, so two results are equal only when every field matches by value.
 */
package delivery;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of accepting an order.
 * Contains the order and tracking session identifiers, the route and the tracking configuration.
 */
public final class AcceptOrderResult {

    public final String orderId;

    public final String trackingSessionId;

    public final RouteData route;

    public final TrackingConfig trackingConfig;

    public AcceptOrderResult(
            String orderId,
            String trackingSessionId,
            RouteData route,
            TrackingConfig trackingConfig
    ) {
        super();
        this.orderId = orderId;
        this.trackingSessionId = trackingSessionId;
        this.route = route;
        this.trackingConfig = trackingConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AcceptOrderResult)) return false;

        AcceptOrderResult other = (AcceptOrderResult) o;

        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so route and
        // trackingConfig are compared by their own equals methods.
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) return false;
        if (!Intrinsics.areEqual(this.trackingSessionId, other.trackingSessionId)) return false;
        if (!Intrinsics.areEqual(this.route, other.route)) return false;
        return Intrinsics.areEqual(this.trackingConfig, other.trackingConfig);
    }

    @Override
    public int hashCode() {
        // Every field is dereferenced here, so all four must be non-null before the object is
        // hashed or used as a map key.
        int result = orderId.hashCode();
        result = 31 * result + trackingSessionId.hashCode();
        result = 31 * result + route.hashCode();
        return 31 * result + trackingConfig.hashCode();
    }

    @Override
    public String toString() {
        return "AcceptOrderResult(orderId=" + orderId +
                ", trackingSessionId=" + trackingSessionId +
                ", route=" + route +
                ", trackingConfig=" + trackingConfig +
                ")";
    }
}
