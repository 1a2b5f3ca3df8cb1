/*
 * Immutable holder for the access and refresh tokens plus driver identity returned by a login,
 * with field-by-field equality, hashing and a string form.
 */
package app.auth;

import strings.BuilderUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Respuesta de autenticación
 */
public final class AuthResponse {
    public final String accessToken;
    public final String refreshToken;
    public final String driverId;
    public final String driverName;

    public AuthResponse(
        String accessToken,
        String refreshToken,
        String driverId,
        String driverName
    ) {
        // Only driverId is checked for null here, so the other three fields may hold null.
        Intrinsics.checkNotNullParameter(driverId, "driverId");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.driverId = driverId;
        this.driverName = driverName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthResponse)) return false;
        AuthResponse other = (AuthResponse) o;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without throwing.
        if (!Intrinsics.areEqual(accessToken, other.accessToken)) return false;
        if (!Intrinsics.areEqual(refreshToken, other.refreshToken)) return false;
        if (!Intrinsics.areEqual(driverId, other.driverId)) return false;
        return Intrinsics.areEqual(driverName, other.driverName);
    }

    @Override
    public final int hashCode() {
        // accessToken and driverName are dereferenced directly, so hashing needs both non-null.
        // The seed is accessToken's hash times 31, and driverName's hash is added last without a
        // multiplier.
        int result = accessToken.hashCode() * 31;
        result = hashing.HashHelper.combineString(refreshToken, result, 31);
        result = hashing.HashHelper.combineString(driverId, result, 31);
        return driverName.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Yields AuthResponse(accessToken=…, refreshToken=…, driverId=…, driverName=…).
        // BuilderUtils.finish gets the builder, the last value and the closing parenthesis.
        return BuilderUtils.finish(new StringBuilder("AuthResponse(accessToken=")
            .append(accessToken)
            .append(", refreshToken=")
            .append(refreshToken)
            .append(", driverId=")
            .append(driverId)
            .append(", driverName="), driverName, ")");
    }
}
