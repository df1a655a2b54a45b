/*
 * Draws a translucent dark overlay over its whole area with a transparent circular window in the
 * centre, outlined by a thin white ring. The diameter is width minus 40, the same formula
 * ClipImageView uses for its crop side. When both views share a width, the circle is inscribed in
 * the crop square.
 */
package com.jalrovan.mumu.third.photoutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {

    private Paint maskPaint;
    private Paint clearPaint;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        maskPaint = new Paint();
        clearPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        final int circleDiameter = width - 40;
        // Drawing into an offscreen layer lets the DST_OUT pass erase only this view's mask and
        // circle, not content beneath the view. restoreToCount composites the layer back.
        int saveCount = canvas.saveLayer(new RectF(new Rect(0, 0, width, height)), null, Canvas.ALL_SAVE_FLAG);

        // mask
        maskPaint.setColor(Color.parseColor("#aa000000"));
        canvas.drawRect(0, 0, width, height, maskPaint);

        // white circle
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        canvas.drawCircle(width / 2, height / 2, circleDiameter / 2, maskPaint);

        // cut out the inside, leaving a thin ring
        clearPaint.setColor(Color.WHITE);
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The radius is one less than the white circle's, so everything inside is erased except a
        // ring; a 400-wide view keeps only pixels between radius 179 and 180.
        canvas.drawCircle(width / 2, height / 2, circleDiameter / 2 - 1, clearPaint);

        canvas.restoreToCount(saveCount);
    }
}
