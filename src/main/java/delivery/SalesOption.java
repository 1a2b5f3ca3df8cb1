/*
 * Immutable description of one sales option on an order item: an option id, a label, a component
 * type, a required flag, an optional default value, price and inventory flags with a price delta,
 * an optional related variant id and an optional selected value. Value-based equals and hashCode
 * cover all ten fields.
 */
package delivery;

import kotlin.jvm.internal.Intrinsics;

/**
 * A sales option of an order item: its input component, whether it is required,
 * its effect on price and inventory, and the selected value.
 */
public final class SalesOption {

    public final int orderItemOptionId;

    /**
     * labelDesc and componentType are dereferenced in hashCode and must be non-null. The
     * constructor does not check them.
     */
    public final String labelDesc;

    public final String componentType;

    public final boolean isRequired;

    /**
     * Nullable: hashCode maps null to 0 and equals treats two nulls as equal. The same holds for
     * relatedProductVariantId and selectedValue.
     */
    public final String defaultValue;

    public final boolean affectsPrice;

    /**
     * The delta is stored whatever affectsPrice says. Nothing in this class adds it to any price.
     */
    public final double priceDelta;

    public final boolean affectsInventory;

    public final Integer relatedProductVariantId;

    /**
     * Holds whatever value was passed in. Nothing here checks it against defaultValue or
     * isRequired.
     */
    public final String selectedValue;

    /**
     * Stores all ten arguments as given, with no null checks and no defaults.
     */
    public SalesOption(
            int orderItemOptionId,
            String labelDesc,
            String componentType,
            boolean isRequired,
            String defaultValue,
            boolean affectsPrice,
            double priceDelta,
            boolean affectsInventory,
            Integer relatedProductVariantId,
            String selectedValue
    ) {
        super();
        this.orderItemOptionId = orderItemOptionId;
        this.labelDesc = labelDesc;
        this.componentType = componentType;
        this.isRequired = isRequired;
        this.defaultValue = defaultValue;
        this.affectsPrice = affectsPrice;
        this.priceDelta = priceDelta;
        this.affectsInventory = affectsInventory;
        this.relatedProductVariantId = relatedProductVariantId;
        this.selectedValue = selectedValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SalesOption)) return false;

        SalesOption option = (SalesOption) other;
        if (this.orderItemOptionId != option.orderItemOptionId) return false;
        if (!Intrinsics.areEqual(this.labelDesc, option.labelDesc)) return false;
        if (!Intrinsics.areEqual(this.componentType, option.componentType)) return false;
        if (this.isRequired != option.isRequired) return false;
        if (!Intrinsics.areEqual(this.defaultValue, option.defaultValue)) return false;
        if (this.affectsPrice != option.affectsPrice) return false;
        // Double.compare makes deltas of 0.0 and -0.0 unequal and NaN equal to NaN, matching
        // Double.hashCode.
        if (Double.compare(this.priceDelta, option.priceDelta) != 0) return false;
        if (this.affectsInventory != option.affectsInventory) return false;
        if (!Intrinsics.areEqual(this.relatedProductVariantId, option.relatedProductVariantId)) return false;
        return Intrinsics.areEqual(this.selectedValue, option.selectedValue);
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31 in the order equals checks them; each nullable
        // field contributes 0 when null.
        int result = Integer.hashCode(orderItemOptionId);
        result = 31 * result + labelDesc.hashCode();
        result = 31 * result + componentType.hashCode();
        result = 31 * result + Boolean.hashCode(isRequired);
        result = 31 * result + (defaultValue == null ? 0 : defaultValue.hashCode());
        result = 31 * result + Boolean.hashCode(affectsPrice);
        result = 31 * result + Double.hashCode(priceDelta);
        result = 31 * result + Boolean.hashCode(affectsInventory);
        result = 31 * result + (relatedProductVariantId == null ? 0 : relatedProductVariantId.hashCode());
        String selectedValue = this.selectedValue;
        return 31 * result + (selectedValue == null ? 0 : selectedValue.hashCode());
    }

    @Override
    public String toString() {
        return "SalesOption(orderItemOptionId=" + orderItemOptionId +
                ", labelDesc=" + labelDesc +
                ", componentType=" + componentType +
                ", isRequired=" + isRequired +
                ", defaultValue=" + defaultValue +
                ", affectsPrice=" + affectsPrice +
                ", priceDelta=" + priceDelta +
                ", affectsInventory=" + affectsInventory +
                ", relatedProductVariantId=" + relatedProductVariantId +
                ", selectedValue=" + selectedValue +
                ")";
    }
}
