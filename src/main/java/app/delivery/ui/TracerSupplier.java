/*
 * Returns Unit for kind 0 to 5 and does nothing else. Any other kind, negative ones included, asks
 * the global OpenTelemetry instance for the tracer named driver-orders on every call.
 */
package app.delivery.ui;

import io.opentelemetry.api.GlobalOpenTelemetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TracerSupplier implements Function0 {
    public final int kind;

    public TracerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                result = GlobalOpenTelemetry.get().getTracer("driver-orders");
                break;
        }
        return result;
    }
}
