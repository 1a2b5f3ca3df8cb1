/*
 * Fetches one order with a blocking GET that carries a bearer token, parses the JSON reply into an
 * AssignedOrder holding its products and their sales options, and returns either that order or a
 * failure through OrdersApiKt.boxResult. create copies the three captured values into a new
 * instance bound to the given completion, and invoke runs that copy's invokeSuspend at once with
 * Unit. The request and all parsing sit in one try block, so a network error, a missing required
 * key or a wrong JSON type each end as a failure result logged under the OrdersApi tag, not as a
 * thrown exception.
 */
package app.orders;

import android.util.Log;

import delivery.AssignedOrder;
import delivery.OrderProduct;
import delivery.SalesOption;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import status.StatusMapper;

public final class FetchOrderDetail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrdersApi api;
    public final String orderId;
    public final String token;

    public FetchOrderDetail(String orderId, String token, OrdersApi ordersApi, Continuation continuation) {
        super(2, continuation);
        this.orderId = orderId;
        this.token = token;
        this.api = ordersApi;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchOrderDetail(this.orderId, this.token, this.api, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchOrderDetail) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String orderId = this.orderId;
        // If the coroutine was resumed with a failure, this throws before any request is built.
        ResultKt.throwOnFailure(result);
        try {
            // The order id is concatenated onto the path, and the token follows the Bearer prefix
            // in the Authorization header.
            Request request = new Request.Builder().url("https://api-tracking.delivery.example/api/v1/orders/" + orderId).header("Authorization", "Bearer " + this.token).method("GET", null).build();
            // execute blocks the calling thread until the reply arrives; connection errors surface
            // as exceptions caught below.
            Response response = this.api.client.newCall(request).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // string() reads the whole body as text; getJSONArray throws when products is
                    // missing or not an array, which fails the entire fetch.
                    JSONObject json = new JSONObject(body.string());
                    JSONArray productsArray = json.getJSONArray("products");

                    // Products are read by index from 0 until length, so an empty products array
                    // yields an order with an empty product list.
                    IntRange productRange = RangesKt.until(0, productsArray.length());
                    ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(productRange, 10));
                    Iterator productIterator = productRange.iterator();

                    while (productIterator.hasNext()) {
                        JSONObject pJson = productsArray.getJSONObject(((IntIterator) productIterator).nextInt());
                        JSONArray optionsArray = pJson.optJSONArray("salesOptions");
                        // A missing or non-array salesOptions value is treated as an empty array,
                        // so a product without options still parses.
                        JSONArray salesOptions = optionsArray != null ? optionsArray : new JSONArray();
                        IntRange optionRange = RangesKt.until(0, salesOptions.length());
                        ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(optionRange, 10));
                        Iterator optionIterator = optionRange.iterator();

                        while (optionIterator.hasNext()) {
                            JSONObject oJson = salesOptions.getJSONObject(((IntIterator) optionIterator).nextInt());

                            // Each get call here throws on a missing or mistyped key, and that
                            // aborts the whole order, not just this one option.
                            int orderItemOptionId = oJson.getInt("orderItemOptionId");
                            String labelDesc = oJson.getString("labelDesc");
                            String componentType = oJson.getString("componentType");
                            boolean isRequired = oJson.getBoolean("isRequired");
                            // defaultValue and selectedValue come through as null when their keys
                            // are absent.
                            String defaultValue = oJson.optString("defaultValue", null);
                            boolean affectsPrice = oJson.getBoolean("affectsPrice");
                            double priceDelta = oJson.getDouble("priceDelta");
                            boolean affectsInventory = oJson.getBoolean("affectsInventory");
                            // The variant id is null both when the key is absent and when it holds
                            // JSON null; otherwise it is read as an int and boxed.
                            Integer relatedVariantId = oJson.has("relatedProductVariantId") && !oJson.isNull("relatedProductVariantId") ? Integer.valueOf(oJson.getInt("relatedProductVariantId")) : null;
                            SalesOption option = new SalesOption(orderItemOptionId, labelDesc, componentType, isRequired, defaultValue, affectsPrice, priceDelta, affectsInventory, relatedVariantId, oJson.optString("selectedValue", null));
                            options.add(option);
                        }

                        // name, description, quantity and unitPrice are required, so any of them
                        // missing fails the fetch.
                        String name = pJson.getString("name");
                        String description = pJson.getString("description");
                        OrderProduct product = new OrderProduct(name, description, pJson.getInt("quantity"), pJson.getString("unitPrice"), options, 32);
                        products.add(product);
                    }

                    String id = json.getString("id");
                    String clientName = json.getString("clientName");
                    // clientRating falls back to 0.0 when absent and is narrowed to float; the
                    // optString fields below fall back to an empty string.
                    float clientRating = (float) json.optDouble("clientRating", 0.0);
                    String distance = json.optString("distance");
                    String deliveryAddress = json.optString("deliveryAddress");
                    String paymentMethod = json.optString("paymentMethod");
                    String totalAmount = json.optString("totalAmount");
                    String statusStr = json.optString("status");

                    // The status text is turned into an order status by
                    // StatusMapper.toOrderStatus; id and clientName are the only required
                    // top-level fields besides products.
                    AssignedOrder order = new AssignedOrder(
                        clientRating,
                        StatusMapper.toOrderStatus(statusStr),
                        id,
                        clientName,
                        distance,
                        deliveryAddress,
                        paymentMethod,
                        totalAmount,
                        products
                    );
                    return OrdersApiKt.boxResult(order);
                } else {
                    // A successful status without a body object yields a failure rather than an
                    // empty order.
                    return OrdersApiKt.boxResult(ResultKt.createFailure(new RuntimeException("Empty response body")));
                }
            } else {
                // For a non-2xx status the body is never read, only closed. The failure carries
                // only the code and message.
                response.close();
                return OrdersApiKt.boxResult(ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message())));
            }
        } catch (Exception e) {
            // Any exception, including a JSON error raised after a successful status, is logged
            // with the order id and returned as a failure.
            Log.e("OrdersApi", "Error fetching order detail " + orderId + ": " + e.getMessage(), e);
            return OrdersApiKt.boxResult(ResultKt.createFailure(e));
        }
    }
}
