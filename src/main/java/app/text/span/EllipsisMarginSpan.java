package app.text.span;


import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * On an ellipsized last line, shifts the canvas by the line's ellipsized left plus right padding.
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
        if (layout.getEllipsisCount(line) <= 0) return;

        final float
            leftPadding = IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, p),
            rightPadding = IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, p),
            shift = leftPadding + rightPadding;

        // For example, paddings of 12 and 80 shift drawing right by 92. A sum of
        // zero skips the translate.
        if (shift != 0f) {
            Intrinsics.checkNotNull(c);
            c.translate(shift, 0f);
        }
    }
}
