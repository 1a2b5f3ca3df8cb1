package app.text.span;

import textstyle.StyleConfig;
import textstyle.StyleDefaults;

import linemetrics.LineMetrics;

import runtime.Checks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * On an ellipsized last line, shifts the canvas by the line's start plus its width.
 */
public final class EllipsisMarginSpan implements LeadingMarginSpan {

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    /**
     * Draws nothing. It only moves the canvas, and only on the last line when that line has
     * ellipsized characters. The translate stays in effect for later drawing on this canvas.
     */
    @Override
    public final void drawLeadingMargin(
        Canvas c, Paint p,
        int x, int dir, int top, int baseline, int bottom,
        CharSequence text, int start, int end,
        boolean first, Layout layout
    ) {
        if (layout == null || p == null) return;

        final int line = layout.getLineForOffset(start);
        // Earlier lines return without touching the canvas.
        if (line != layout.getLineCount() - 1) return;
        final StyleConfig config = StyleDefaults.config;
        if (layout.getEllipsisCount(line) <= 0) return;

        final float
            lineStart = LineMetrics.lineStart(layout, line, p),
            lineWidth = LineMetrics.lineWidth(layout, line, p),
            shift = lineStart + lineWidth;

        // For example, a line start of 12 and a width of 80 shift drawing right by 92. A sum of
        // zero skips the translate.
        if (shift != 0f) {
            Checks.checkNotNull(c);
            c.translate(shift, 0f);
        }
    }
}
