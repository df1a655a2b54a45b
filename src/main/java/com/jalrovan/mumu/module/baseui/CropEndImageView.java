/*
 * Sizes an ImageView so its height follows the drawable's aspect ratio at the width the parent
 * offers, and measures as a plain ImageView when no drawable is set.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度按图片宽高比随宽度缩放的ImageView.
 */
public class CropEndImageView extends ImageView {

    public CropEndImageView(Context context) {
        super(context);
    }

    public CropEndImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropEndImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
            // The width is taken from the spec whatever its mode, and the height spec is ignored;
            // a 300 px width with a 200x100 drawable gives 150, rounded up rather than truncated.
            float originalHeight = (float) originalWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(originalWidth, (int) Math.ceil(originalHeight));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
