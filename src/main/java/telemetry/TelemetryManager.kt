/*
 * Holds the telemetry settings and the OpenTelemetry instance that other code assigns and reads.
 * Its header builder runs on every export and gives an empty map when no access token is stored.
 */
package telemetry

import app.auth.AuthTokenProvider
import io.opentelemetry.api.OpenTelemetry

/**
 * The app's telemetry: the collector's base URL (spans go to {baseUrl}/v1/traces over OTLP/HTTP),
 * the headers of each export and the SDK that MyApp builds with them. The base URL is the setting
 * telemetry.url (a system property; runs point it at the backend stand-in), else the API host.
 */
class TelemetryManager(
    private val tokens: AuthTokenProvider,
    val baseUrl: String = System.getProperty("telemetry.url", "https://api.tracking.example"),
) {
    /**
     * Starts as the noop instance, which records nothing, until something assigns the built SDK.
     */
    var openTelemetry: OpenTelemetry = OpenTelemetry.noop()

    /** The signed-in driver's access token, read on every export. */
    fun headers(): Map<String, String> = tokens.accessToken()?.let { mapOf("Authorization" to "Bearer $it") }.orEmpty()
}
