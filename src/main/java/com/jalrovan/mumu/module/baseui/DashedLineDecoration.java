/*
 * Draws a dashed line on the canvas from the origin to the point given by the child's width and
 * height. prepare builds the stroke paint lazily and draw reuses it, so prepare must run before
 * draw. finish does nothing.
 */
package com.jalrovan.mumu.module.baseui;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class DashedLineDecoration implements DecorationDrawer {
    private Paint paint;
    private int color = 0;

    public DashedLineDecoration(int color) {
        this.color = color;
    }

    @Override
    public void prepare(View child, Canvas c) {
        // The paint is built on the first prepare call only and reused for every later child.
        if (null == paint) {
            paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            // The intervals alternate drawn and gap lengths of 5 units each, and the phase of 1
            // shifts where the pattern starts.
            DashPathEffect effect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
            paint.setPathEffect(effect);
        }
    }

    @Override
    public void draw(View child, Canvas c) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(child.getWidth(), child.getHeight());
        c.drawPath(path, paint);
    }

    @Override
    public void finish(View child, Canvas c) {
    }
}
