package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 使 ImageSpan 的图片在行内竖直居中显示
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    /**
     *
     * @param canvas, the canvas, can be retrieved from the Canvas passed in to Drawable.draw(Canvas)
     * @param text, the text containing this span
     * @param start, the start of this span in text
     * @param end, the end of this span in text
     * @param x, the left edge of the span (left edge of the drawable)
     * @param top, the top of the line
     * @param baseline,  the baseline of the span
     * @param bottom, the bottom of the line
     */

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save/restore keeps the translate from leaking into later spans drawn on the same canvas.
        canvas.save();
        // Offsets the drawable so it sits in the middle of the line box. Example: top 0, bottom
        // 60, drawable height 40 gives transY (60-40)/2+0 = 10.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;//将图片在行高范围内竖直居中
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // fm is null when only the width is being measured; metrics are changed only during line
        // layout.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Font metrics are set around the drawable's midpoint so the line grows to fit the
            // image. Example: drawable 40, font height 32 gives top 12, bottom 28, so ascent is
            // -28 and descent 12.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The span's advance width is the drawable's right bound, so the bounds must be set before
        // layout.
        return rect.right;
    }
}
