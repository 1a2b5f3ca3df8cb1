/*
 * Decides from an installation entry whether its auth token is missing or close to expiry, using
 * an injected Clock so the current time can be controlled.
 */
package auth.token;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.Clock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static TokenExpiryChecker instance;
    public static final long EXPIRY_WINDOW_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final Clock clock;

    public TokenExpiryChecker(Clock clock) { this.clock = clock; }

    /** true cuando no hay token o caduca dentro de la ventana de {@link #EXPIRY_WINDOW_SECONDS}. */
    public final boolean isUsable(final PersistedInstallationEntry token) {
        if (TextUtils.isEmpty(token.getAuthToken())) return true;
        // Example: a token created at 1000 s with expiresIn 3600 expires at 4600. At now = 2000 s,
        // 2000 + 3600 = 5600 exceeds 4600, so the result is true.
        final long expiryEpochSeconds = token.getTokenCreationEpochInSecs() + token.getExpiresInSecs();
        final long nowEpochSeconds = TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeMillis());
        return expiryEpochSeconds < nowEpochSeconds + EXPIRY_WINDOW_SECONDS;
    }
}
