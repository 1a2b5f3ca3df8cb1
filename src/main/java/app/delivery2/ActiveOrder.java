/*
 * Holds one order's client, payment, address, product list, status and tracking session as an
 * immutable value, with equality, hashing and text output built from the same nine fields. The
 * constructor rejects a null in every reference argument, so equals, hashCode and toString read
 * each field without null guards. All three methods go through the fields in one fixed order: id,
 * client name, rating, payment method, total, address, products, status and tracking session.
 */
package app.delivery2;

import hashing.HashHelper;

import strings.BuilderUtils;

import delivery.OrderProduct;
import delivery.OrderStatus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveOrder {
    public final float clientRating;
    public final List<OrderProduct> products;
    public final OrderStatus orderStatus;
    public final String orderId;
    public final String clientName;
    public final String paymentMethod;
    public final String totalAmount;
    public final String deliveryAddress;
    public final String trackingSessionId;

    /**
     * Parameters come in a different order from the declared fields, with products last. Several
     * neighbouring parameters are all String, so a caller that swaps two of them still compiles.
     */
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
        // Each check throws as soon as a reference argument is null, before any field is assigned.
        // clientRating is a primitive float and so needs no check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(clientName, "clientName");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(deliveryAddress, "deliveryAddress");
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        Intrinsics.checkNotNullParameter(trackingSessionId, "trackingSessionId");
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
        if(!Intrinsics.areEqual(this.orderId, id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.clientName, activeOrder.clientName)) {
            return false;
        }
        // Float.compare counts two NaN ratings as equal and 0.0f and -0.0f as different, which
        // plain == would not.
        if(Float.compare(this.clientRating, activeOrder.clientRating) != 0) {
            return false;
        }
        if(!Intrinsics.areEqual(this.paymentMethod, activeOrder.paymentMethod)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.totalAmount, activeOrder.totalAmount)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.deliveryAddress, activeOrder.deliveryAddress)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.products, activeOrder.products)) {
            return false;
        }
        // Status is compared by reference, not through equals.
        if(this.orderStatus != activeOrder.orderStatus) {
            return false;
        }
        if(!Intrinsics.areEqual(this.trackingSessionId, activeOrder.trackingSessionId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Builds a 31-based polynomial hash. orderId's hash times 0x1F (31) seeds the innermost
        // call, and each HashHelper call folds in one more field with multiplier 31, from
        // clientName out to products. Status is then added and the sum multiplied by 31, and
        // trackingSessionId is added last with no multiplier. Calling hashCode directly on
        // orderId, orderStatus and trackingSessionId relies on the constructor's null checks.
        return this.trackingSessionId.hashCode() + (this.orderStatus.hashCode() + HashHelper.combineList(
            this.products,
            HashHelper.combineString(
                this.deliveryAddress,
                HashHelper.combineString(
                    this.totalAmount,
                    HashHelper.combineString(this.paymentMethod,
                        HashHelper.combineFloat(
                            this.clientRating,
                            HashHelper.combineString(this.clientName, this.orderId.hashCode() * 0x1F, 0x1F),
                            0x1F),
                        0x1F),
                    0x1F),
                0x1F),
            0x1F)) * 0x1F;
    }

    @Override // java.lang.Object
    public String toString() {
        // The label reads id=, after the constructor parameter name rather than the field name
        // orderId.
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
        // The last field and the closing parenthesis are passed to BuilderUtils.finish, and its
        // result is the returned string.
        return BuilderUtils.finish(builder, this.trackingSessionId, ")");
    }
}
