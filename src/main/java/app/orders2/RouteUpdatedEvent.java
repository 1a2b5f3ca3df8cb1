/*
 * Immutable record of one route change for an order, built by handleRouteUpdatedMessage and
 * carried to the UI inside RouteUpdated. equals compares all eight fields, ints with == and
 * strings with null-safe areEqual. hashCode folds the same eight fields in declaration order, so a
 * change in version or polyline alone makes a distinct event.
 */
package app.orders2;

import strings.BuilderUtils;

// ---------------------------------------------------------------------------
// RouteUpdatedEvent
// ---------------------------------------------------------------------------

public final class RouteUpdatedEvent {
    public final String orderId;
    public final String routeId;
    /**
     * Echoed back in ROUTE_UPDATED_ACK; it is 0 when the message omits it.
     */
    public final int version;
    /**
     * Never blank when built by handleRouteUpdatedMessage, which rejects messages that lack it.
     */
    public final String encodedPolyline;
    /**
     * distanceMeters and durationSeconds default to 0 when absent, so 0 can also mean unknown.
     */
    public final int distanceMeters;
    public final int durationSeconds;
    /**
     * Kept as the raw string from the message, or "" when absent; nothing here parses it.
     */
    public final String etaAt;
    public final String reason;

    public RouteUpdatedEvent(String orderId, String routeId, int version, String encodedPolyline,
                             int distanceMeters, int durationSeconds, String etaAt, String reason) {
        this.orderId = orderId;
        this.routeId = routeId;
        this.version = version;
        this.encodedPolyline = encodedPolyline;
        this.distanceMeters = distanceMeters;
        this.durationSeconds = durationSeconds;
        this.etaAt = etaAt;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteUpdatedEvent)) return false;
        RouteUpdatedEvent other = (RouteUpdatedEvent) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(orderId, other.orderId)
                && kotlin.jvm.internal.Intrinsics.areEqual(routeId, other.routeId)
                && version == other.version
                && kotlin.jvm.internal.Intrinsics.areEqual(encodedPolyline, other.encodedPolyline)
                && distanceMeters == other.distanceMeters
                && durationSeconds == other.durationSeconds
                && kotlin.jvm.internal.Intrinsics.areEqual(etaAt, other.etaAt)
                && kotlin.jvm.internal.Intrinsics.areEqual(reason, other.reason);
    }

    @Override
    public final int hashCode() {
        int result = orderId.hashCode() * 31;
        result = hashing.HashHelper.combineString(routeId, result, 31);
        result = hashing.HashHelper.combineInt(version, result, 31);
        result = hashing.HashHelper.combineString(encodedPolyline, result, 31);
        result = hashing.HashHelper.combineInt(distanceMeters, result, 31);
        result = hashing.HashHelper.combineInt(durationSeconds, result, 31);
        result = hashing.HashHelper.combineString(etaAt, result, 31);
        return reason.hashCode() + result;
    }

    @Override
    public final String toString() {
        return BuilderUtils.finish(new StringBuilder("RouteUpdatedEvent(orderId=").append(orderId)
                .append(", routeId=").append(routeId)
                .append(", version=").append(version)
                .append(", encodedPolyline=").append(encodedPolyline)
                .append(", distanceMeters=").append(distanceMeters)
                .append(", durationSeconds=").append(durationSeconds)
                .append(", etaAt=").append(etaAt)
                .append(", reason="), reason, ")");
    }

}
