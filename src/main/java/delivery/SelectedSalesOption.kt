package delivery

/** A sales option of a delivered product with the value the driver chose, as sent on delivery. */
class SelectedSalesOption(
    @JvmField val orderItemOptionId: Int,
    @JvmField val defaultValue: String?,
    @JvmField val selectedValue: String?,
    @JvmField val affectsInventory: Boolean,
    @JvmField val affectsPrice: Boolean,
    @JvmField val priceDelta: Double,
    @JvmField val relatedProductVariantId: Int?,
)
