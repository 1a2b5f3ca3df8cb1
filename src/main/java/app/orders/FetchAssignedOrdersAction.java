/*
 * Loads the orders assigned to the token's user with a GET request, then parses the nested orders,
 * products and sales options into a List of AssignedOrder. create copies the token and api holder,
 * and invoke runs invokeSuspend with Unit. Required fields use get* calls, which throw
 * JSONException when a field is absent, so a single malformed order, product or option fails the
 * whole fetch through the catch. Optional fields use opt* calls with fallbacks.
 */
package app.orders;

import kotlin.ranges.RangesKt;

import android.util.Log;

import okhttp3.Request.Builder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.IntIterator;

import delivery.AssignedOrder;
import delivery.OrderProduct;
import delivery.SalesOption;

import status.StatusMapper;

public final class FetchAssignedOrdersAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String token;
    public final OrdersApi api;

    public FetchAssignedOrdersAction(String token, OrdersApi ordersApi, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.token = token;
        this.api = ordersApi;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FetchAssignedOrdersAction(this.token, this.api, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchAssignedOrdersAction) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        kotlin.ResultKt.throwOnFailure(previousResult);

        try {
            Builder builder = new Builder();
            builder.url("https://api.tracking.example/api/v1/orders/assigned");
            builder.header("Authorization", "Bearer " + this.token);
            // The request is a GET with no body.
            builder.method("GET", null);

            Object result;
            Request request = builder.build();
            Response response = this.api.client.newCall(request).execute();

            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    result = kotlin.ResultKt.createFailure(new RuntimeException("Empty response body"));
                } else {
                    String json = responseBody.string();
                    // The reply must be a JSON object holding an "orders" array. A bare array or a
                    // missing key throws and becomes a failure.
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("orders");
                    // until(0, n) walks the indices 0 through n - 1. When n is 0 the loop is
                    // skipped and the result is an empty list.
                    kotlin.ranges.IntRange ordersRange = RangesKt.until(0, jsonArray.length());
                    // The capacity is the range size, so 3 orders give capacity 3. The 10 applies
                    // only when a size cannot be read.
                    List<AssignedOrder> orders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ordersRange, 10));
                    Iterator orderIt = ordersRange.iterator();
                    while (orderIt.hasNext()) {
                        int orderIndex = ((IntIterator) orderIt).nextInt();
                        JSONObject orderObj = jsonArray.getJSONObject(orderIndex);
                        // Every order must carry a "products" array, or the whole fetch fails.
                        JSONArray productsArr = orderObj.getJSONArray("products");
                        kotlin.ranges.IntRange productsRange = RangesKt.until(0, productsArr.length());
                        List<OrderProduct> products = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productsRange, 10));
                        Iterator prodIt = productsRange.iterator();
                        while (prodIt.hasNext()) {
                            int prodIndex = ((IntIterator) prodIt).nextInt();
                            JSONObject prodObj = productsArr.getJSONObject(prodIndex);
                            // "salesOptions" is optional. When it is missing or not an array, the
                            // product gets an empty option list.
                            JSONArray optsArr = prodObj.optJSONArray("salesOptions");
                            if (optsArr == null) optsArr = new JSONArray();
                            kotlin.ranges.IntRange optsRange = RangesKt.until(0, optsArr.length());
                            List<SalesOption> opts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(optsRange, 10));
                            Iterator optIt = optsRange.iterator();
                            while (optIt.hasNext()) {
                                int optIndex = ((IntIterator) optIt).nextInt();
                                JSONObject optObj = optsArr.getJSONObject(optIndex);
                                // Every field read with a get call here is required. defaultValue
                                // and selectedValue become null when absent.
                                // relatedProductVariantId becomes null when it is absent or JSON
                                // null, and an Integer otherwise.
                                SalesOption opt = new SalesOption(
                                        optObj.getInt("orderItemOptionId"),
                                        optObj.getString("labelDesc"),
                                        optObj.getString("componentType"),
                                        optObj.getBoolean("isRequired"),
                                        optObj.optString("defaultValue", null),
                                        optObj.getBoolean("affectsPrice"),
                                        optObj.getDouble("priceDelta"),
                                        optObj.getBoolean("affectsInventory"),
                                        optObj.has("relatedProductVariantId") && !optObj.isNull("relatedProductVariantId")
                                                ? Integer.valueOf(optObj.getInt("relatedProductVariantId")) : null,
                                        optObj.optString("selectedValue", null)
                                );
                                opts.add(opt);
                            }
                            // unitPrice is read as a string and not as a number, and quantity must
                            // be an integer.
                            OrderProduct product = new OrderProduct(
                                    prodObj.getString("name"),
                                    prodObj.getString("description"),
                                    prodObj.getInt("quantity"),
                                    prodObj.getString("unitPrice"),
                                    opts,
                                    32
                            );
                            products.add(product);
                        }
                        // clientRating defaults to 0.0 and is narrowed to float. A missing status
                        // passes "" to StatusMapper.toOrderStatus. id and clientName are required,
                        // and the remaining text fields fall back to "".
                        AssignedOrder order = new AssignedOrder(
                                (float) orderObj.optDouble("clientRating", 0.0),
                                StatusMapper.toOrderStatus(orderObj.optString("status")),
                                orderObj.getString("id"),
                                orderObj.getString("clientName"),
                                orderObj.optString("distance"),
                                orderObj.optString("deliveryAddress"),
                                orderObj.optString("paymentMethod"),
                                orderObj.optString("totalAmount"),
                                products
                        );
                        orders.add(order);
                    }
                    // On success the result is the plain list, possibly empty, and it is not
                    // wrapped in a failure.
                    result = orders;
                    Log.d("OrdersApi", "Fetched " + orders.size() + " assigned orders");
                }
            } else {
                // A non-success status gives a failure such as "HTTP 401: Unauthorized". The
                // response is closed on this path.
                result = kotlin.ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message()));
                response.close();
            }
            return OrdersApiKt.boxResult(result);
        } catch (Exception e) {

            // Network and parse errors are both logged here and returned as one failure value.
            Log.e("OrdersApi", "Error fetching orders: " + e.getMessage(), e);
            return OrdersApiKt.boxResult(kotlin.ResultKt.createFailure(e));
        }
    }
}
