/*
 * Renders two text spans on Robolectric's native graphics. PlaceholderSpan must take no width and
 * copy the paint's font metrics into the caller's metrics. EllipsisMarginSpan must move the canvas
 * for an ellipsized line that starts left of its box exactly as Compose's IndentationFixSpan does,
 * and leave it unmoved for a line that fits. marginMatrix runs one span's drawLeadingMargin on a
 * scratch canvas and returns the canvas matrix the span left behind.
 */
package app.text.span;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import androidx.compose.ui.text.android.style.IndentationFixSpan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode runs real Paint, StaticLayout and Canvas code, so font metrics and the
 * canvas matrix hold real values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class SpansTest {
    @Test
    public void placeholderTakesNoWidthAndKeepsTheFontsLineMetrics() {
        PlaceholderSpan span = new PlaceholderSpan();
        // Asking for the width before any layout fails with IllegalStateException.
        assertThrows(IllegalStateException.class, span::getWidth);
        Paint paint = new Paint();
        paint.setTextSize(40f);
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        // getSize reports 0 as the advance and fills fm from the paint.
        assertEquals(0, span.getSize(paint, "x", 0, 1, fm));
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        assertEquals(font.ascent, fm.ascent);
        assertEquals(font.descent, fm.descent);
        assertEquals(font.bottom, fm.bottom);
        assertEquals(0, span.getHeight());
    }

    @Test
    public void ellipsisMarginShiftsAnEllipsizedLastLineAsComposesSpanDoes() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(30f);
        // an ellipsized line laid out left of its box, the platform fault that the span undoes
        Layout shifted = new StaticLayout("short", paint, 200, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false) {
            @Override
            public float getLineLeft(int line) {
                return -25f;
            }

            @Override
            public int getEllipsisCount(int line) {
                return 3;
            }
        };
        Matrix ours = marginMatrix(new EllipsisMarginSpan(), shifted, paint);
        // The span moved the canvas, so the matrix is no longer the identity.
        assertNotEquals(new Matrix(), ours);
        // Compose's IndentationFixSpan, given the same layout, must leave the same matrix.
        assertEquals(marginMatrix(new IndentationFixSpan(), shifted, paint), ours);
        Layout fits = new StaticLayout("short", paint, 200, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // Without an ellipsis the span leaves the canvas untouched.
        assertEquals(new Matrix(), marginMatrix(new EllipsisMarginSpan(), fits, paint));
    }

    private static Matrix marginMatrix(android.text.style.LeadingMarginSpan span, Layout layout, Paint paint) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Arguments: x 0, direction 1, zero top, baseline and bottom, a text range of 0 to 1 on
        // the first line, and first set to true.
        span.drawLeadingMargin(canvas, paint, 0, 1, 0, 0, 0, layout.getText(), 0, 1, true, layout);
        return canvas.getMatrix();
    }
}
