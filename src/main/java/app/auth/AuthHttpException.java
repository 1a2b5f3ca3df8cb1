/*
 * Unchecked exception that carries an HTTP status code alongside its message, which must be
 * non-null.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

/**
 * Excepción HTTP
 */
public final class AuthHttpException extends RuntimeException {
    public final int statusCode;

    public AuthHttpException(int statusCode, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.statusCode = statusCode;
    }
}
