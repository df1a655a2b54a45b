package com.jalrovan.mumu.third.textsurface;

import android.graphics.Canvas;

import com.jalrovan.mumu.third.textsurface.common.ScaleValue;

/**
 * The view onto a TextSurface: camera animations move and scale it, and every text is drawn
 * through it.
 */
public class SurfaceCamera {
    private final ScaleValue scale = new ScaleValue();
    public float translationX;
    public float translationY;

    public ScaleValue getScale() {
        return scale;
    }

    public void reset() {
        scale.reset();
        translationX = 0;
        translationY = 0;
    }

    void apply(Canvas canvas) {
        canvas.translate(translationX, translationY);
        canvas.scale(scale.getScaleX(), scale.getScaleY(), scale.getPivot().x, scale.getPivot().y);
    }
}
