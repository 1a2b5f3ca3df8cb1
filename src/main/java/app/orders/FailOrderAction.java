package app.orders;

import S5.y_2;

import android.util.Log;

import b6.F_2;
import b6.I_2;
import b6.J_2;
import b6.M_2;

import org.json.JSONObject;

/**
 * Reports an order as failed, with a reason, an optional detail and optional coordinates.
 */
public final class FailOrderAction extends D5.i_2 implements I5.e_2 {
    public final String $orderId;
    public final String $token;
    public final OrdersApi this$0;
    public final String $reason;
    public final String $detail;
    public final Double $latitude;
    public final Double $longitude;

    public FailOrderAction(OrdersApi ordersApi, Double latitude, Double longitude, String orderId, String token, String reason, String detail, B5.e_2 completion) {
        super(2, completion);
        this.$orderId = orderId;
        this.$token = token;
        this.this$0 = ordersApi;
        this.$reason = reason;
        this.$detail = detail;
        this.$latitude = latitude;
        this.$longitude = longitude;
    }

    @Override
    public final B5.e_2 create(Object value, B5.e_2 completion) {
        return new FailOrderAction(this.this$0, this.$latitude, this.$longitude, this.$orderId, this.$token, this.$reason, this.$detail, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FailOrderAction) create((y_2) scope, (B5.e_2) completion)).invokeSuspend(x5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        // Read before the try so the catch can still log the order id.
        String $reason = this.$reason;
        String $orderId = this.$orderId;
        H4.d_2.j(previousResult);

        String $detail;
        Double $latitude;
        Double $longitude;
        Object result;

        try {
            JSONObject body = new JSONObject();
            $detail = this.$detail;
            $latitude = this.$latitude;
            $longitude = this.$longitude;

            // reason is always put. With org.json, a null value removes the key instead of writing
            // null.
            body.put("reason", $reason);
            // detail is added only when R5.j_2.V returns false for it.
            if (!R5.j_2.V($detail)) {
                body.put("detail", $detail);
            }
            // Coordinates are sent only when both are present.
            if ($latitude != null && $longitude != null) {
                body.put("latitude", $latitude.doubleValue());
                body.put("longitude", $longitude.doubleValue());
            }
            I_2 requestBody = J_2.a(body.toString(), w3.e_2.z("application/json"));
            F_2 builder = new F_2();
            builder.f("https://api.tracking.example/api/v1/orders/" + $orderId + "/fail");
            builder.a("Authorization", "Bearer " + this.$token);
            builder.e(requestBody);
            M_2 response = this.this$0.client.b(builder.b()).g();

            if (response.e()) {
                Log.d("OrdersApi", "Order " + $orderId + " failed — reason: " + $reason);
                result = x5.n_2.a;
            } else {
                result = H4.d_2.c(new RuntimeException("HTTP " + response.z + ": " + response.y));
            }
        } catch (Exception e) {
            // Every Exception is logged with the order id and returned as a failure, not thrown.
            Log.e("OrdersApi", "Error failing order " + $orderId + ": " + e.getMessage(), e);
            result = H4.d_2.c(e);
        }
        return new x5.h_2(result);
    }
}
