/*
 * Implements five one-argument callbacks in one class, chosen by kind, each casting captured to
 * its own type. Kind 0 turns an ML Kit barcode list into a ScanViewModel submission or an error.
 * Kind 1 forwards a camera frame's first code to QrImageAnalyzer.onSuccess, 2 builds the
 * DisposableEffect result from an ExecutorService, 3 returns fixed MapInitOptions, and any other
 * kind configures a Koin application. The constructor's kind must match the captured object's
 * type, or invoke throws ClassCastException.
 */
package app.tordatro.scan;

import app.core.OrderScreenKt;

import android.content.Context;

import app.dispatch.SwitchingDisposable;

import app.di.UpdateModule;
import app.di.AuthModule;
import app.di.NetworkModule;
import app.di.DeviceModule;
import app.di.DeliveryModule;
import app.di.DispatchersModule;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.collections.CollectionsKt;

import com.mapbox.maps.MapInitOptions;
import com.tortania.tracking.infrastructure.common.MyApp;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.registry.InstanceRegistry;

import androidx.compose.runtime.DisposableEffectScope;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SwitchLambda implements Function1 {
    public final int kind;
    public final Object captured;

    public SwitchLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ScanViewModel scanViewModel = (ScanViewModel) this.captured;
                List barcodes = (List) obj;
                Intrinsics.checkNotNull(barcodes);
                // Only the first barcode is used; an empty list gives null here and falls through
                // to the error branch.
                Barcode scannedCode = (Barcode) CollectionsKt.firstOrNull(barcodes);
                String rawValue;
                if (scannedCode != null) {
                    rawValue = scannedCode.getRawValue();
                } else {
                    rawValue = null;
                }
                // submitRawValue still drops blank values and anything that arrives while scanned
                // is set, so a found code does not always start decoding.
                if (rawValue != null) {
                    scanViewModel.submitRawValue(rawValue);
                } else {
                    // The error state is set before ScanCoroutine starts in the view model's
                    // scope, which ties the coroutine's lifetime to the view model.
                    scanViewModel.state.setValue(new ErrorState("No se encontró un QR válido en la imagen"));
                    OrderScreenKt.startCoroutine(ViewModelKt.getViewModelScope(scanViewModel), null, 0, new ScanCoroutine(scanViewModel), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                QrImageAnalyzer qrImageAnalyzer = (QrImageAnalyzer) this.captured;
                List barcodes = (List) obj;
                Intrinsics.checkNotNullParameter(qrImageAnalyzer, "this$0");
                Intrinsics.checkNotNull(barcodes);
                Barcode scannedCode = (Barcode) CollectionsKt.firstOrNull(barcodes);
                // Unlike kind 0, a frame with no barcode or no raw value reports nothing, so empty
                // frames never reach onSuccess.
                if (scannedCode != null) {
                    String rawValue = scannedCode.getRawValue();
                    if (rawValue != null) {
                        qrImageAnalyzer.onSuccess.invoke(rawValue);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ExecutorService executorService = (ExecutorService) this.captured;
                DisposableEffectScope disposableScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableScope, "$this$DisposableEffect");
                // The returned object is the effect's disposal handle, which Compose calls when
                // the effect leaves composition or its keys change; it is built around the
                // executor.
                return new SwitchingDisposable(10, executorService);
            }
            case 3: {
                MapInitOptions mapInitOptions = (MapInitOptions) this.captured;
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(mapInitOptions, "$mapInitOptions");
                Intrinsics.checkNotNullParameter(context, "<unused var>");
                // The context argument is ignored, and every call returns the same captured
                // options.
                return mapInitOptions;
            }
            default: {
                MyApp myApp = (MyApp) this.captured;
                KoinApplication application = (KoinApplication) obj;
                Intrinsics.checkNotNullParameter(myApp, "this$0");
                Intrinsics.checkNotNullParameter(application, "$this$startKoin");
                Koin koin = application.getKoin();
                Logger logger = (Logger) koin.getLogger();
                Level level = Level.INFO;
                if (logger.isAt(level)) {
                    ((Logger) koin.getLogger()).isAt(level);
                }
                // The application's Android context is registered before any module list is
                // loaded.
                KoinExtKt.androidContext(application, myApp);
                // The six modules are loaded on either branch below; the two branches differ only
                // in timing the load.
                List modules = CollectionsKt.listOf(new Module[]{UpdateModule.module, AuthModule.module, DeliveryModule.module, NetworkModule.module, DeviceModule.module, DispatchersModule.module});
                boolean infoEnabled = ((Logger) koin.getLogger()).isAt(level);
                if (infoEnabled) {
                    // Mide el tiempo de carga de los módulos.
                    long startNanos = System.nanoTime();
                    application.modules(modules);
                    // Nanoseconds are divided by 1E06 to get milliseconds, so a load of 2,500,000
                    // ns reads as 2.5 ms.
                    double elapsedMs = (System.nanoTime() - startNanos) / 1E06;
                    // The count is the number of entries in the instance registry after loading,
                    // which the message reports as definitions.
                    int size = ((Map) ((InstanceRegistry) koin.getInstanceRegistry()).getInstances()).size();
                    Logger infoLogger = (Logger) koin.getLogger();
                    String message = "Started " + size + " definitions in " + elapsedMs + " ms";
                    infoLogger.getClass();
                    Intrinsics.checkNotNullParameter(message, "msg");
                } else {
                    application.modules(modules);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
