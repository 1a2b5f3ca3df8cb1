/*
 * Requests a route preview for one order and the driver's current position with a blocking GET,
 * then turns the JSON reply into a RouteData or a failure wrapped by OrdersApiKt.boxResult. create
 * copies the captured order id, coordinates, token and api into a new instance for the given
 * completion, and invoke runs it immediately with Unit. HTTP errors, an empty body and parse
 * errors each become failure results instead of exceptions.
 */
package app.orders;

import android.util.Log;

import delivery.RouteData;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class FetchRoutePreview extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrdersApi api;
    public final double latitude;
    public final double longitude;
    public final String orderId;
    public final String token;

    public FetchRoutePreview(String orderId, double latitude, double longitude, String token, OrdersApi ordersApi, Continuation continuation) {
        super(2, continuation);
        this.orderId = orderId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.token = token;
        this.api = ordersApi;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchRoutePreview(this.orderId, this.latitude, this.longitude, this.token, this.api, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchRoutePreview) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String orderId = this.orderId;
        // A failed resume result is rethrown here, before the request is built.
        ResultKt.throwOnFailure(result);
        try {
            // Coordinates are written in the query using the double's default string form, e.g.
            // 12.5 and -3.25 give lat=12.5&lng=-3.25.
            Request.Builder url = new Request.Builder().url("https://api-tracking.delivery.example/api/v1/orders/" + orderId + "/route-preview?lat=" + this.latitude + "&lng=" + this.longitude);
            Request request = url.header("Authorization", "Bearer " + this.token).method("GET", null).build();
            Response response = this.api.client.newCall(request).execute();

            // On a non-2xx status the body is never read, only closed, and the failure holds just
            // the code and message.
            if (!response.isSuccessful()) {
                response.close();
                return OrdersApiKt.boxResult(ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message())));
            }

            ResponseBody body = response.body();
            if (body == null) {
                return OrdersApiKt.boxResult(ResultKt.createFailure(new RuntimeException("Empty body")));
            }

            JSONObject json = new JSONObject(body.string());
            // Only encodedPolyline is required; the distance and duration fall back to 0 and etaAt
            // to an empty string when absent.
            String encodedPolyline = json.getString("encodedPolyline");
            int distanceMeters = json.optInt("distanceMeters");
            int durationSeconds = json.optInt("durationSeconds");
            String etaAt = json.optString("etaAt");
            // The first constructor argument is passed as an empty string; every other value comes
            // from the reply.
            RouteData routePreview = new RouteData("", encodedPolyline, distanceMeters, durationSeconds, etaAt);
            return OrdersApiKt.boxResult(routePreview);
        } catch (Exception e) {
            // Network and JSON errors are logged with the order id and returned as a failure.
            Log.e("OrdersApi", "Error fetching route preview for order " + orderId + ": " + e.getMessage(), e);
            return OrdersApiKt.boxResult(ResultKt.createFailure(e));
        }
    }
}
