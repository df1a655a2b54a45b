/*
 * Sizes a LinearLayout to a fixed aspect ratio. onMeasure first takes the width and height the
 * parent offers. It then replaces one of them with an exact size derived from the other and the
 * two ratio fields, and lets LinearLayout measure the children against that. initAttrs reads the
 * ratio and the kept side from XML attributes once. The one-argument constructor skips initAttrs,
 * which leaves the width kept at 1:1.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;

public class AspectRatioLinearLayout extends LinearLayout {

    /**
     * When true the measured width is kept and the height derived from it; when false the height
     * is kept and the width derived.
     */
    private boolean matchWidth = true;
    private float widthRatio = 1;
    private float heightRatio = 1;

    public AspectRatioLinearLayout(Context context) {
        super(context);
    }

    public AspectRatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public AspectRatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
    }

    /**
     * Reads the styleable by index, so indices 0, 1 and 2 must follow the attribute order in
     * R.styleable.AspectRatioLinearLayout. Both ratios are read as integers and floored at 1, so 0
     * or a negative value becomes 1, which also keeps onMeasure from dividing by zero.
     */
    public void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLinearLayout, defStyle, 0);

        matchWidth = a.getBoolean(0, true);
        widthRatio = a.getInteger(1, 1);
        heightRatio = a.getInteger(2, 1);

        widthRatio = widthRatio < 1 ? 1 : widthRatio;
        heightRatio = heightRatio < 1 ? 1 : heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 yields the spec's size under AT_MOST and EXACTLY, and
        // 0 under UNSPECIFIED, in which case the derived side is 0 too.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        if (matchWidth) {
            // Example: a measured width of 300 px with widthRatio 4 and heightRatio 3 gives an
            // exact height of 300 * 3 / 4 = 225 px; the int cast drops any fraction.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * heightRatio / widthRatio), MeasureSpec.EXACTLY);
        } else {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredHeight() * widthRatio / heightRatio), MeasureSpec.EXACTLY);
        }

        // super.onMeasure measures the children and sets the final measured size, replacing the
        // provisional one set above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
