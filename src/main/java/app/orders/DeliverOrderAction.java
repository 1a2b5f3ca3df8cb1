/*
 * Confirms delivery of an order by posting a JSON body to the order's deliver endpoint. The body
 * holds optional coordinates and an optional products array, and each product carries its sales
 * options. create copies the captured values into a new instance, and invoke runs invokeSuspend
 * with Unit as the previous result. A 2xx status yields Unit, while a non-success status or any
 * exception thrown inside the try becomes a failure value. Each result leaves through
 * OrdersApiKt.boxResult, and the response body is never parsed.
 */
package app.orders;

import android.util.Log;

import okhttp3.Request.Builder;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.Response;

import delivery.DeliveryPayload;
import delivery.SelectedSalesOption;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeliverOrderAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String orderId;
    public final String token;
    public final OrdersApi api;
    public final Double latitude;
    public final Double longitude;
    /**
     * This is a raw List. invokeSuspend treats its elements as DeliveryPayload, so any other
     * element type throws ClassCastException inside the try and ends as a failure.
     */
    public final List products;

    /**
     * The parameter order is orderId, token, api, latitude, longitude, products. create must keep
     * this order.
     */
    public DeliverOrderAction(String orderId, String token, OrdersApi ordersApi, Double latitude, Double longitude, List products, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.orderId = orderId;
        this.token = token;
        this.api = ordersApi;
        this.latitude = latitude;
        this.longitude = longitude;
        this.products = products;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new DeliverOrderAction(this.orderId, this.token, this.api,
                this.latitude, this.longitude, this.products, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverOrderAction) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        // This runs outside the try, so a failed previous result is rethrown instead of being
        // logged and boxed.
        kotlin.ResultKt.throwOnFailure(previousResult);

        try {
            JSONObject body = new JSONObject();

            // Coordinates are sent only as a pair. One null coordinate drops both.
            if (this.latitude != null && this.longitude != null) {
                body.put("latitude", this.latitude.doubleValue());
                body.put("longitude", this.longitude.doubleValue());
            }
            // A null or empty list leaves out the "products" key entirely, instead of sending an
            // empty array.
            if (products != null && !products.isEmpty()) {
                JSONArray productsArray = new JSONArray();
                for (DeliveryPayload product : (List<DeliveryPayload>) products) {
                    JSONObject productObj = new JSONObject();
                    productObj.put("productId", product.productId);
                    productObj.put("cantidad", product.cantidad);
                    productObj.put("precioUnitario", product.precioUnitario);
                    productObj.put("totalProducto", product.totalProducto);
                    // The optional numeric fields are added only when non-null, so an unset field
                    // is an absent key and never a JSON null.
                    Integer saleType = product.tipoDeVenta;
                    if (saleType != null) {
                        productObj.put("tipoDeVenta", saleType.intValue());
                    }
                    Integer paymentMethod = product.metodoDePago;
                    if (paymentMethod != null) {
                        productObj.put("metodoDePago", paymentMethod.intValue());
                    }
                    Double totalPaid = product.totalPagado;
                    if (totalPaid != null) {
                        productObj.put("totalPagado", totalPaid.doubleValue());
                    }
                    // The "salesOptions" key is always written for each product, as [] when the
                    // product has no options.
                    JSONArray optionsArray = new JSONArray();
                    for (SelectedSalesOption option : (List<SelectedSalesOption>) product.salesOptions) {
                        JSONObject optionObj = new JSONObject();
                        // The option id is written as a long. relatedProductVariantId below is
                        // widened the same way when present.
                        optionObj.put("orderItemOptionId", (long) option.orderItemOptionId);
                        String defaultValue = option.defaultValue;
                        if (defaultValue != null) {
                            optionObj.put("defaultValue", defaultValue);
                        }
                        String selectedValue = option.selectedValue;
                        if (selectedValue != null) {
                            optionObj.put("selectedValue", selectedValue);
                        }
                        // These three fields are always written, whatever their values.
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

            // The serialized body is at least "{}" when neither coordinates nor products are
            // given.
            RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));

            Builder builder = new Builder();
            builder.url("https://api.tracking.example/api/v1/orders/" + this.orderId + "/deliver");
            builder.header("Authorization", "Bearer " + this.token);
            builder.post(requestBody);

            Object result;
            // This is a blocking call on the shared client from api. Network errors reach the
            // catch.
            Response response = this.api.client.newCall(builder.build()).execute();
            if (response.isSuccessful()) {
                Log.d("OrdersApi", "Order " + this.orderId + " delivered");
                result = kotlin.Unit.INSTANCE;
            } else {
                // A non-success status gives a failure such as "HTTP 500: Internal Server Error".
                result = kotlin.ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message()));
            }
            // The body is not read, only closed.
            response.close();

            // result is either Unit or a failure value, and each passes through boxResult.
            return OrdersApiKt.boxResult(result);
        } catch (Exception e) {
            // Errors in JSON building, casting or the network are logged with the order id and
            // returned as a failure.
            Log.e("OrdersApi", "Error confirming delivery " + this.orderId + ": " + e.getMessage(), e);
            return OrdersApiKt.boxResult(kotlin.ResultKt.createFailure(e));
        }
    }
}
