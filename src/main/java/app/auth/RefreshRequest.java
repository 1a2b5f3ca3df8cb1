/*
 * Coroutine body that trades a refresh token for a new token pair by posting JSON to the refresh
 * endpoint through the service's OkHttp client. It follows the same create, invoke and
 * invokeSuspend sequence as the login request. The tokens are read from a nested data.tokens
 * object and returned as a Pair. A non-2xx reply becomes a failure holding an AuthHttpException,
 * which keeps the numeric status available to whoever handles the result.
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
import kotlin.Pair;

/**
 * Request para refresh token
 */
public final class RefreshRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthService service;
    public final String refreshToken;

    public RefreshRequest(AuthService service, String refreshToken, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.refreshToken = refreshToken;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshRequest(service, refreshToken, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshRequest) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows immediately if resumed with a failure, so no request is sent.
        ResultKt.throwOnFailure(result);
        Object outcome;
        try {

            JSONObject body = new JSONObject();
            body.put("refreshToken", refreshToken);

            RequestBody requestBody = RequestBody.create(
                    body.toString(),
                    MediaType.parse("application/json; charset=utf-8")
            );

            Request.Builder builder = new Request.Builder();
            builder.url("https://api-tracking.example/api/v1/auth/refresh");
            builder.post(requestBody);
            Request request = builder.build();

            Response response = service.client.newCall(request).execute();
            if (response.isSuccessful()) {
                String responseBody = null;
                if (response.body() != null) {
                    responseBody = response.body().string();
                } else {
                    // A successful status without a body ends the block as a failure.
                    return ResultKt.createFailure(new RuntimeException("Empty body"));
                }

                JSONObject json = new JSONObject(responseBody);
                // Expects {"data":{"tokens":{"accessToken":…,"refreshToken":…}}}. A missing level
                // or key throws JSONException, which is handled below.
                JSONObject data = json.getJSONObject("data");
                JSONObject tokens = data.getJSONObject("tokens");
                String newAccessToken = tokens.getString("accessToken");
                String newRefreshToken = tokens.getString("refreshToken");

                Log.d("AuthApi", "Token refreshed successfully");
                // first is the new access token and second the new refresh token.
                outcome = new Pair(newAccessToken, newRefreshToken);
            } else {
                // The code and message are read into the exception before the response is closed.
                // A 401 therefore yields statusCode 401.
                outcome = ResultKt.createFailure(new AuthHttpException(response.code(), response.message()));
                response.close();
            }
        }
        catch (AuthHttpException httpEx) { outcome = ResultKt.createFailure(httpEx); }
        catch (Exception e) {
            // Non-HTTP errors such as I/O or malformed JSON are logged with their stack trace and
            // returned as failures.
            Log.e("AuthApi", "Token refresh error: " + e.getMessage(), e);
            outcome = ResultKt.createFailure(e);
        }
        // As in CardLoginRequest: the pair, or a failure object that ends the block with its exception.
        return outcome;
    }
}
