package app.orders;

import S5.y_2;

import android.util.Log;

import b6.F_2;
import b6.I_2;
import b6.J_2;
import b6.M_2;

import delivery.DeliveryPayload;
import delivery.DeliverySalesOption;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Confirms delivery. It can include coordinates and a per-product breakdown with the selected
 * sales options.
 */
public final class DeliverOrderAction extends D5.i_2 implements I5.e_2 {
    public final String $orderId;
    public final String $token;
    public final OrdersApi this$0;
    public final Double $latitude;
    public final Double $longitude;
    public final List $products;

    public DeliverOrderAction(String orderId, String token, OrdersApi ordersApi, Double latitude, Double longitude, List products, B5.e_2 completion) {
        super(2, completion);
        this.$orderId = orderId;
        this.$token = token;
        this.this$0 = ordersApi;
        this.$latitude = latitude;
        this.$longitude = longitude;
        this.$products = products;
    }

    @Override
    public final B5.e_2 create(Object value, B5.e_2 completion) {
        return new DeliverOrderAction(this.$orderId, this.$token, this.this$0,
                this.$latitude, this.$longitude, this.$products, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverOrderAction) create((y_2) scope, (B5.e_2) completion)).invokeSuspend(x5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        H4.d_2.j(previousResult);

        try {
            JSONObject body = new JSONObject();

            if (this.$latitude != null && this.$longitude != null) {
                body.put("latitude", this.$latitude.doubleValue());
                body.put("longitude", this.$longitude.doubleValue());
            }
            List list = this.$products;
            // A null or empty list leaves out the products key entirely instead of sending an
            // empty array.
            if (list != null && !list.isEmpty()) {
                JSONArray productsArray = new JSONArray();
                for (DeliveryPayload value : (List<DeliveryPayload>) list) {
                    JSONObject productObj = new JSONObject();
                    // These keys are the wire format. Renaming a key changes what the server
                    // receives.
                    productObj.put("productId", value.productId);
                    productObj.put("cantidad", value.quantity);
                    productObj.put("precioUnitario", value.unitPrice);
                    productObj.put("totalProducto", value.productTotal);
                    // Null optional fields are left out of the object, not written as JSON null.
                    Integer saleType = value.saleType;
                    if (saleType != null) {
                        productObj.put("tipoDeVenta", saleType.intValue());
                    }
                    Integer paymentMethod = value.paymentMethod;
                    if (paymentMethod != null) {
                        productObj.put("metodoDePublicPago", paymentMethod.intValue());
                    }
                    Double totalPaid = value.totalPaid;
                    if (totalPaid != null) {
                        productObj.put("totalPagado", totalPaid.doubleValue());
                    }
                    // salesOptions is always written, as [] when a product has none. A null
                    // salesOptions list throws, and the whole call then fails through the catch.
                    JSONArray optionsArray = new JSONArray();
                    for (DeliverySalesOption option : (List<DeliverySalesOption>) value.salesOptions) {
                        JSONObject optionObj = new JSONObject();
                        // The int id is widened to long. The resulting JSON number is the same.
                        optionObj.put("orderItemOptionId", (long) option.orderItemOptionId);
                        String defaultValue = option.defaultValue;
                        if (defaultValue != null) {
                            optionObj.put("defaultValue", defaultValue);
                        }
                        String selectedValue = option.selectedValue;
                        if (selectedValue != null) {
                            optionObj.put("selectedValue", selectedValue);
                        }
                        optionObj.put("affectsInventory", option.affectsInventory);
                        optionObj.put("affectsPrice", option.affectsPrice);
                        optionObj.put("priceDelta", option.priceDelta);
                        Integer variantId = option.relatedProductVariantId;
                        if (variantId != null) {
                            optionObj.put("relatedProductVariantId", (long) variantId.intValue());
                        }
                        optionsArray.put(optionObj);
                    }
                    productObj.put("salesOptions", optionsArray);
                    productsArray.put(productObj);
                }
                body.put("products", productsArray);
            }

            I_2 requestBody = J_2.a(body.toString(), w3.e_2.z("application/json"));

            F_2 builder = new F_2();
            builder.f("https://api.tracking.example/api/v1/orders/" + this.$orderId + "/deliver");
            builder.a("Authorization", "Bearer " + this.$token);
            builder.e(requestBody);

            Object result;
            M_2 response = this.this$0.client.b(builder.b()).g();
            if (response.e()) {
                Log.d("OrdersApi", "Order " + this.$orderId + " delivered");
                result = x5.n_2.a;
            } else {
                result = H4.d_2.c(new RuntimeException("HTTP " + response.z + ": " + response.y));
            }

            return new x5.h_2(result);
        } catch (Exception e) {
            // Exceptions from building the body, sending it or reading the reply all end here and
            // are returned, not thrown.
            Log.e("OrdersApi", "Error confirming delivery " + this.$orderId + ": " + e.getMessage(), e);
            Object res = H4.d_2.c(e);

            return new x5.h_2(res);
        }
    }
}
