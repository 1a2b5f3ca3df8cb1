/*
 * Immutable order line holding name, description, quantity, a unit price kept as a String, and
 * sales options. The constructor applies a default for the options list and always leaves id null.
 */
package delivery;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Represents a product line of an order.
 */
public final class OrderProduct {

    public final String id;

    public final String name;

    public final String description;

    public final int quantity;

    /**
     * The price is kept as text and compared as a string, so "10" and "10.00" are different
     * prices.
     */
    public final String unitPrice;

    public final List<SalesOption> salesOptions;

    /**
     * Bit 0x10 of {@code defaultsMask} replaces {@code salesOptions} with an empty list.
     */
    public OrderProduct(
            String name,
            String description,
            int quantity,
            String unitPrice,
            List salesOptions,
            int defaultsMask
    ) {
        super();
        // Example: mask 0x10 with a null list stores an empty list. Mask 0 with a null list fails
        // the check below instead.
        if ((defaultsMask & 0x10) != 0) {
            salesOptions = CollectionsKt.emptyList();
        }
        // The check runs after the default is substituted, so a null list passes when bit 0x10 is
        // set.
        Intrinsics.checkNotNullParameter(salesOptions, "salesOptions");
        this.name = name;
        this.description = description;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.salesOptions = salesOptions;
        // Id is always null from this constructor, so it never separates two instances in equals
        // and adds 0 to hashCode.
        this.id = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderProduct)) return false;

        OrderProduct that = (OrderProduct) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (this.quantity != that.quantity) return false;
        if (!Intrinsics.areEqual(this.unitPrice, that.unitPrice)) return false;
        if (!Intrinsics.areEqual(this.salesOptions, that.salesOptions)) return false;
        return Intrinsics.areEqual(this.id, that.id);
    }

    @Override
    public int hashCode() {
        // Name, description and unitPrice are dereferenced here and must be non-null.
        int result = name.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + Integer.hashCode(quantity);
        result = 31 * result + unitPrice.hashCode();
        result = 31 * result + salesOptions.hashCode();
        String id = this.id;
        return 31 * result + (id == null ? 0 : id.hashCode());
    }

    @Override
    public String toString() {
        return "OrderProduct(name=" + name +
                ", description=" + description +
                ", quantity=" + quantity +
                ", unitPrice=" + unitPrice +
                ", salesOptions=" + salesOptions +
                ", id=" + id +
                ")";
    }
}
