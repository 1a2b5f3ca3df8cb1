/*
 * Immutable record of one order: ids, client name and rating, distance, address, products, payment
 * fields and an OrderStatus. Value-based equals and hashCode cover all nine fields, and toString
 * lists them in declaration order.
 */
package delivery;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Represents a single order assigned for delivery.
 * It includes delivery metadata, payment details and the current {@link OrderStatus}.
 */
public final class AssignedOrder {

    public final String id;

    public final String clientName;

    public final float clientRating;

    public final String distance;

    public final String deliveryAddress;

    /**
     * Raw List compared with List equals, so the same products in a different order make two
     * orders unequal.
     */
    public final List products;

    public final String paymentMethod;

    public final String totalAmount;

    public final OrderStatus status;

    /**
     * The parameter order differs from the field order: rating and status come first and products
     * comes last, so positional callers must follow this signature and not the field layout.
     */
    public AssignedOrder(
            float clientRating,
            OrderStatus status,
            String id,
            String clientName,
            String distance,
            String deliveryAddress,
            String paymentMethod,
            String totalAmount,
            List products
    ) {
        super();
        // Status is the only argument checked for null. The strings and the product list are
        // stored unchecked, yet hashCode dereferences all of them.
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.clientName = clientName;
        this.clientRating = clientRating;
        this.distance = distance;
        this.deliveryAddress = deliveryAddress;
        this.products = products;
        this.paymentMethod = paymentMethod;
        this.totalAmount = totalAmount;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AssignedOrder)) return false;

        AssignedOrder assigned = (AssignedOrder) other;
        if (!Intrinsics.areEqual(this.id, assigned.id)) return false;
        if (!Intrinsics.areEqual(this.clientName, assigned.clientName)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode below.
        if (Float.compare(this.clientRating, assigned.clientRating) != 0) return false;
        if (!Intrinsics.areEqual(this.distance, assigned.distance)) return false;
        if (!Intrinsics.areEqual(this.deliveryAddress, assigned.deliveryAddress)) return false;
        if (!Intrinsics.areEqual(this.products, assigned.products)) return false;
        if (!Intrinsics.areEqual(this.paymentMethod, assigned.paymentMethod)) return false;
        if (!Intrinsics.areEqual(this.totalAmount, assigned.totalAmount)) return false;
        // Enum constants are singletons, so identity comparison is enough for status.
        return this.status == assigned.status;
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31 in the same order that equals checks them.
        int result = id.hashCode();
        result = 31 * result + clientName.hashCode();
        result = 31 * result + Float.hashCode(clientRating);
        result = 31 * result + distance.hashCode();
        result = 31 * result + deliveryAddress.hashCode();
        result = 31 * result + products.hashCode();
        result = 31 * result + paymentMethod.hashCode();
        result = 31 * result + totalAmount.hashCode();
        return 31 * result + status.hashCode();
    }

    @Override
    public String toString() {
        return "AssignedOrder(id=" + id +
                ", clientName=" + clientName +
                ", clientRating=" + clientRating +
                ", distance=" + distance +
                ", deliveryAddress=" + deliveryAddress +
                ", products=" + products +
                ", paymentMethod=" + paymentMethod +
                ", totalAmount=" + totalAmount +
                ", status=" + status +
                ")";
    }
}
