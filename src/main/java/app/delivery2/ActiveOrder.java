package app.delivery2;

import hashing.HashHelper;

import builders.BuilderUtils;

import com.mapbox.common.a_2;

import delivery.OrderStatus;

import java.util.List;

import checks.Checks;

/**
 * Immutable order snapshot. equals, hashCode and toString all walk the fields in the same order,
 * so a new field has to be added to all three.
 */
public final class ActiveOrder {
    public final float clientRating;
    public final List products;
    public final OrderStatus orderStatus;
    public final String orderId;
    public final String clientName;
    public final String paymentMethod;
    public final String totalAmount;
    public final String deliveryAddress;
    public final String trackingSessionId;

    public ActiveOrder(
        float clientRating,
        OrderStatus orderStatus,
        String id,
        String clientName,
        String paymentMethod,
        String totalAmount,
        String deliveryAddress,
        String trackingSessionId,
        List products) {
        // Every reference field is required. clientRating is a primitive and takes any float, NaN
        // included.
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(clientName, "clientName");
        Checks.checkNotNullParameter(paymentMethod, "paymentMethod");
        Checks.checkNotNullParameter(totalAmount, "totalAmount");
        Checks.checkNotNullParameter(deliveryAddress, "deliveryAddress");
        Checks.checkNotNullParameter(products, "products");
        Checks.checkNotNullParameter(orderStatus, "orderStatus");
        Checks.checkNotNullParameter(trackingSessionId, "trackingSessionId");
        this.orderId = id;
        this.clientName = clientName;
        this.clientRating = clientRating;
        this.paymentMethod = paymentMethod;
        this.totalAmount = totalAmount;
        this.deliveryAddress = deliveryAddress;
        this.products = products;
        this.orderStatus = orderStatus;
        this.trackingSessionId = trackingSessionId;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActiveOrder)) {
            return false;
        }
        ActiveOrder activeOrder = (ActiveOrder)object;
        String id = activeOrder.orderId;
        if(!Checks.areEqual(this.orderId, id)) {
            return false;
        }
        if(!Checks.areEqual(this.clientName, activeOrder.clientName)) {
            return false;
        }
        // Float.compare is used rather than ==, so two NaN ratings count as equal and 0.0f differs
        // from -0.0f.
        if(Float.compare(this.clientRating, activeOrder.clientRating) != 0) {
            return false;
        }
        if(!Checks.areEqual(this.paymentMethod, activeOrder.paymentMethod)) {
            return false;
        }
        if(!Checks.areEqual(this.totalAmount, activeOrder.totalAmount)) {
            return false;
        }
        if(!Checks.areEqual(this.deliveryAddress, activeOrder.deliveryAddress)) {
            return false;
        }
        if(!Checks.areEqual(this.products, activeOrder.products)) {
            return false;
        }
        // Status is compared by reference, not with areEqual.
        if(this.orderStatus != activeOrder.orderStatus) {
            return false;
        }
        if(!Checks.areEqual(this.trackingSessionId, activeOrder.trackingSessionId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is built inside out, starting from orderId times 31 and folding each later
        // field in with 31. trackingSessionId is added last without a final multiply. Fields the
        // constructor rejects as null are hashed directly, with no null guard.
        return this.trackingSessionId.hashCode() + (this.orderStatus.hashCode() + HashHelper.combineList(
            this.products,
            a_2.e(
                this.deliveryAddress,
                a_2.e(
                    this.totalAmount,
                    a_2.e(this.paymentMethod,
                        HashHelper.combineFloat(
                            this.clientRating,
                            a_2.e(this.clientName, this.orderId.hashCode() * 0x1F, 0x1F),
                            0x1F),
                        0x1F),
                    0x1F),
                0x1F),
            0x1F)) * 0x1F;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("ActiveOrder(id=");
        builder.append(this.orderId);
        builder.append(", clientName=");
        builder.append(this.clientName);
        builder.append(", clientRating=");
        builder.append(this.clientRating);
        builder.append(", paymentMethod=");
        builder.append(this.paymentMethod);
        builder.append(", totalAmount=");
        builder.append(this.totalAmount);
        builder.append(", deliveryAddress=");
        builder.append(this.deliveryAddress);
        builder.append(", products=");
        builder.append(this.products);
        builder.append(", orderStatus=");
        builder.append(this.orderStatus);
        builder.append(", trackingSessionId=");
        // The output prints orderId under the name "id", matching the constructor parameter.
        return BuilderUtils.build(builder, this.trackingSessionId, ")");
    }
}
