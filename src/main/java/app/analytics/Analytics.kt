/*
 * Each public method records one zero-length OpenTelemetry span, started and ended at once on a
 * tracer taken from GlobalOpenTelemetry.
 */
package app.analytics

import io.opentelemetry.api.GlobalOpenTelemetry

/** The driver's delivery milestones, each recorded as a span of the app's "driver-orders" tracer. */
class Analytics {
    fun trackOrderAccepted() = event("order_accepted")

    fun onDeliveryConfirmed() = event("delivery_confirmed")

    private fun event(name: String) = GlobalOpenTelemetry.getTracer("driver-orders").spanBuilder(name).startSpan().end()
}
