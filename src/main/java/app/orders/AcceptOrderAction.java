package app.orders;

import S5.y_2;

import android.util.Log;

import b6.F_2;
import b6.G_2;
import b6.I_2;
import b6.J_2;
import b6.M_2;
import b6.O_2;

import delivery.AcceptOrderResult;
import delivery.RouteData;
import delivery.TrackingConfig;

import org.json.JSONObject;

/**
 * Accepts one order. It sends optional coordinates, then builds an AcceptOrderResult from the
 * route, tracking config and session id in the reply.
 */
public final class AcceptOrderAction extends D5.i_2 implements I5.e_2 {
    public final String $orderId;
    public final String $token;
    public final OrdersApi this$0;
    public final Double $latitude;
    public final Double $longitude;

    public AcceptOrderAction(String orderId, String token, OrdersApi ordersApi, Double latitude, Double longitude, B5.e_2 completion) {
        super(2, completion);
        this.$orderId = orderId;
        this.$token = token;
        this.this$0 = ordersApi;
        this.$latitude = latitude;
        this.$longitude = longitude;
    }

    @Override
    public final B5.e_2 create(Object value, B5.e_2 completion) {
        return new AcceptOrderAction(this.$orderId, this.$token, this.this$0, this.$latitude, this.$longitude, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AcceptOrderAction) create((y_2) scope, (B5.e_2) completion)).invokeSuspend(x5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        H4.d_2.j(previousResult);

        try {
            JSONObject body = new JSONObject();
            // Coordinates are sent only as a pair. If either is null, both are left out and the
            // body is just {}.
            if (this.$latitude != null && this.$longitude != null) {
                body.put("latitude", this.$latitude.doubleValue());
                body.put("longitude", this.$longitude.doubleValue());
            }

            I_2 requestBody = J_2.a(body.toString(), w3.e_2.z("application/json"));

            F_2 builder = new F_2();
            builder.f("https://api.tracking.example/api/v1/orders/" + this.$orderId + "/accept");
            builder.a("Authorization", "Bearer " + this.$token);
            builder.e(requestBody);

            Object result;
            G_2 request = builder.b();
            M_2 response = this.this$0.client.b(request).g();

            if (response.e()) {
                O_2 responseBody = response.Z;

                // A successful status with no body still counts as a failure.
                if (responseBody == null) {
                    result = H4.d_2.c(new RuntimeException("Empty body"));
                } else {
                    String json = responseBody.e();
                    JSONObject jsonResponse = new JSONObject(json);

                    // getJSONObject throws when route or trackingConfig is missing or is not an
                    // object. The catch below returns that as a failed result.
                    JSONObject routeObj = jsonResponse.getJSONObject("route");
                    JSONObject configObj = jsonResponse.getJSONObject("trackingConfig");

                    String sessionId = jsonResponse.optString("trackingSessionId");

                    // optInt and optString give 0 and an empty string for absent route fields, so
                    // a sparse route still builds.
                    RouteData route = new RouteData(
                            routeObj.optString("routeId"),
                            routeObj.optString("encodedPolyline"),
                            routeObj.optInt("distanceMeters"),
                            routeObj.optInt("durationSeconds"),
                            routeObj.optString("etaAt")
                    );

                    // Absent fields take these defaults: 50 m deviation, 3 violations in a row,
                    // 900 s (15 min) until offline, 120 s until stale, and 0.8 m/s counted as
                    // stopped.
                    TrackingConfig config = new TrackingConfig(
                            configObj.optDouble("rerouteDeviationMeters", 50.0),
                            configObj.optInt("rerouteConsecutiveViolations", 3),
                            configObj.optInt("offlineAfterSeconds", 900),
                            configObj.optInt("staleLocationAfterSeconds", 120),
                            configObj.optDouble("stoppedSpeedThresholdMps", 0.8)
                    );

                    // The reply's orderId is used. The requested id is used only when the reply
                    // has none.
                    AcceptOrderResult acceptResult = new AcceptOrderResult(
                            jsonResponse.optString("orderId", this.$orderId),
                            sessionId,
                            route,
                            config
                    );

                    result = acceptResult;

                    Log.d("OrdersApi", "Order " + this.$orderId + " accepted — session=" + sessionId);
                }
            } else {
                RuntimeException exception = new RuntimeException("HTTP " + response.z + ": " + response.y);
                result = H4.d_2.c(exception);
            }

            return new x5.h_2(result);
        } catch (Exception e) {

            // Any Exception, including a JSON parse error, is logged and returned as a failure
            // instead of being thrown.
            Log.e("OrdersApi", "Error accepting order " + this.$orderId + ": " + e.getMessage(), e);
            Object res = H4.d_2.c(e);

            return new x5.h_2(res);
        }
    }
}
