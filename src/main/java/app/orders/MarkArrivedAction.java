package app.orders;

import S5.y_2;

import android.util.Log;

import b6.F_2;
import b6.I_2;
import b6.J_2;
import b6.M_2;

import org.json.JSONObject;

/**
 * Reports arrival for one order, with optional coordinates. Success yields x5.n_2.a, and the
 * response body is never read.
 */
public final class MarkArrivedAction extends D5.i_2 implements I5.e_2 {
    public final String $orderId;
    public final String $token;
    public final OrdersApi this$0;
    public final Double $latitude;
    public final Double $longitude;

    public MarkArrivedAction(String orderId, String token, OrdersApi ordersApi, Double latitude, Double longitude, B5.e_2 completion) {
        super(2, completion);
        this.$orderId = orderId;
        this.$token = token;
        this.this$0 = ordersApi;
        this.$latitude = latitude;
        this.$longitude = longitude;
    }

    @Override
    public final B5.e_2 create(Object value, B5.e_2 completion) {
        return new MarkArrivedAction(this.$orderId, this.$token, this.this$0, this.$latitude, this.$longitude, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MarkArrivedAction) create((y_2) scope, (B5.e_2) completion)).invokeSuspend(x5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        H4.d_2.j(previousResult);
        Object result;
        try {
            JSONObject body = new JSONObject();
            // Both coordinates or neither are sent. A single null drops the whole pair.
            if (this.$latitude != null && this.$longitude != null) {
                body.put("latitude", this.$latitude.doubleValue());
                body.put("longitude", this.$longitude.doubleValue());
            }
            I_2 requestBody = J_2.a(body.toString(), w3.e_2.z("application/json"));
            F_2 builder = new F_2();
            builder.f("https://api.tracking.example/api/v1/orders/" + this.$orderId + "/arrived");
            builder.a("Authorization", "Bearer " + this.$token);
            builder.e(requestBody);
            M_2 response = this.this$0.client.b(builder.b()).g();
            if (response.e()) {
                Log.d("OrdersApi", "Order " + this.$orderId + " arrived");
                result = x5.n_2.a;
            } else {
                result = H4.d_2.c(new RuntimeException("HTTP " + response.z + ": " + response.y));
            }
        } catch (Exception e) {
            // Network and JSON errors both end here and are returned, not thrown.
            Log.e("OrdersApi", "Error on arrived order " + this.$orderId + ": " + e.getMessage(), e);
            result = H4.d_2.c(e);
        }
        // Success and failure both leave through this single wrapped return.
        return new x5.h_2(result);
    }
}
