/*
 * Lets the OpenTelemetry propagator read header values from a plain Map carrier, such as the
 * single-entry map built by extractContext. The shared INSTANCE holds no state.
 */
package app.orders2;

import io.opentelemetry.context.propagation.TextMapGetter;

import java.util.Map;

// ---------------------------------------------------------------------------
// TextMapGetter propio: lee las claves de propagación desde un Map
// ---------------------------------------------------------------------------

public final class TraceContextGetter implements TextMapGetter {

    public static final TraceContextGetter INSTANCE = new TraceContextGetter();

    @Override
    public final String get(Object obj, String key) {
        Map carrier = (Map) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // A null carrier yields null, meaning no header. Values are cast to String, so a
        // non-string value fails the cast.
        return carrier != null ? (String) carrier.get(key) : null;
    }

    @Override
    public final Iterable keys(Object obj) {
        Map carrier = (Map) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carrier, "carrier");
        return carrier.keySet();
    }
}
