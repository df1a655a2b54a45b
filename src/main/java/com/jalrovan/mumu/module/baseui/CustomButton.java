/*
 * Changes the alpha of a button's GradientDrawable background to mark the normal, pressed and
 * disabled states, and can recolour it based on a styleable flag. The touch listener only adjusts
 * the alpha and returns false, so ordinary click handling still runs.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.jalrovan.mumu.R;

/**
 * 渐变按钮
 */
public class CustomButton extends Button implements View.OnTouchListener {
    GradientDrawable background;

    /**
     * Alphas use the 0–255 scale of Drawable.setAlpha: 150 normal, 120 while pressed and 50 when
     * disabled.
     */
    private final int normalAlpha = 150;
    private final int pressedAlpha = 120;
    private final int disabledAlpha = 50;

    private boolean locked = false;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(this);
        setTextSize(16);

        // The background set in the layout or style must be a GradientDrawable, or this cast
        // throws ClassCastException.
        background = (GradientDrawable) getBackground();
        background.setAlpha(normalAlpha);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);
        // The flag defaults to true, so the colour is replaced unless the attribute is explicitly
        // false.
        boolean transparent = a.getBoolean(0, true);
        if(transparent)
            background.setColor(Color.parseColor("#"+"00A9C6"));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (locked)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                background.setAlpha(pressedAlpha);
                break;

            case MotionEvent.ACTION_UP:
                background.setAlpha(normalAlpha);
                break;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled)
            background.setAlpha(normalAlpha);
        else
            background.setAlpha(disabledAlpha);
    }

}
