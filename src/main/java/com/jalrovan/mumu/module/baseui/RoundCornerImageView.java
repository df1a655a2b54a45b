/*
 * Draws the normal ImageView output into an offscreen bitmap, erases the four corner regions
 * there, and copies the result to the real canvas, which gives rounded corners. The radii come
 * from layout attributes or, with no attributes, from 5 dp defaults.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.jalrovan.mumu.R;

/**
 * 圆角图片
 */
public class RoundCornerImageView extends ImageView {
    private Paint cornerPaint;
    private int radiusX = 5;
    private int radiusY = 5;

    private Paint bitmapPaint;

    public RoundCornerImageView(Context context) {
        super(context);
        initCorners(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCorners(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCorners(context, attrs);
    }

    private void initCorners(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
            // Attribute indices 0 and 1 give the horizontal and vertical radius as pixel sizes; if
            // the layout omits them, the fallback is 5 unscaled pixels.
            radiusX = a.getDimensionPixelSize(0, radiusX);
            radiusY = a.getDimensionPixelSize(1, radiusY);
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Without attributes the defaults are scaled by density, so at density 3 each radius
            // becomes 15 px.
            radiusX = (int) (metrics.density * radiusX);
            radiusY = (int) (metrics.density * radiusY);
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears the destination wherever this opaque paint covers it, so each corner path
        // punches a transparent hole.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    /**
     * 绘制左上角
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        // 左上角
        path.moveTo(0, radiusY);
        path.lineTo(0, 0);
        path.lineTo(radiusX, 0);
        RectF rectF = new RectF(0, 0, radiusX * 2, radiusY * 2);
        // The arc runs from the oval's top point (radiusX, 0) 90 degrees counterclockwise to its
        // left point (0, radiusY), so the closed path covers the corner area outside the curve.
        path.arcTo(rectF, -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * 绘制左下角
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        // 左下角
        path.moveTo(0, getHeight() - radiusY);
        path.lineTo(0, getHeight());
        path.lineTo(radiusX, getHeight());
        RectF rectF = new RectF(0, getHeight() - radiusY * 2, 0 + radiusX * 2, getHeight());
        // Sweeps clockwise from the oval's bottom point (radiusX, height) to its left point, which
        // is where the path began.
        path.arcTo(rectF, 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * 绘制右下角
     */
    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        // 右下角
        path.moveTo(getWidth() - radiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radiusY);
        RectF rectF = new RectF(getWidth() - radiusX * 2, getHeight() - radiusY * 2, getWidth(), getHeight());
        // Sweeps clockwise from the oval's right point (width, height - radiusY) to its bottom
        // point (width - radiusX, height).
        path.arcTo(rectF, 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * 绘制右上角
     */
    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        // 右上角
        path.moveTo(getWidth(), radiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radiusX, 0);
        RectF rectF = new RectF(getWidth() - radiusX * 2, 0, getWidth(), 0 + radiusY * 2);
        // Sweeps clockwise from the oval's top point to its right point (width, radiusY).
        path.arcTo(rectF, -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        // A new bitmap is made on every draw, and createBitmap rejects a zero width or height, so
        // this depends on the view having been laid out.
        final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        // Drawing into the private bitmap keeps the DST_OUT erasing to this view's own pixels
        // rather than whatever the target canvas already holds.
        super.draw(canvas2);
        drawTopLeftCorner(canvas2);
        drawTopRightCorner(canvas2);
        drawBottomLeftCorner(canvas2);
        drawBottomRightCorner(canvas2);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        bitmap.recycle();
    }
}
