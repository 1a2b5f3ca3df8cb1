/*
 * Immutable per-product line holding a product id, quantity, unit price, line total and a list of
 * sales options. The three nullable Integer and Double fields take part in equals, hashCode and
 * toString even though the constructor never fills them.
 */
package delivery;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-product delivery payload with quantity, prices and selected sales options.
 * Sale type, payment method and paid total are always left unset.
 */
public final class DeliveryPayload {

    public final String productId;

    public final int cantidad;

    public final double precioUnitario;

    public final double totalProducto;

    public final Integer tipoDeVenta;

    public final Integer metodoDePago;

    public final Double totalPagado;

    public final List salesOptions;

    /**
     * None of the arguments is null-checked. productId is dereferenced in hashCode, just as
     * salesOptions is.
     */
    public DeliveryPayload(
            String productId,
            int cantidad,
            double precioUnitario,
            double totalProducto,
            List salesOptions
    ) {
        super();
        this.productId = productId;
        this.cantidad = cantidad;
        this.precioUnitario = precioUnitario;
        this.totalProducto = totalProducto;
        // Because these three fields are fixed at null, two payloads are equal exactly when
        // productId, cantidad, both prices and salesOptions match.
        this.tipoDeVenta = null;
        this.metodoDePago = null;
        this.totalPagado = null;
        // The list argument is stored by reference through the List-typed field. It must be
        // non-null for hashCode.
        this.salesOptions = salesOptions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeliveryPayload)) return false;

        DeliveryPayload payload = (DeliveryPayload) other;
        if (!Intrinsics.areEqual(this.productId, payload.productId)) return false;
        if (this.cantidad != payload.cantidad) return false;
        // Prices are compared exactly, so a total computed as 0.1 + 0.2 (0.30000000000000004) does
        // not equal one stored as 0.3.
        if (Double.compare(this.precioUnitario, payload.precioUnitario) != 0) return false;
        if (Double.compare(this.totalProducto, payload.totalProducto) != 0) return false;
        if (!Intrinsics.areEqual(this.tipoDeVenta, payload.tipoDeVenta)) return false;
        if (!Intrinsics.areEqual(this.metodoDePago, payload.metodoDePago)) return false;
        if (!Intrinsics.areEqual(this.totalPagado, payload.totalPagado)) return false;
        return Intrinsics.areEqual(this.salesOptions, payload.salesOptions);
    }

    @Override
    public int hashCode() {
        // Multiplier 31 folds the fields in the order equals checks them. The nullable Integer and
        // Double fields add 0 when null, which they always are here.
        int result = productId.hashCode();
        result = 31 * result + Integer.hashCode(cantidad);
        result = 31 * result + Double.hashCode(precioUnitario);
        result = 31 * result + Double.hashCode(totalProducto);
        result = 31 * result + (tipoDeVenta == null ? 0 : tipoDeVenta.hashCode());
        result = 31 * result + (metodoDePago == null ? 0 : metodoDePago.hashCode());
        result = 31 * result + (totalPagado == null ? 0 : totalPagado.hashCode());
        return 31 * result + salesOptions.hashCode();
    }

    @Override
    public String toString() {
        return "DeliveryPayload(productId=" + productId +
                ", cantidad=" + cantidad +
                ", precioUnitario=" + precioUnitario +
                ", totalProducto=" + totalProducto +
                ", tipoDeVenta=" + tipoDeVenta +
                ", metodoDePago=" + metodoDePago +
                ", totalPagado=" + totalPagado +
                ", salesOptions=" + salesOptions +
                ")";
    }
}
