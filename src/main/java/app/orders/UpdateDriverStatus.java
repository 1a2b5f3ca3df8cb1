/*
 * Sends a driver's status with a blocking, token-authorized PUT and returns Unit on a 2xx status
 * or a failure wrapped by OrdersApiKt.boxResult otherwise. The status goes into the JSON body,
 * while the coordinates, when both are present, go into the query string. create copies the
 * captured values into a new instance for the given completion, and invoke runs it at once with
 * Unit.
 */
package app.orders;

import android.util.Log;

import delivery.DriverStatus;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class UpdateDriverStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrdersApi api;
    public final String driverId;
    public final Double latitude;
    public final Double longitude;
    public final DriverStatus status;
    public final String token;

    public UpdateDriverStatus(String token, OrdersApi ordersApi, String driverId, DriverStatus driverStatus, Double latitude, Double longitude, Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.api = ordersApi;
        this.driverId = driverId;
        this.status = driverStatus;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateDriverStatus(this.token, this.api, this.driverId, this.status, this.latitude, this.longitude, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateDriverStatus) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String driverId = this.driverId;
        DriverStatus status = this.status;
        // A failed resume result is rethrown before the request is built.
        ResultKt.throwOnFailure(result);
        try {
            // The body holds only the enum constant's name under the status key; a null status
            // would throw here and end up in the catch below.
            RequestBody body = RequestBody.create(new JSONObject().put("status", status.name()).toString(), MediaType.parse("application/json"));
            Double latitude = this.latitude;
            Double longitude = this.longitude;
            String baseUrl = "https://api-tracking.delivery.example/api/v1/driver/" + driverId + "/status";
            StringBuilder sb = new StringBuilder(baseUrl);

            // The query is appended only when both coordinates are present, e.g. 12.5 and -3.25
            // give ?lat=12.5&lng=-3.25; a single coordinate is dropped.
            if (latitude != null && longitude != null) {
                sb.append("?lat=" + latitude + "&lng=" + longitude);
            }

            String url = sb.toString();

            Request request = new Request.Builder()
                    .url(url)
                    .header("Authorization", "Bearer " + this.token)
                    .method("PUT", body)
                    .build();

            Response response = this.api.client.newCall(request).execute();
            // Any 2xx status is success, and the response body is not read, only closed; the status
            // line stays readable.
            response.close();
            if (response.isSuccessful()) {
                // The success log prints the status through its toString, whereas the body sent
                // used name().
                Log.d("OrdersApi", "Driver " + driverId + " status updated to " + status);

                return OrdersApiKt.boxResult(Unit.INSTANCE);
            }

            return OrdersApiKt.boxResult(ResultKt.createFailure(new RuntimeException("HTTP " + response.code() + ": " + response.message())));
        } catch (Exception e) {
            // Network and JSON errors are logged without the driver id and returned as a failure.
            Log.e("OrdersApi", "Error updating driver status: " + e.getMessage(), e);
            return OrdersApiKt.boxResult(ResultKt.createFailure(e));
        }
    }
}
