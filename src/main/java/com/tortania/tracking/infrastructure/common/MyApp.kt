/*
 * Starts the app process. Koin comes up first, and the telemetry manager it provides then gets an
 * OpenTelemetry SDK that batches trace spans and sends them over OTLP HTTP. Last, a process
 * lifecycle observer receives that same manager. The order matters: the manager can only be
 * fetched once Koin has started, and the observer is added after the SDK has been set on the
 * manager.
 */
package com.tortania.tracking.infrastructure.common

import android.app.Application
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AuthModule
import app.di.DeliveryModule
import app.di.DeviceModule
import app.di.DispatchersModule
import app.di.NetworkModule
import app.di.UpdateModule
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import java.util.concurrent.TimeUnit
import lifecycle.AppLifecycleObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import telemetry.TelemetryManager

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@MyApp)
            modules(UpdateModule.module, AuthModule.module, DeliveryModule.module, NetworkModule.module, DeviceModule.module, DispatchersModule.module)
        }
        // The global Koin context only works after startKoin above; before that, the lookup
        // throws.
        val telemetryManager = GlobalContext.get().get<TelemetryManager>()

        val resource = Resource.getDefault().merge(Resource.create(
            Attributes.builder()
                .put(AttributeKey.stringKey("service.name"), "driver-app")
                .put(AttributeKey.stringKey("service.version"), "1.4.0-beta")
                .put(AttributeKey.stringKey("os.type"), "android")
                .put(AttributeKey.stringKey("os.version"), Build.VERSION.RELEASE)
                .put(AttributeKey.stringKey("device.model.name"), Build.MODEL)
                .build()
        ))

        // Headers are passed as a supplier, so the exporter asks the manager for them instead of
        // holding a fixed map.
        val exporterBuilder = OtlpHttpSpanExporter.builder()
            .setEndpoint(telemetryManager.baseUrl + "/v1/traces")
            .setHeaders { telemetryManager.headers() }
        // Spans are queued and sent every 30 seconds in batches of at most 128, and each export
        // gives up after 10 seconds.
        val spanProcessor = BatchSpanProcessor.builder(exporterBuilder.setTimeout(10L, TimeUnit.SECONDS).build())
            .setScheduleDelay(30L, TimeUnit.SECONDS)
            .setMaxExportBatchSize(128)
            .build()

        // buildAndRegisterGlobal also installs the SDK as the process-wide GlobalOpenTelemetry; a
        // second registration in the same process throws.
        telemetryManager.openTelemetry = OpenTelemetrySdk.builder()
            .setTracerProvider(
                SdkTracerProvider.builder()
                    .setResource(resource)
                    .addSpanProcessor(spanProcessor)
                    .build()
            ).setPropagators(
                ContextPropagators.create(W3CTraceContextPropagator.getInstance())
            ).buildAndRegisterGlobal()

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(telemetryManager))
    }
}
