/*
 * Wraps a RouteUpdatedEvent so handleRouteUpdated can publish route changes on the same OrderEvent
 * flow as new orders and cancellations; equality, hash and text all delegate to the wrapped event.
 */
package app.orders2;

public final class RouteUpdated extends OrderEvent {
    public final RouteUpdatedEvent event;

    public RouteUpdated(RouteUpdatedEvent event) {
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RouteUpdated)) return false;
        RouteUpdated other = (RouteUpdated) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(event, other.event);
    }

    @Override
    public final int hashCode() {
        return event.hashCode();
    }

    @Override
    public final String toString() {
        return "RouteUpdated(event=" + event + ")";
    }

}
