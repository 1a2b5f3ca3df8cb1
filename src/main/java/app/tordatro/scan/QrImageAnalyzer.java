/*
 * Feeds CameraX frames to an ML Kit barcode scanner. analyze turns each frame's Image into an
 * InputImage, either decoding and rotating JPEG data into a bitmap or passing YUV_420_888 frames
 * along with their rotation, and then runs the scanner. A success listener on the main thread
 * hands the first barcode's raw value to onSuccess through SwitchLambda kind 1, and a complete
 * listener built around the frame is attached to the same task. A frame with no Image is closed at
 * once and nothing is scanned.
 */
package app.tordatro.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import adapters.ListenerAdapter;

import app.dispatch.SwitchingCallback;

import kotlin.jvm.functions.Function1;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.mlkit.vision.common.InputImage;

public final class QrImageAnalyzer implements ImageAnalysis.Analyzer {
    public final BarcodeScanner scanner;
    public final Function1 onSuccess;

    public QrImageAnalyzer(BarcodeScanner scanner, Function1 onSuccess) {
        this.scanner = scanner;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void analyze(ImageProxy frame) {
        Image image = frame.getImage();
        if (image != null) {
            int rotation = frame.getImageInfo().getRotationDegrees();
            // No other format gets past this check.
            Preconditions.checkArgument(image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888, "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = image.getPlanes();
            InputImage input;
            if (image.getFormat() == ImageFormat.JPEG) {
                // JPEG: se decodifica y se rota el bitmap según la rotación del fotograma.
                Preconditions.checkArgument(image.getFormat() == ImageFormat.JPEG, "Only JPEG is supported now");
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
                // With rotation 90 the decoded bitmap is rotated by 90 degrees with filtering;
                // with rotation 0 it is used at its full width and height without rotation.
                if (rotation == 0) {
                    rotated = Bitmap.createBitmap(decoded, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    // The pixels themselves are rotated, so the InputImage built from this bitmap
                    // takes no rotation value.
                    matrix.postRotate(rotation);
                    rotated = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
                }
                input = InputImage.fromBitmap(rotated, 0);
            } else {
                // The YUV planes are rewound too, so the media image is read from the start of
                // each buffer; a plane with a null buffer is skipped.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                // On this path the rotation travels with the InputImage instead of being applied
                // to the pixels.
                input = InputImage.fromMediaImage(image, rotation);
            }
            Task task = this.scanner.process(input);
            SwitchLambda onResult = new SwitchLambda(1, this);
            ListenerAdapter successListener = new ListenerAdapter(7, onResult);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            task.addOnCompleteListener(new SwitchingCallback(3, frame));
        } else {
            frame.close();
        }
    }
}
