/*
 * Replacement span of zero width that draws nothing. While measuring, it copies the paint's font
 * metrics into the line metrics. getSize must run before the width and height getters, because
 * they throw until it sets the laid-out flag.
 */
package app.text.span;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {

    public Paint.FontMetricsInt fontMetrics;
    public Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt metrics = fontMetrics;
        if (metrics == null) {
            // Reached when getSize has not yet stored metrics; it throws an
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
            throw null;
        }
        return metrics;
    }
    public int height,
    width;

    public boolean laidOut;
    public int getHeight() {
        if (!laidOut) throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        return height;
    }

    public int getWidth() {
        if (!laidOut) throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        return width;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        laidOut = true;

        fontMetrics = paint.getFontMetricsInt();

        // Rejects metrics whose descent is not below the ascent, since that would make the line
        // height zero or negative.
        if (getFontMetrics().descent <= getFontMetrics().ascent)
            throw new IllegalArgumentException("Invalid fontMetrics: line height can not be negative.");

        // Both sizes are always zero.
        width = (int) Math.ceil(0f);
        height = (int) Math.ceil(0f);

        if (fm != null) {
            fm.ascent = getFontMetrics().ascent;
            fm.descent = getFontMetrics().descent;
            fm.leading = getFontMetrics().leading;
            // With height zero, only a positive ascent is clamped. For example, ascent -20 stays,
            // while ascent 5 becomes 0.
            if (fm.ascent > -getHeight())
                fm.ascent = -getHeight();
            // The top and bottom are widened so they enclose the adjusted ascent and the descent.
            fm.top = Math.min(getFontMetrics().top, fm.ascent);
            fm.bottom = Math.max(getFontMetrics().bottom, fm.descent);
        }

        return getWidth();
    }

    /**
     * Draws nothing; the span only reserves space and adjusts line metrics.
     */
    @Override
    public final void draw(
        Canvas canvas,
        CharSequence text,
        int start,
        int end,
        float x,
        int top,
        int y,
        int bottom,
        Paint paint
    ) {}
}
