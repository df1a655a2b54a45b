package com.jalrovan.mumu.third.textsurface;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One line of text on a TextSurface: its value, paint and place; animations change the place and
 * the paint's alpha.
 */
public class Text {
    private final String value;
    private final Paint paint;
    public float x;
    public float y;

    public Text(String value, Paint paint, float x, float y) {
        this.value = value;
        this.paint = paint;
        this.x = x;
        this.y = y;
    }

    public String getValue() {
        return value;
    }

    public Paint getPaint() {
        return paint;
    }

    void draw(Canvas canvas) {
        canvas.drawText(value, x, y, paint);
    }
}
