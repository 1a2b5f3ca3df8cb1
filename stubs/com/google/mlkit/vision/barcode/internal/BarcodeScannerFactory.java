// Stand-in for ML Kit's barcode-scanning artifact (com.google.mlkit:barcode-scanning), whose decoder is
// native Android code that cannot load on this JVM: the registrar's scanner factory, made of the task
// factory, the executor selector and the ML Kit context.
package com.google.mlkit.vision.barcode.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class BarcodeScannerFactory {
    public final BarcodeTaskFactory taskFactory;
    public final ExecutorSelector executorSelector;
    public final MlKitContext context;

    public BarcodeScannerFactory(BarcodeTaskFactory taskFactory, ExecutorSelector executorSelector, MlKitContext context) {
        this.taskFactory = taskFactory;
        this.executorSelector = executorSelector;
        this.context = context;
    }
}
