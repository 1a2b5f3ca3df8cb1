package app.auth;

import continuations.SuspendBlock;

import scope.TaskScope;

import android.util.Log;

import http.BodyContent;
import http.BodyFactory;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;

import mediatypes.ContentTypes;

import org.json.JSONObject;

import functions.BinaryContentCallback;

import suspension.Resumable;

import outcomes.Outcomes;

import results.Outcome;
import results.UnitValue;

/**
 * Request para fotocheck login
 */
public final class CardLoginRequest extends SuspendBlock implements BinaryContentCallback {
    public final AuthService service;
    public final String cardToken;
    public final String installationId;

    /**
     * Arity 2 matches invoke(scope, continuation). create copies the captured token and
     * installation id for each new completion.
     */
    public CardLoginRequest(AuthService service, String cardToken, String installationId, Resumable c) {
        super(2, c);
        this.service = service;
        this.cardToken = cardToken;
        this.installationId = installationId;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new CardLoginRequest(service, cardToken, installationId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope is not used. A fresh block runs with Unit as its first result.
        return ((CardLoginRequest) create((TaskScope) p1, (Resumable) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any request is built.
        Outcomes.throwOnFailure(result);
        Object l;
        try {
            JSONObject body = new JSONObject();
            body.put("cardToken", cardToken);
            body.put("installationId", installationId);

            BodyContent requestBody = BodyFactory.create(
                    body.toString(),
                    ContentTypes.parse("application/json; charset=utf-8")
            );

            RequestBuilder builder = new RequestBuilder();
            builder.url("https://api-tracking.example/api/v1/auth/fotocheck");
            builder.post(requestBody);
            HttpRequest request = builder.build();

            HttpResponse response = service.client.newCall(request).execute();

            if (response.isSuccessful()) {
                String responseBody = null;
                // A successful status with no body returns a failure early and skips the success
                // log.
                if (response.body != null) {
                    responseBody = response.body.string();
                } else {
                    return new Outcome(Outcomes.failureOf(new RuntimeException("Empty response body")));
                }

                // A missing key or a non-numeric driverId throws JSONException, which the catch
                // turns into a failure. driverId is read as a long and kept as text, so 42 becomes
                // "42".
                JSONObject json = new JSONObject(responseBody);
                AuthResponse authResponse = new AuthResponse(
                        json.getString("accessToken"),
                        json.getString("refreshToken"),
                        String.valueOf(json.getLong("driverId")),
                        json.getString("driverName")
                );

                Log.d("AuthApi", "Login successful for driver: " + authResponse.driverName);
                l = authResponse;
            } else {
            // An unsuccessful status gives a plain RuntimeException such as "Login failed: 401
            // Unauthorized". The status code is kept only in the message text.
            String msg = "Login failed: " + response.code + " " + response.message;
            Log.e("AuthApi", msg);
            l = Outcomes.failureOf(new RuntimeException(msg));
            }
        } catch (Exception e) {
            // Network and parsing errors are logged and returned as failures, never thrown.
            Log.e("AuthApi", "Login error: " + e.getMessage(), e);
            l = Outcomes.failureOf(e);
        }
        // The AuthResponse and the failure both end up in the same Outcome wrapper.
        return new Outcome(l);
    }
}
