package app.auth;

import runtime.Checks;

/**
 * Excepción HTTP
 */
public final class AuthHttpException extends RuntimeException {
    public final int statusCode;

    /**
     * statusCode keeps the HTTP code apart from the text. The message must be non-null.
     */
    public AuthHttpException(int statusCode, String message) {
        super(message);
        Checks.checkParameterNotNull(message, "message");
        this.statusCode = statusCode;
    }
}
