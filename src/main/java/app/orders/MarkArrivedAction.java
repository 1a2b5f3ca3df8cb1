/*
 * Reports that the driver has arrived at an order by posting optional coordinates to the order's
 * arrived endpoint. create copies the captured order id, token, api holder and coordinates into a
 * new instance, and invoke runs invokeSuspend with Unit as the previous result. Both a non-success
 * status and a caught exception become failure values, and one boxResult call at the end returns
 * whichever result was set.
 */
package app.orders;

import android.util.Log;

import okhttp3.Request.Builder;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reports arrival for one order, with optional coordinates. Success yields kotlin.Unit.INSTANCE, and the
 * response body is never read.
 */
public final class MarkArrivedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String orderId;
    public final String token;
    public final OrdersApi api;
    /**
     * Both coordinates are boxed. They are sent only when neither is null.
     */
    public final Double latitude;
    public final Double longitude;

    public MarkArrivedAction(String orderId, String token, OrdersApi ordersApi, Double latitude, Double longitude, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.orderId = orderId;
        this.token = token;
        this.api = ordersApi;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new MarkArrivedAction(this.orderId, this.token, this.api, this.latitude, this.longitude, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MarkArrivedAction) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        // This runs outside the try, so a failed previous result is rethrown instead of being
        // turned into a failure value.
        kotlin.ResultKt.throwOnFailure(previousResult);
        Object result;
        try {
            JSONObject body = new JSONObject();
            // If only one coordinate is set, the body is sent as "{}".
            if (this.latitude != null && this.longitude != null) {
                body.put("latitude", this.latitude.doubleValue());
                body.put("longitude", this.longitude.doubleValue());
            }
            RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
            Builder builder = new Builder();
            builder.url("https://api.tracking.example/api/v1/orders/" + this.orderId + "/arrived");
            builder.header("Authorization", "Bearer " + this.token);
            builder.post(requestBody);
            // This is a blocking call on the client held by api. Network errors reach the catch.
            Response response = this.api.client.newCall(builder.build()).execute();
            if (response.isSuccessful()) {
                Log.d("OrdersApi", "Order " + this.orderId + " arrived");
                result = kotlin.Unit.INSTANCE;
            } else {
                // A non-success status gives a failure such as "HTTP 403: Forbidden".
                result = kotlin.ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message()));
            }
            // The body is not read, only closed.
            response.close();
        } catch (Exception e) {
            // The exception is logged with the order id and kept as the failure result. It is not
            // rethrown.
            Log.e("OrdersApi", "Error on arrived order " + this.orderId + ": " + e.getMessage(), e);
            result = kotlin.ResultKt.createFailure(e);
        }
        // result is either Unit or a failure value, and both are returned through boxResult.
        return OrdersApiKt.boxResult(result);
    }
}
