/*
 * Accepts an order on the server and turns the JSON reply into an AcceptOrderResult that holds the
 * tracking session id, the route and the tracking thresholds. The class is a suspend lambda.
 * invoke builds a fresh copy through create, carrying the same order id, token, api holder and
 * coordinates, and then runs invokeSuspend, which makes a blocking call on api.client. Each
 * outcome, whether a parsed result, a non-success status or a caught exception, leaves through
 * OrdersApiKt.boxResult.
 */
package app.orders;

import android.util.Log;

import okhttp3.Request.Builder;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import delivery.AcceptOrderResult;
import delivery.RouteData;
import delivery.TrackingConfig;

import org.json.JSONObject;

public final class AcceptOrderAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String orderId;
    public final String token;
    public final OrdersApi api;
    /**
     * Both coordinates are boxed and may be null. They reach the request only when both are
     * present.
     */
    public final Double latitude;
    public final Double longitude;

    public AcceptOrderAction(String orderId, String token, OrdersApi ordersApi, Double latitude, Double longitude, kotlin.coroutines.Continuation completion) {
        // The arity of 2 matches the Function2 shape invoke(scope, completion).
        super(2, completion);
        this.orderId = orderId;
        this.token = token;
        this.api = ordersApi;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored. Only the captured fields and the new completion go into
        // the copy.
        return new AcceptOrderAction(this.orderId, this.token, this.api, this.latitude, this.longitude, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is passed as the previous result, so the throwOnFailure check at the top of
        // invokeSuspend passes on this path.
        return ((AcceptOrderAction) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        // This sits outside the try, so a failure carried in by the resumed value is rethrown and
        // not caught by the catch below.
        kotlin.ResultKt.throwOnFailure(previousResult);

        try {
            JSONObject body = new JSONObject();
            // If only one coordinate is set, neither is sent and the body serializes as "{}".
            if (this.latitude != null && this.longitude != null) {
                body.put("latitude", this.latitude.doubleValue());
                body.put("longitude", this.longitude.doubleValue());
            }

            RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));

            Builder builder = new Builder();
            builder.url("https://api.tracking.example/api/v1/orders/" + this.orderId + "/accept");
            builder.header("Authorization", "Bearer " + this.token);
            builder.post(requestBody);

            Object result;
            Request request = builder.build();
            // execute blocks the current thread until the reply arrives. I/O errors go to the
            // catch and become a failure value.
            Response response = this.api.client.newCall(request).execute();

            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();

                if (responseBody == null) {
                    result = kotlin.ResultKt.createFailure(new RuntimeException("Empty body"));
                } else {
                    String json = responseBody.string();
                    JSONObject jsonResponse = new JSONObject(json);

                    // getJSONObject throws JSONException when "route" or "trackingConfig" is
                    // missing, so the whole call fails through the catch. Inside those objects,
                    // optString and optInt fall back to "" and 0.
                    JSONObject routeObj = jsonResponse.getJSONObject("route");
                    JSONObject configObj = jsonResponse.getJSONObject("trackingConfig");

                    String sessionId = jsonResponse.optString("trackingSessionId");

                    RouteData route = new RouteData(
                            routeObj.optString("routeId"),
                            routeObj.optString("encodedPolyline"),
                            routeObj.optInt("distanceMeters"),
                            routeObj.optInt("durationSeconds"),
                            routeObj.optString("etaAt")
                    );

                    // Each threshold keeps its default when the key is absent or not numeric. For
                    // example, a config object without rerouteDeviationMeters yields 50.0, and one
                    // without offlineAfterSeconds yields 900.
                    TrackingConfig config = new TrackingConfig(
                            configObj.optDouble("rerouteDeviationMeters", 50.0),
                            configObj.optInt("rerouteConsecutiveViolations", 3),
                            configObj.optInt("offlineAfterSeconds", 900),
                            configObj.optInt("staleLocationAfterSeconds", 120),
                            configObj.optDouble("stoppedSpeedThresholdMps", 0.8)
                    );

                    // The order id echoed by the server is preferred. When the reply lacks it, the
                    // id this action was built with is used.
                    result = new AcceptOrderResult(
                            jsonResponse.optString("orderId", this.orderId),
                            sessionId,
                            route,
                            config
                    );

                    Log.d("OrdersApi", "Order " + this.orderId + " accepted — session=" + sessionId);
                }
            } else {
                // A non-2xx status becomes a failure whose message joins the code and reason
                // phrase, for example "HTTP 404: Not Found".
                result = kotlin.ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message()));
                response.close();
            }

            // At this point result holds either the AcceptOrderResult or a value from
            // createFailure.
            return OrdersApiKt.boxResult(result);
        } catch (Exception e) {

            // The stack trace is logged, and the exception is returned as a failure value rather
            // than thrown.
            Log.e("OrdersApi", "Error accepting order " + this.orderId + ": " + e.getMessage(), e);
            return OrdersApiKt.boxResult(kotlin.ResultKt.createFailure(e));
        }
    }
}
