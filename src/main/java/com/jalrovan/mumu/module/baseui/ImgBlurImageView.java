/*
 * Passes each bitmap given to setImageBitmap through ImageScaler.blur, using a radius that is read
 * once from the layout attributes at construction.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalrovan.mumu.R;

/**
 * ImageView that blurs every bitmap set on it by the radius configured in the xml layout.
 */
public class ImgBlurImageView extends ImageView {

    private int blurRadius;

    public ImgBlurImageView(Context context) {
        this(context, null);
    }

    public ImgBlurImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgBlurImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.ImgBlurImageView, defStyle, 0);
        // Attribute index 0 of the styleable supplies the radius and defaults to 1 when absent, so
        // blurring applies unless the layout sets 0.
        blurRadius = attrArray.getInt(0, 1);
        attrArray.recycle();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {

        if (blurRadius != 0) { // 无模糊就不处理
            // Any exception from blurring is swallowed, and the unblurred bitmap is displayed
            // instead.
            try {
                bitmap = ImageScaler.blur(bitmap, blurRadius, false);
            } catch (Exception e) {
            }
        }
        super.setImageBitmap(bitmap);
    }

}
