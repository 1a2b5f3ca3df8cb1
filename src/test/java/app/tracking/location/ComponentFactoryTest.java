/*
 * Checks that ComponentFactory.parse turns a Cache-Control header into OkHttp's CacheControl,
 * stripping the quotes around a parameter value whether or not they close, and still reading the
 * flag directives alongside it.
 */
package app.tracking.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import okhttp3.CacheControl;
import okhttp3.Headers;
import org.junit.Test;

public class ComponentFactoryTest {

    @Test
    public void parsesQuotedCacheControlParametersClosedOrNot() {
        CacheControl closed = ComponentFactory.parse(Headers.of("Cache-Control", "max-age=\"60\", no-store"));
        // The quoted "60" is read as the number 60.
        assertEquals(60, closed.maxAgeSeconds());
        assertTrue(closed.noStore());

        // a server's header whose quote never closes: the parameter runs to the end
        CacheControl unclosed = ComponentFactory.parse(Headers.of("Cache-Control", "no-cache, max-stale=\"120"));
        assertTrue(unclosed.noCache());
        // The open quote's value runs to the end of the header, giving 120.
        assertEquals(120, unclosed.maxStaleSeconds());
    }
}
