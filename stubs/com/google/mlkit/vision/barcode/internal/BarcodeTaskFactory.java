// Stand-in for ML Kit's barcode-scanning artifact (com.google.mlkit:barcode-scanning), whose decoder is
// native Android code that cannot load on this JVM: the registrar's factory of decoding tasks, bound to
// the ML Kit context.
package com.google.mlkit.vision.barcode.internal;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class BarcodeTaskFactory {
    public final MlKitContext context;

    public BarcodeTaskFactory(MlKitContext context) {
        this.context = context;
    }
}
