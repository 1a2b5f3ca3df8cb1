/*
 * Reports a failed delivery by posting a reason, an optional detail and optional coordinates to
 * the order's fail endpoint. create rebuilds the action from its captured values, and invoke runs
 * invokeSuspend with Unit. Both the success path and the catch assign to one result variable, so a
 * single boxResult call at the end returns Unit on success or a failure value for a non-success
 * status or an exception.
 */
package app.orders;

import android.util.Log;

import okhttp3.Request.Builder;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

public final class FailOrderAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String orderId;
    public final String token;
    public final OrdersApi api;
    public final String reason;
    public final String detail;
    public final Double latitude;
    public final Double longitude;

    /**
     * The constructor takes api and the coordinates before orderId. This order differs from the
     * field order, and create must match it.
     */
    public FailOrderAction(OrdersApi ordersApi, Double latitude, Double longitude, String orderId, String token, String reason, String detail, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.orderId = orderId;
        this.token = token;
        this.api = ordersApi;
        this.reason = reason;
        this.detail = detail;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FailOrderAction(this.api, this.latitude, this.longitude, this.orderId, this.token, this.reason, this.detail, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FailOrderAction) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        // reason and orderId are copied into locals, which then feed the body, the URL and both
        // log messages.
        String reason = this.reason;
        String orderId = this.orderId;
        kotlin.ResultKt.throwOnFailure(previousResult);

        Object result;

        try {
            JSONObject body = new JSONObject();

            // reason goes into the body unconditionally, unlike detail and the coordinates.
            body.put("reason", reason);
            // detail is added only when it is not blank.
            if (!kotlin.text.StringsKt.isBlank(detail)) {
                body.put("detail", detail);
            }
            // Coordinates are sent only when both are non-null.
            if (latitude != null && longitude != null) {
                body.put("latitude", latitude.doubleValue());
                body.put("longitude", longitude.doubleValue());
            }
            RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
            Builder builder = new Builder();
            builder.url("https://api.tracking.example/api/v1/orders/" + orderId + "/fail");
            builder.header("Authorization", "Bearer " + this.token);
            builder.post(requestBody);
            // This is a blocking call. Any exception, including one from JSON building above,
            // lands in the catch.
            Response response = this.api.client.newCall(builder.build()).execute();

            if (response.isSuccessful()) {
                Log.d("OrdersApi", "Order " + orderId + " failed — reason: " + reason);
                result = kotlin.Unit.INSTANCE;
            } else {
                // A non-success status gives a failure message such as "HTTP 400: Bad Request".
                result = kotlin.ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message()));
            }
            // The body is not read, only closed.
            response.close();
        } catch (Exception e) {
            // The catch only assigns result, so control still reaches the single boxed return
            // below.
            Log.e("OrdersApi", "Error failing order " + orderId + ": " + e.getMessage(), e);
            result = kotlin.ResultKt.createFailure(e);
        }
        return OrdersApiKt.boxResult(result);
    }
}
