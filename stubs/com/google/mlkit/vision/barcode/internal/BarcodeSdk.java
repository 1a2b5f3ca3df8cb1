// Stand-in for ML Kit's barcode-scanning artifact (com.google.mlkit:barcode-scanning), whose decoder is
// native Android code that cannot load on this JVM: the SDK component that its registrar builds once
// the ML Kit context is up. It holds nothing; BarcodeScanning hands out the scanners.
package com.google.mlkit.vision.barcode.internal;

public final class BarcodeSdk {
    public static final BarcodeSdk INSTANCE = new BarcodeSdk();
}
