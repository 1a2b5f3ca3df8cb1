package app.orders2;

/** An order event for the UI: NewOrder, OrderCancelled or RouteUpdated. */
public abstract class OrderEvent {
}
