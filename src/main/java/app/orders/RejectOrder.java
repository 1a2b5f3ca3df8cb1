/*
 * Rejects one order with a JSON POST that carries a bearer token, and returns Unit on a 2xx status
 * or a failure wrapped by OrdersApiKt.boxResult otherwise. The body carries only the optional
 * fields that are present: the coordinates as a pair, a reason and a detail. create copies every
 * captured value into a new instance for the given completion, and invoke runs it at once with
 * Unit.
 */
package app.orders;

import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class RejectOrder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrdersApi api;
    public final Double latitude;
    public final Double longitude;
    public final String orderId;
    public final String reason;
    public final String detail;
    public final String token;

    public RejectOrder(OrdersApi ordersApi, Double latitude, Double longitude, String orderId, String token, String reason, String detail, Continuation continuation) {
        super(2, continuation);
        this.orderId = orderId;
        this.token = token;
        this.api = ordersApi;
        this.reason = reason;
        this.latitude = latitude;
        this.longitude = longitude;
        this.detail = detail;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RejectOrder(this.api, this.latitude, this.longitude, this.orderId, this.token, this.reason, this.detail, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RejectOrder) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String reason = this.reason;
        String orderId = this.orderId;
        // A failed resume result is rethrown before any body is built.
        ResultKt.throwOnFailure(result);
        try {
            JSONObject object = new JSONObject();
            Double latitude = this.latitude;
            Double longitude = this.longitude;
            String detail = this.detail;
            // The coordinates go into the body only as a pair; if either one is null, neither key
            // is written.
            if (latitude != null && longitude != null) {
                object.put("latitude", latitude.doubleValue());
                object.put("longitude", longitude.doubleValue());
            }

            // isBlank treats empty and whitespace-only text as absent, so a reason of three spaces
            // is left out of the body.
            if (!StringsKt.isBlank(reason)) {
                object.put("reason", reason);
            }

            if (!StringsKt.isBlank(detail)) {
                object.put("detail", detail);
            }

            // When no optional field is set, the body sent is just an empty JSON object.
            RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json"));
            Request request = new Request.Builder().url("https://api-tracking.delivery.example/api/v1/orders/" + orderId + "/reject").header("Authorization", "Bearer " + this.token).post(body).build();
            Response response = this.api.client.newCall(request).execute();

            // Any 2xx status counts as rejected, and the response body is not read, only closed; the
            // status line stays readable.
            response.close();
            if (response.isSuccessful()) {
                // The log records the reason even when it was blank and therefore left out of the
                // body.
                Log.d("OrdersApi", "Order " + orderId + " rejected — reason: " + reason);
                return OrdersApiKt.boxResult(Unit.INSTANCE);
            } else {
                return OrdersApiKt.boxResult(ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message())));
            }
        } catch (Exception e) {
            // Network errors and JSON errors are logged with the order id and returned as a
            // failure.
            Log.e("OrdersApi", "Error rejecting order " + orderId + ": " + e.getMessage(), e);
            return OrdersApiKt.boxResult(ResultKt.createFailure(e));
        }
    }
}
