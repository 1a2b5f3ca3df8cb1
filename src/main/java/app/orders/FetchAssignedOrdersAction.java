package app.orders;

import S5.y_2;

import Y2.r0_2;

import android.util.Log;

import b6.F_2;
import b6.G_2;
import b6.M_2;
import b6.O_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import y5.w_2;

import delivery.AssignedOrder;
import delivery.OrderProduct;
import delivery.SalesOption;

import status.StatusMapper;

/**
 * Fetches the assigned orders list. Each entry is mapped to an AssignedOrder with its products and
 * their sales options.
 */
public final class FetchAssignedOrdersAction extends D5.i_2 implements I5.e_2 {
    public final String $token;
    public final OrdersApi this$0;

    public FetchAssignedOrdersAction(String token, OrdersApi ordersApi, B5.e_2 completion) {
        super(2, completion);
        this.$token = token;
        this.this$0 = ordersApi;
    }

    @Override
    public final B5.e_2 create(Object value, B5.e_2 completion) {
        return new FetchAssignedOrdersAction(this.$token, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchAssignedOrdersAction) create((y_2) scope, (B5.e_2) completion)).invokeSuspend(x5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        H4.d_2.j(previousResult);

        try {
            F_2 builder = new F_2();
            builder.f("https://api.tracking.example/api/v1/orders/assigned");
            builder.a("Authorization", "Bearer " + this.$token);
            // This is an explicit GET with no body. The other order calls send a JSON body
            // instead.
            builder.d("GET", null);

            Object result;
            G_2 request = builder.b();
            M_2 response = this.this$0.client.b(request).g();

            if (response.e()) {
                O_2 responseBody = response.Z;
                // A successful status with no body is returned as a failure.
                if (responseBody == null) {
                    result = H4.d_2.c(new RuntimeException("Empty response body"));
                } else {
                    String json = responseBody.e();
                    // The reply must be an object with an orders array. Otherwise getJSONArray
                    // throws and the whole fetch fails.
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("orders");
                    O5.b_2 ordersRange = r0_2.k(0, jsonArray.length());
                    List<AssignedOrder> orders = new ArrayList<>(y5.n_2.o(ordersRange));
                    Iterator orderIt = ordersRange.iterator();
                    while (((O5.c_2) orderIt).y) {
                        int orderIndex = ((w_2) orderIt).a();
                        JSONObject orderObj = jsonArray.getJSONObject(orderIndex);
                        // Each order needs a products array. One malformed order or product fails
                        // the entire list, not just that entry.
                        JSONArray productsArr = orderObj.getJSONArray("products");
                        O5.b_2 productsRange = r0_2.k(0, productsArr.length());
                        List<OrderProduct> products = new ArrayList<>(y5.n_2.o(productsRange));
                        Iterator prodIt = productsRange.iterator();
                        while (((O5.c_2) prodIt).y) {
                            int prodIndex = ((w_2) prodIt).a();
                            JSONObject prodObj = productsArr.getJSONObject(prodIndex);
                            // salesOptions is optional. A missing or non-array value is treated as
                            // an empty list.
                            JSONArray optsArr = prodObj.optJSONArray("salesOptions");
                            if (optsArr == null) optsArr = new JSONArray();
                            O5.b_2 optsRange = r0_2.k(0, optsArr.length());
                            List<SalesOption> opts = new ArrayList<>(y5.n_2.o(optsRange));
                            Iterator optIt = optsRange.iterator();
                            while (((O5.c_2) optIt).y) {
                                int optIndex = ((w_2) optIt).a();
                                JSONObject optObj = optsArr.getJSONObject(optIndex);
                                // The get* calls make these fields required and throw when one is
                                // absent. defaultValue and selectedValue fall back to null.
                                // relatedProductVariantId becomes null when it is absent or JSON
                                // null, instead of throwing.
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
                            // unitPrice is read as a string, not a number.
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
                        // clientRating defaults to 0.0 and is narrowed to float. An absent status
                        // reaches StatusMapper as an empty string.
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
                    result = orders;
                    // An empty orders array yields an empty list, which is still a success.
                    Log.d("OrdersApi", "Fetched " + orders.size() + " assigned orders");
                }
            } else {
                RuntimeException exception = new RuntimeException("HTTP " + response.z + ": " + response.y);
                result = H4.d_2.c(exception);
            }
            // Success and failure both return through this wrapped value.
            return new x5.h_2(result);
        } catch (Exception e) {

            Log.e("OrdersApi", "Error fetching orders: " + e.getMessage(), e);
            Object res = H4.d_2.c(e);

            return new x5.h_2(res);
        }
    }
}
