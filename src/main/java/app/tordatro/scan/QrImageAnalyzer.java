package app.tordatro.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import adapters.ListenerAdapter;

import app.dispatch.SwitchingCallback;

import callback.StringCallback;

import camera.CameraFrame;
import camera.FrameAnalyzer;

import checks.Checks;

import detection.CodeScanner;

import scanner.CodeScannerClient;

import tasks.PendingTask;
import tasks.TaskThreads;

import vision.VisionImage;

/**
 * Scans camera frames for codes. The raw value of the first code found is passed to onSuccess.
 */
public final class QrImageAnalyzer implements FrameAnalyzer {
    public final CodeScannerClient scanner;
    public final StringCallback onSuccess;

    public QrImageAnalyzer(CodeScanner codeScanner, StringCallback stringCallback) {
        this.scanner = codeScanner;
        this.onSuccess = stringCallback;
    }

    @Override
    public final void analyze(CameraFrame frame) {
        Image image = frame.proxy.getImage();
        // A frame without an image is closed at once. Otherwise the frame goes to the completion
        // listener below.
        if (image != null) {
            int rotation = frame.info.getRotationDegrees();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            VisionImage.validateRotation(rotation);
            // Format 256 is ImageFormat.JPEG and 35 is YUV_420_888. No other format gets past this
            // check.
            Checks.checkArgument("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
            Image.Plane[] planes = image.getPlanes();
            int limit;
            VisionImage input;
            if (image.getFormat() == 256) {
                // JPEG: se decodifica y se rota el bitmap según la rotación del fotograma.
                limit = image.getPlanes()[0].getBuffer().limit();
                Checks.checkArgument("Only JPEG is supported now", image.getFormat() == 256);
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                ((Buffer) buffer).rewind();
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                int width = decoded.getWidth();
                int height = decoded.getHeight();
                Bitmap rotated;
                if (rotation == 0) {
                    rotated = Bitmap.createBitmap(decoded, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    // The pixels themselves are rotated, so the VisionImage built from this bitmap
                    // takes no rotation value.
                    matrix.postRotate(rotation);
                    rotated = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
                }
                input = new VisionImage(rotated);
            } else {
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                int width = image.getWidth();
                int height = image.getHeight();
                input = new VisionImage(image, width, height, rotation);
                // This is the size of a 4:2:0 frame: the first plane's limit times 1.5. For
                // example, a 307,200-byte plane gives 460,800.
                limit = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            VisionImage.logCreation(image.getFormat(), 5, image.getHeight(), image.getWidth(), limit, rotation, elapsedRealtime);
            PendingTask task = ((CodeScanner) this.scanner).process(input);
            SwitchLambda onResult = new SwitchLambda(1, this);
            ListenerAdapter successListener = new ListenerAdapter(7, onResult);
            // Success results go to SwitchLambda kind 1 on the main thread.
            task.addOnSuccessListener(TaskThreads.MAIN, successListener);
            // Completion fires after both success and failure, so the frame reaches this callback
            // either way.
            task.addOnCompleteListener(new SwitchingCallback(3, frame));
        } else {
            frame.close();
        }
    }
}
