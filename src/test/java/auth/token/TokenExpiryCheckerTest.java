/*
 * Checks TokenExpiryChecker.isUsable on Firebase installation entries against a clock fixed by the
 * test: it must answer true for an entry with no token, for an expired token and for one expiring
 * within an hour, and false for a token with more time left.
 */
package auth.token;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own start is not needed here
public class TokenExpiryCheckerTest {

    private static PersistedInstallationEntry token(long createdAtSeconds, long expiresInSeconds) {
        // withAuthToken takes the lifetime before the creation time, the reverse of this helper's
        // order.
        return PersistedInstallationEntry.INSTANCE.withAuthToken("token", expiresInSeconds, createdAtSeconds);
    }

    @Test
    public void isUsableIsTrueForATokenThatIsMissingExpiredOrWithinTheHourAndFalseOtherwise() {
        // now is 10 000 s on the checker's own clock
        TokenExpiryChecker checker = new TokenExpiryChecker(() -> 10_000_000L);

        assertTrue(checker.isUsable(PersistedInstallationEntry.INSTANCE)); // no token
        assertTrue(checker.isUsable(token(1_000, 3_600))); // expired at 4 600
        // 12 600 - 10 000 leaves 2 600 s, under an hour.
        assertTrue(checker.isUsable(token(9_000, 3_600))); // expires at 12 600, within the hour
        // 16 200 - 10 000 leaves 6 200 s, more than 3 600.
        assertFalse(checker.isUsable(token(9_000, 7_200))); // expires at 16 200
    }
}
