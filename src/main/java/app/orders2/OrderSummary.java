/*
 * Immutable UI model for an order that keeps only destination data, the route polyline and the
 * delivery channel, with no pickup, status or trace fields. Both constructors end in the
 * nine-argument one, which rejects null for every reference parameter. equals, hashCode and
 * toString each cover all nine fields.
 */
package app.orders2;

// ---------------------------------------------------------------------------
// OrderSummary — modelo compartido para la UI
// ---------------------------------------------------------------------------

public final class OrderSummary {
    public final String orderId;
    public final String orderCode;
    public final String clientName;
    public final String distance;
    public final String destAddress;
    public final DeliverySource deliverySource;
    public final String encodedPolyline;
    /**
     * Coordenadas del DESTINO de la orden. Default 0.0 con el constructor
     * de 5 args.
     */
    public final double destLat;
    /**
     * Longitude counterpart of destLat, with the same 0.0 default.
     */
    public final double destLng;

    /**
     * Short form for callers without routing data: source WEBSOCKET, an empty polyline and
     * destination 0.0, 0.0. Here a (0.0, 0.0) destination means no coordinates were given.
     */
    public OrderSummary(String orderId, String orderCode, String clientName, String distance, String destAddress) {
        this(orderId, orderCode, clientName, distance, destAddress, DeliverySource.WEBSOCKET, "", 0.0, 0.0);
    }

    /**
     * Null checks cover the seven reference parameters; the two coordinates are primitives and
     * need none. Because of these checks, a null field can never reach hashCode or equals.
     */
    public OrderSummary(String orderId, String orderCode, String clientName, String distance, String destAddress, DeliverySource deliverySource, String encodedPolyline, double destLat, double destLng) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderCode, "orderCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientName, "clientName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distance, "distance");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destAddress, "destAddress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deliverySource, "deliverySource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encodedPolyline, "encodedPolyline");

        this.orderId = orderId;
        this.orderCode = orderCode;
        this.clientName = clientName;
        this.distance = distance;
        this.destAddress = destAddress;
        this.deliverySource = deliverySource;
        this.encodedPolyline = encodedPolyline;
        this.destLat = destLat;
        this.destLng = destLng;
    }

    /**
     * Coordinates use Double.compare, so NaN matches NaN and 0.0 differs from -0.0, consistent
     * with Double.hashCode below.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderSummary)) return false;
        OrderSummary other = (OrderSummary) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(orderId, other.orderId)
                && kotlin.jvm.internal.Intrinsics.areEqual(orderCode, other.orderCode)
                && kotlin.jvm.internal.Intrinsics.areEqual(clientName, other.clientName)
                && kotlin.jvm.internal.Intrinsics.areEqual(distance, other.distance)
                && kotlin.jvm.internal.Intrinsics.areEqual(destAddress, other.destAddress)
                && deliverySource == other.deliverySource
                && kotlin.jvm.internal.Intrinsics.areEqual(encodedPolyline, other.encodedPolyline)
                && Double.compare(destLat, other.destLat) == 0
                && Double.compare(destLng, other.destLng) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order, which differs from NewOrder's order. The
        // inline steps add a hash and then multiply by 31.
        int result = orderId.hashCode() * 31;
        result = hashing.HashHelper.combineString(orderCode, result, 31);
        result = hashing.HashHelper.combineString(clientName, result, 31);
        result = hashing.HashHelper.combineString(distance, result, 31);
        result = hashing.HashHelper.combineString(destAddress, result, 31);
        result = (deliverySource.hashCode() + result) * 31;
        result = hashing.HashHelper.combineString(encodedPolyline, result, 31);
        result = (Double.hashCode(destLat) + result) * 31;
        return Double.hashCode(destLng) + result;
    }

    @Override
    public final String toString() {
        return "OrderSummary(orderId=" + orderId + ", orderCode=" + orderCode + ", clientName=" + clientName
                + ", distance=" + distance + ", destAddress=" + destAddress + ", deliverySource=" + deliverySource
                + ", encodedPolyline=" + encodedPolyline + ", destLat=" + destLat + ", destLng=" + destLng + ")";
    }

}
