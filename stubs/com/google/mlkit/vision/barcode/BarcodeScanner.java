// Stand-in for ML Kit's barcode-scanning artifact (com.google.mlkit:barcode-scanning), whose decoder is
// native Android code that cannot load on this JVM: the scanner type that the app holds. BarcodeScanning
// hands out the one that decodes with ZXing.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Unlike ML Kit's scanner, this one has no close().
 */
public interface BarcodeScanner {
    /** Finds the codes in the image; the task answers with one Barcode each, none when there is no code. */
    Task<List<Barcode>> process(InputImage image);
}
