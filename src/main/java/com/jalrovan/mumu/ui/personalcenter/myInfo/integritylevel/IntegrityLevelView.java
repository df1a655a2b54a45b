/*
 * Horizontal row of star icons built once from styled attributes, with setLevel switching the
 * first N to the filled drawable and the rest to the empty one. The star count, size, padding and
 * both drawables come from the starRatingBarAttrs styleable, read by index.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;

public class IntegrityLevelView extends LinearLayout
{
    /**
     * Number of stars and of child views; setLevel relies on the two matching.
     */
    private int totalCount;
    private float iconSize;
    private int iconPadding;
    private Drawable filledIcon;
    private Drawable emptyIcon;
    private boolean enabled;

    public IntegrityLevelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.starRatingBarAttrs);

        // Set these from the custom attributes
        iconSize = ta.getDimension(0, 20);
        // Attribute index 0 is size (default 20), 2 the count (default 6), 1 the padding (default
        // 5), 3 the empty and 4 the filled drawable.
        totalCount = ta.getInteger(2, 6);
        iconPadding = ta.getInteger(1, 5);
        emptyIcon = ta.getDrawable(3);
        filledIcon = ta.getDrawable(4);
        enabled = ta.getBoolean(1, false);


        // Create the required stars
        for (int i = 0; i < totalCount; i++)
        {
            addView(createIcon(context, attrs));
        }
    }

    private ImageView createIcon(Context context, AttributeSet attrs)
    {
        ImageView img = new ImageView(context);
        // Each star is a square of iconSize rounded to whole pixels and starts empty.
        img.setLayoutParams(new ViewGroup.LayoutParams(Math.round(iconSize),
                Math.round(iconSize)));
        img.setPadding(iconPadding, 0, iconPadding, 0);
        img.setImageDrawable(emptyIcon);
        img.setMaxWidth(10);
        img.setMaxHeight(10);
        return img;
    }

    /**
     * Fills the given number of stars, clamped to the range 0..total count.
     */
    public void setLevel(int starCount) {

        // Clamps first so both loops stay within the children: with 6 stars, 8 fills all six and
        // -2 fills none; with 2, children 0 and 1 are filled and 5 down to 2 set empty.
        if(starCount > totalCount)
            starCount = totalCount;
        if(starCount < 0)
            starCount = 0;
        // Set the stars requested to full
        for (int i = 0; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(filledIcon);
        }

        // Then set all remaining stars to empty
        for (int i = totalCount - 1; i >= starCount; i--) {
            ((ImageView) getChildAt(i)).setImageDrawable(emptyIcon);
        }
    }

}
