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
import results.ValuePair;

/**
 * Request para refresh token
 */
public final class RefreshRequest extends SuspendBlock implements BinaryContentCallback {
    public final AuthService service;
    public final String refreshToken;

    /**
     * Arity 2 matches invoke(scope, continuation). create copies the captured refresh token for
     * each new completion.
     */
    public RefreshRequest(AuthService service, String refreshToken, Resumable c) {
        super(2, c);
        this.service = service;
        this.refreshToken = refreshToken;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new RefreshRequest(service, refreshToken, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope is not used. A fresh block runs with Unit as its first result.
        return ((RefreshRequest) create((TaskScope) p1, (Resumable) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any request is built.
        Outcomes.throwOnFailure(result);
        Object l;
        try {

            JSONObject body = new JSONObject();
            body.put("refreshToken", refreshToken);

            BodyContent requestBody = BodyFactory.create(
                    body.toString(),
                    ContentTypes.parse("application/json; charset=utf-8")
            );

            RequestBuilder builder = new RequestBuilder();
            builder.url("https://api-tracking.example/api/v1/auth/refresh");
            builder.post(requestBody);
            HttpRequest request = builder.build();

            HttpResponse response = service.client.newCall(request).execute();
            if (response.isSuccessful()) {
                String responseBody = null;
                if (response.body != null) {
                    responseBody = response.body.string();
                } else {
                    // A successful status with no body returns a failure early and skips the
                    // success log.
                    return new Outcome(Outcomes.failureOf(new RuntimeException("Empty body")));
                }

                // Expects {"data":{"tokens":{"accessToken":...,"refreshToken":...}}}. A missing
                // level throws JSONException, which the catch below turns into a failure.
                JSONObject json = new JSONObject(responseBody);
                JSONObject data = json.getJSONObject("data");
                JSONObject tokens = data.getJSONObject("tokens");
                String newAccessToken = tokens.getString("accessToken");
                String newRefreshToken = tokens.getString("refreshToken");

                Log.d("AuthApi", "Token refreshed successfully");
                // The pair holds the new access token first and the new refresh token second.
                l = new ValuePair(newAccessToken, newRefreshToken);
            } else {
                // Unlike login, the status code stays readable as statusCode in AuthHttpException.
                l = Outcomes.failureOf(new AuthHttpException(response.code, response.message));
            }
        }
        catch (AuthHttpException httpEx) { l = Outcomes.failureOf(httpEx); }
        catch (Exception e) {
            // Transport and parsing errors are logged and returned as failures, never thrown.
            Log.e("AuthApi", "Token refresh error: " + e.getMessage(), e);
            l = Outcomes.failureOf(e);
        }
        return new Outcome(l);
    }
}
