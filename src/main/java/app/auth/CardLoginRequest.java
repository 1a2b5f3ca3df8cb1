/*
 * Coroutine body that posts a card token and installation id as JSON to the fotocheck login
 * endpoint through the service's OkHttp client, then parses the reply into an AuthResponse. create
 * copies the captured service and arguments into a new instance bound to a continuation, and
 * invoke runs that copy's invokeSuspend. Network, HTTP-status and parsing errors are logged and
 * returned as failure objects instead of being thrown.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.MediaType;

import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;

/**
 * Request para fotocheck login
 */
public final class CardLoginRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthService service;
    public final String cardToken;
    public final String installationId;

    public CardLoginRequest(AuthService service, String cardToken, String installationId, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.cardToken = cardToken;
        this.installationId = installationId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CardLoginRequest(service, cardToken, installationId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh copy per call gives each run its own continuation; Unit is passed as the initial
        // resume value.
        return ((CardLoginRequest) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure, before any request is
        // built.
        ResultKt.throwOnFailure(result);
        Object outcome;
        try {
            JSONObject body = new JSONObject();
            body.put("cardToken", cardToken);
            body.put("installationId", installationId);

            RequestBody requestBody = RequestBody.create(
                    body.toString(),
                    MediaType.parse("application/json; charset=utf-8")
            );

            Request.Builder builder = new Request.Builder();
            builder.url("https://api-tracking.example/api/v1/auth/fotocheck");
            builder.post(requestBody);
            Request request = builder.build();

            // execute() performs the call synchronously and blocks the current thread until the
            // reply arrives.
            Response response = service.client.newCall(request).execute();

            if (response.isSuccessful()) {
                String responseBody = null;
                if (response.body() != null) {
                    responseBody = response.body().string();
                } else {
                    // A successful status with no body is still treated as a failed login.
                    return ResultKt.createFailure(new RuntimeException("Empty response body"));
                }

                // The reply must have top-level accessToken, refreshToken, driverId and
                // driverName. A missing key throws JSONException, which the catch below turns into
                // a failure.
                JSONObject json = new JSONObject(responseBody);
                // driverId is read as a number and stored as text, so 42 becomes "42". A
                // non-numeric value throws.
                AuthResponse authResponse = new AuthResponse(
                        json.getString("accessToken"),
                        json.getString("refreshToken"),
                        String.valueOf(json.getLong("driverId")),
                        json.getString("driverName")
                );

                Log.d("AuthApi", "Login successful for driver: " + authResponse.driverName);
                outcome = authResponse;
            } else {
            // For example a 401 reply gives "Login failed: 401 Unauthorized", which is logged and
            // wrapped in a RuntimeException.
            String msg = "Login failed: " + response.code() + " " + response.message();
            response.close();
            Log.e("AuthApi", msg);
            outcome = ResultKt.createFailure(new RuntimeException(msg));
            }
        } catch (Exception e) {
            // Catches I/O and JSON errors alike, logging them with their stack trace.
            Log.e("AuthApi", "Login error: " + e.getMessage(), e);
            outcome = ResultKt.createFailure(e);
        }
        // The AuthResponse is the block's result; a failure object ends the block with its
        // exception, and AuthService wraps either in a Result (Java cannot box a kotlin.Result).
        return outcome;
    }
}
