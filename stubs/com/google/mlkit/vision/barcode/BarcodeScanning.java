// Stand-in for ML Kit's barcode-scanning artifact (com.google.mlkit:barcode-scanning), whose decoder is
// native Android code that cannot load on this JVM: getClient() gives a scanner that runs on ML Kit's
// own vision pipeline (vision-common's MobileVisionBase and worker thread, real) and hands the decoding
// to ZXing, answering with real Barcode objects of barcode-scanning-common.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new Scanner();
    }

    private static final class Scanner extends MobileVisionBase<List<Barcode>> implements BarcodeScanner {
        Scanner() {
            super(new Decoder(), MLTaskExecutor.workerThreadExecutor());
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            return processBase(image);
        }
    }

    /** Runs on the worker thread: the image's luminance to ZXing, every code found to a Barcode. */
    private static final class Decoder extends MLTask<List<Barcode>, InputImage> {
        private static final Map<DecodeHintType, Object> HINTS = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        @Override
        public void load() {
        }

        @Override
        protected void release() {
        }

        @Override
        public List<Barcode> run(InputImage image) {
            List<Barcode> barcodes = new ArrayList<>();
            try {
                // The image's rotation is not applied, so points stay in the frame's own
                // orientation; ML Kit reports them for the upright image.
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminance(image)));
                for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, HINTS)) {
                    barcodes.add(new Barcode(new Code(result)));
                }
            } catch (NotFoundException e) {
                // no code in the image: an empty list, as ML Kit answers
            }
            return barcodes;
        }

        /** A bitmap gives its pixels; a camera frame or an NV21/YV12 buffer its Y plane, which comes first. */
        private static LuminanceSource luminance(InputImage image) {
            Bitmap bitmap = image.getBitmapInternal();
            int width = image.getWidth();
            int height = image.getHeight();
            if (bitmap != null) {
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            }
            Image media = image.getMediaImage();
            ByteBuffer plane = (media != null ? media.getPlanes()[0].getBuffer() : image.getByteBuffer()).duplicate();
            int rowStride = media != null ? media.getPlanes()[0].getRowStride() : width;
            plane.rewind();
            byte[] y = new byte[rowStride * height];
            plane.get(y, 0, Math.min(plane.remaining(), y.length));
            return new PlanarYUVLuminanceSource(y, rowStride, height, 0, 0, width, height, false);
        }
    }

    /** What ZXing read, as the source of a Barcode: raw value, bytes, QR format and corners; no parsed content. */
    private static final class Code implements BarcodeSource {
        private final Result result;

        Code(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            // Every format but QR reports FORMAT_UNKNOWN, and getValueType always gives
            // TYPE_UNKNOWN with no parsed content; ML Kit names each format and value type.
            return result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public int getValueType() {
            return Barcode.TYPE_UNKNOWN;
        }

        @Override
        public Rect getBoundingBox() {
            return null;
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        @Override
        public Point[] getCornerPoints() {
            // ZXing's result points pass through as they are: three or four for a QR code, two for
            // a linear code. ML Kit gives four corners, clockwise from the top-left.
            ResultPoint[] points = result.getResultPoints();
            Point[] corners = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            return corners;
        }
    }
}
