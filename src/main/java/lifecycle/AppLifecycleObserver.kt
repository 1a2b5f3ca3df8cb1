/*
 * A lifecycle observer that asks the tracer provider to export pending spans when the observed
 * owner stops.
 */
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.opentelemetry.sdk.OpenTelemetrySdk
import telemetry.TelemetryManager

/** Sends the queued spans when the app goes to the background, where its process may end. */
class AppLifecycleObserver(private val telemetryManager: TelemetryManager) : DefaultLifecycleObserver {
    /**
     * The safe cast skips flushing while openTelemetry is still the noop instance or any other
     * non-SDK implementation. The flush result is not waited for.
     */
    override fun onStop(owner: LifecycleOwner) {
        (telemetryManager.openTelemetry as? OpenTelemetrySdk)?.sdkTracerProvider?.forceFlush()
    }
}
