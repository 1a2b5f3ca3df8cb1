/*
 * Lets OpenTelemetry context propagation read header values from a Map carrier. get returns null
 * for a null carrier, while keys requires a non-null map and returns its key set view.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;

import io.opentelemetry.context.propagation.TextMapGetter;

import java.util.Map;

public final class TextMapHeaderGetter implements TextMapGetter {
    /**
     * A single shared instance, which works because the getter keeps no state.
     */
    public static final TextMapHeaderGetter INSTANCE = new TextMapHeaderGetter();

    @Override
    public final String get(Object carrier, String key) {
        Map map = (Map) carrier;
        Intrinsics.checkNotNullParameter(key, "key");
        return map != null ? (String) map.get(key) : null;
    }

    @Override
    public final Iterable keys(Object carrier) {
        Map map = (Map) carrier;
        Intrinsics.checkNotNullParameter(map, "carrier");
        return map.keySet();
    }
}
