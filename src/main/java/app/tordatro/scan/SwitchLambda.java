package app.tordatro.scan;

import adapters.CapturingLambda;

import app.core.BarcodeEntry;
import app.core.BarcodeValue;
import app.core.ListFactory;
import app.core.OrderScreenKt;

import android.content.Context;

import app.delivery.ui.MapScreen;
import app.dispatch.SwitchingDisposable;

import appmodules.AlphaModule;
import appmodules.BetaModule;
import appmodules.DeltaModule;
import appmodules.EpsilonModule;
import appmodules.GammaModule;
import appmodules.ZetaModule;

import barcode.ScannedCode;

import collections.ArrayOps;
import collections.ListOps;

import com.mapbox.maps.MapInitOptions;
import com.tortania.tracking.infrastructure.common.MyApp;

import container.DiContainer;

import definitions.DiModule;

import detection.CodeSource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import logging.DiLogger;
import logging.LogLevel;

import parcel.SafeParcel;

import registry.InstanceRegistry;

import runtime.DisposableScope;

import scopes.ViewModelScopes;

import startup.DiApplication;

import callback.StringCallback;

import checks.Checks;

import base.UnitValue;

/**
 * kind picks the branch and the type that captured must have: 0 ScanViewModel, 1 QrImageAnalyzer,
 * 2 ExecutorService, 3 MapInitOptions, and any other value MyApp.
 */
public final class SwitchLambda implements StringCallback {
    public final int kind;
    public final Object captured;

    public SwitchLambda(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        int kind = this.kind;
        Object obj2 = this.captured;
        switch (kind) {
            case 0: {
                ScanViewModel scanViewModel = (ScanViewModel) obj2;
                List list = (List) obj;
                Checks.checkNotNull(list);
                // Only the first detected code is used. An empty list gives null and leads to the
                // error branch.
                ScannedCode scannedCode = (ScannedCode) ListOps.firstOrNull(list);
                String str;
                if (scannedCode != null) {
                    CodeSource codeSource = (CodeSource) scannedCode.source;
                    int sourceKind = codeSource.kind;
                    SafeParcel payload = codeSource.payload;
                    // Source kind 0 holds a BarcodeValue payload. Every other kind is read as a
                    // BarcodeEntry.
                    switch (sourceKind) {
                        case 0:
                            str = ((BarcodeValue) payload).rawValue;
                            break;
                        default:
                            str = ((BarcodeEntry) payload).rawValue;
                            break;
                    }
                } else {
                    str = null;
                }
                if (str != null) {
                    scanViewModel.submitRawValue(str);
                } else {
                    // When no code or raw value is found, the error state is set first and then
                    // ScanCoroutine is started.
                    scanViewModel.state.setValue(new ErrorState("No se encontró un QR válido en la imagen"));
                    OrderScreenKt.startCoroutine(ViewModelScopes.of(scanViewModel), null, 0, new ScanCoroutine(scanViewModel, null), 3);
                }
                return unitValue;
            }
            case 1: {
                QrImageAnalyzer qrImageAnalyzer = (QrImageAnalyzer) obj2;
                List list = (List) obj;
                Checks.checkParameterNotNull(qrImageAnalyzer, "this$0");
                Checks.checkNotNull(list);
                // Unlike kind 0, a missing code or a null raw value sets no error here; onSuccess
                // simply is not called.
                ScannedCode scannedCode = (ScannedCode) ListOps.firstOrNull(list);
                if (scannedCode != null) {
                    CodeSource codeSource = (CodeSource) scannedCode.source;
                    int sourceKind = codeSource.kind;
                    SafeParcel payload = codeSource.payload;
                    String str;
                    switch (sourceKind) {
                        case 0:
                            str = ((BarcodeValue) payload).rawValue;
                            break;
                        default:
                            str = ((BarcodeEntry) payload).rawValue;
                            break;
                    }
                    if (str != null) {
                        qrImageAnalyzer.onSuccess.invoke(str);
                    }
                }
                return unitValue;
            }
            case 2: {
                ExecutorService executorService = (ExecutorService) obj2;
                DisposableScope disposableScope = (DisposableScope) obj;
                int unsetState = ScanScreen.UNSET_STATE;
                Checks.checkParameterNotNull(disposableScope, "$this$DisposableEffect");
                // The DisposableEffect gets a disposable built around the captured executor.
                return new SwitchingDisposable(10, executorService);
            }
            case 3: {
                MapInitOptions mapInitOptions = (MapInitOptions) obj2;
                Context context = (Context) obj;
                int initialIndex = MapScreen.INITIAL_INDEX;
                Checks.checkParameterNotNull(mapInitOptions, "$mapInitOptions");
                Checks.checkParameterNotNull(context, "<unused var>");
                // The context is ignored, and the same captured options are returned on every
                // call.
                return mapInitOptions;
            }
            default: {
                MyApp myApp = (MyApp) obj2;
                DiApplication application = (DiApplication) obj;
                int stability = MyApp.STABILITY;
                Checks.checkParameterNotNull(myApp, "this$0");
                Checks.checkParameterNotNull(application, "$this$startKoin");
                DiContainer container = application.container;
                DiLogger logger = (DiLogger) container.logger;
                LogLevel level = LogLevel.INFO;
                if (logger.isAt(level)) {
                    ((DiLogger) container.logger).isAt(level);
                }
                // The app's own module is loaded first and on its own, always with override
                // allowed.
                CapturingLambda appDeclaration = new CapturingLambda(myApp, 2);
                DiModule appModule = new DiModule(false);
                appDeclaration.invoke(appModule);
                container.loadModules(ListFactory.single(appModule), true, false);
                List modules = ArrayOps.toList(new DiModule[]{AlphaModule.MODULE, BetaModule.MODULE, GammaModule.MODULE, DeltaModule.MODULE, EpsilonModule.MODULE, ZetaModule.MODULE});
                boolean infoEnabled = ((DiLogger) container.logger).isAt(level);
                // The six shared modules follow the application's allowOverride setting, unlike
                // the app module loaded above.
                boolean allowOverride = application.allowOverride;
                if (infoEnabled) {
                    // Mide el tiempo de carga de los módulos.
                    long nanoTime = System.nanoTime();
                    container.loadModules(modules, allowOverride, false);
                    // Nanoseconds are converted to milliseconds, for example 2,500,000 ns gives
                    // 2.5 ms.
                    double elapsedMs = (System.nanoTime() - nanoTime) / 1E06;
                    // This counts every instance registered so far, including the app module's.
                    int size = ((Map) ((InstanceRegistry) container.registry).instances).size();
                    DiLogger infoLogger = (DiLogger) container.logger;
                    String message = "Started " + size + " definitions in " + elapsedMs + " ms";
                    infoLogger.getClass();
                    Checks.checkParameterNotNull(message, "msg");
                } else {
                    container.loadModules(modules, allowOverride, false);
                }
                return unitValue;
            }
        }
    }
}
