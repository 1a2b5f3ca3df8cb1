/*
 * Immutable value holding one incoming order as dispatchOrder builds it: ids and display text,
 * pickup and destination coordinates and addresses, route polyline, status, the channel it arrived
 * on, and a W3C traceparent for the span that received it. equals, hashCode and toString each
 * cover all 14 fields in declaration order. Two instances are therefore equal only when every
 * field matches, traceparent included, so the same order received in two separate spans gives
 * unequal objects.
 */
package app.orders2;

import strings.BuilderUtils;

// ---------------------------------------------------------------------------
// Clase de evento interno
// ---------------------------------------------------------------------------

public final class NewOrder extends OrderEvent {
    /**
     * When built from handleNewOrder this is the decimal text of a numeric id, e.g. JSON 42
     * becomes "42". It is also the key dispatchOrder deduplicates on.
     */
    public final String orderId;
    public final String orderCode;
    public final String clientName;
    /**
     * Kept as text rather than a number; handleNewOrder passes "" when the key is absent.
     */
    public final String distance;
    /**
     * handleNewOrder fills missing coordinates with 0.0, so 0.0 cannot be told apart from a real
     * zero.
     */
    public final double pickupLat;
    public final double pickupLng;
    public final String pickupAddress;
    public final double destLat;
    public final double destLng;
    public final String destAddress;
    public final String status;
    public final String encodedPolyline;
    public final DeliverySource deliverySource;
    /**
     * Either "00-<traceId>-<spanId>-01" from the order.received span, or "" when that span's
     * context was invalid; extractContext can turn it back into a Context.
     */
    public final String traceparent;

    /**
     * Stores the arguments as given, with no null checks, unlike OrderSummary's constructor.
     */
    public NewOrder(String orderId, String orderCode, String clientName,
                    String distance, double pickupLat, double pickupLng, String pickupAddress,
                    double destLat, double destLng, String destAddress, String status,
                    String encodedPolyline, DeliverySource deliverySource, String traceparent) {
        this.orderId = orderId; this.orderCode = orderCode; this.clientName = clientName;
        this.distance = distance; this.pickupLat = pickupLat; this.pickupLng = pickupLng;
        this.pickupAddress = pickupAddress;
        this.destLat = destLat; this.destLng = destLng; this.destAddress = destAddress;
        this.status = status; this.encodedPolyline = encodedPolyline;
        this.deliverySource = deliverySource; this.traceparent = traceparent;
    }

    /**
     * Strings compare with null-safe areEqual and doubles with Double.compare, so NaN matches NaN
     * and 0.0 differs from -0.0, consistent with Double.hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewOrder)) return false;
        NewOrder other = (NewOrder) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(orderId, other.orderId)
                && kotlin.jvm.internal.Intrinsics.areEqual(orderCode, other.orderCode)
                && kotlin.jvm.internal.Intrinsics.areEqual(clientName, other.clientName)
                && kotlin.jvm.internal.Intrinsics.areEqual(distance, other.distance)
                && Double.compare(pickupLat, other.pickupLat) == 0
                && Double.compare(pickupLng, other.pickupLng) == 0
                && kotlin.jvm.internal.Intrinsics.areEqual(pickupAddress, other.pickupAddress)
                && Double.compare(destLat, other.destLat) == 0
                && Double.compare(destLng, other.destLng) == 0
                && kotlin.jvm.internal.Intrinsics.areEqual(destAddress, other.destAddress)
                && kotlin.jvm.internal.Intrinsics.areEqual(status, other.status)
                && kotlin.jvm.internal.Intrinsics.areEqual(encodedPolyline, other.encodedPolyline)
                && deliverySource == other.deliverySource
                && kotlin.jvm.internal.Intrinsics.areEqual(traceparent, other.traceparent);
    }

    @Override
    public final int hashCode() {
        // Each inline step adds a field's hash and then multiplies by 31, so field order matters;
        // traceparent, the last field, is added with no final multiply.
        int result = orderId.hashCode() * 31;
        result = hashing.HashHelper.combineString(orderCode, result, 31);
        result = hashing.HashHelper.combineString(clientName, result, 31);
        result = hashing.HashHelper.combineString(distance, result, 31);
        result = (Double.hashCode(pickupLat) + result) * 31;
        result = (Double.hashCode(pickupLng) + result) * 31;
        result = hashing.HashHelper.combineString(pickupAddress, result, 31);
        result = (Double.hashCode(destLat) + result) * 31;
        result = (Double.hashCode(destLng) + result) * 31;
        result = hashing.HashHelper.combineString(destAddress, result, 31);
        result = hashing.HashHelper.combineString(status, result, 31);
        result = hashing.HashHelper.combineString(encodedPolyline, result, 31);
        result = (deliverySource.hashCode() + result) * 31;
        return traceparent.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Field labels and values are appended here; the last value, traceparent, and the closing
        // text are handed to BuilderUtils.finish to complete the string.
        return BuilderUtils.finish(new StringBuilder("NewOrder(orderId=").append(orderId)
                .append(", orderCode=").append(orderCode)
                .append(", clientName=").append(clientName)
                .append(", distance=").append(distance)
                .append(", pickupLat=").append(pickupLat)
                .append(", pickupLng=").append(pickupLng)
                .append(", pickupAddress=").append(pickupAddress)
                .append(", destLat=").append(destLat)
                .append(", destLng=").append(destLng)
                .append(", destAddress=").append(destAddress)
                .append(", status=").append(status)
                .append(", encodedPolyline=").append(encodedPolyline)
                .append(", deliverySource=").append(deliverySource)
                .append(", traceparent="), traceparent, ")");
    }

}
