/*
 * Places children left to right and wraps to a new line when the next child would pass the content
 * width. onMeasure walks the children with the same wrap rule and sizes the group from its widest
 * line and the summed line heights. onLayout repeats the grouping, storing each line's children,
 * height and start x in three parallel lists. It then places each child, using the group's gravity
 * for line alignment and vertical offset and the child's own LayoutParams gravity inside its line.
 * The wrap tests in both methods must stay alike, or measured size and placement disagree.
 */
package com.jalrovan.mumu.ui.chat.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;

import java.util.ArrayList;
import java.util.List;

public class ChatInfoLayout extends ViewGroup {
    /**
     * Defaults to Gravity.START (LEFT before API 14) combined with TOP, the same bits setGravity
     * fills in when they are missing.
     */
    private int gravity = ((supportsStart() ? 8388611 : 3) | 0x30);// 显示的位置

    /**
     * lines, lineStarts and lineHeights run in parallel: entry i of each describes the same line.
     * All three are cleared and rebuilt on every onLayout.
     */
    private final List lines;
    private final List lineStarts;
    private final List lineHeights;

    public ChatInfoLayout(Context context) {
        this(context, null);
    }

    public ChatInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lines = new ArrayList();
        lineHeights = new ArrayList();
        lineStarts = new ArrayList();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatInfoLayout, defStyle, 0);
        try {
            // Only a positive attribute value replaces the default gravity; a missing attribute
            // reads as -1 and is ignored.
            int gravity = a.getInt(0, -1);
            if (gravity > 0)
                setGravity(gravity);
        } finally {
            a.recycle();
        }
    }

    /**
     * Gravity.START exists from API 14, so older versions fall back to LEFT.
     */
    private static boolean supportsStart() {
        return Build.VERSION.SDK_INT >= 14;
    }

    protected LayoutParams createDefaultParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    protected LayoutParams createParamsFrom(android.view.ViewGroup.LayoutParams other) {
        return new LayoutParams(other);
    }

    /**
     * Missing bits are filled in before storing: no horizontal bits gets START or LEFT, no
     * vertical bits gets TOP. For example, setGravity(16), center vertical, becomes 16 | START on
     * API 14 and later. The equality test uses the raw argument, so a repeated call with the same
     * partial value fills it again and requests another layout.
     */
    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            if ((0x800007 & gravity) == 0)
                gravity |= (supportsStart() ? 8388611 : 3);
            if ((gravity & 0x70) == 0)
                gravity |= 0x30;
            this.gravity = gravity;
            requestLayout();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultParams();
    }

    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams pass; ViewGroup converts any other kind through
        // generateLayoutParams(LayoutParams), so onMeasure and onLayout can always cast.
        return p instanceof LayoutParams;
    }

    @Override
    public ChatInfoLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createParams(attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return createParamsFrom(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineStarts.clear();
        // width is the space inside the horizontal padding; height is the full view height, used
        // with childTop for the vertical offset.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();
        int childTop = getPaddingTop();
        List line = new ArrayList();
        float alignment;
        // The horizontal gravity bits become a fraction of each line's free space: center (1)
        // gives 0.5, right (5) gives 1.0, and anything else, START included, gives 0.
        switch (gravity & 7) {
            case 1:
                alignment = 0.5F;
                break;

            case 5:
                alignment = 1.0F;
                break;

            default:
                alignment = 0.0F;
                break;
        }
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childWidth = (child.getMeasuredWidth() + lp.leftMargin) + lp.rightMargin;
                int childHeight = lp.bottomMargin + child.getMeasuredHeight();
                int fullHeight = lp.topMargin + childHeight;
                // Width here is the content width inside the padding, as in onMeasure. A child
                // wider than the whole width still goes on a line,
                // alone.
                if (lineWidth + childWidth > width) {
                    lineHeights.add(Integer.valueOf(lineHeight));
                    lines.add(line);
                    // Closing a line records its height, children and start x. Example: content
                    // width 300, line width 200, centered: the start is 0.5 × 100 = 50 plus the
                    // left padding.
                    lineStarts.add(Integer.valueOf((int) (alignment * (float) (width - lineWidth)) + getPaddingLeft()));
                    childTop += lineHeight;
                    lineHeight = 0;
                    lineWidth = 0;
                    line = new ArrayList();
                }
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, fullHeight);
                line.add(child);
            }
        }

        // The last open line is closed after the loop; with no visible children it is an empty
        // line of height 0.
        lineHeights.add(Integer.valueOf(lineHeight));
        lines.add(line);
        lineStarts.add(Integer.valueOf((int) (alignment * (float) (width - lineWidth)) + getPaddingLeft()));
        childTop += lineHeight;
        // childTop now holds the top padding plus all line heights. Center vertical shifts every
        // child by half the leftover height, bottom by all of it; height 500, top padding 10 and
        // lines totalling 200 give childTop 210 and a centered offset of 145.
        int offset = 0;
        switch (gravity & 0x70) {
            case 16:
                offset = (height - childTop) / 2;
                break;

            case 80:
                offset = height - childTop;
                break;
        }
        int layoutLineCount = lines.size();
        childTop = getPaddingTop();
        for (int i = 0; i < layoutLineCount; i++) {
            int layoutLineHeight = ((Integer) lineHeights.get(i)).intValue();
            List layoutLine = (List) lines.get(i);
            int layoutLineWidth = ((Integer) lineStarts.get(i)).intValue();
            int lineChildCount = layoutLine.size();
            for (int j = 0; j < lineChildCount; j++) {
                View child = (View) layoutLine.get(j);
                if (child.getVisibility() != GONE) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    // Children that match the parent's height are measured again so their height
                    // fills the line minus their vertical margins.
                    if (lp.height == -1) {
                        int childHeightSpec = MeasureSpec.makeMeasureSpec(layoutLineHeight - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
                        int childWidth;
                        int childWidthSpec;
                        if (lp.width == -1) {
                            childWidth = lineWidth;
                            childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
                        } else if (lp.width >= 0) {
                            childWidth = lp.width;
                            childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
                        } else {
                            childWidth = lineWidth;
                            childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST);
                        }
                        child.measure(childWidthSpec, childHeightSpec);
                    }
                    int childWidth = child.getMeasuredWidth();
                    int childHeight = child.getMeasuredHeight();
                    int gravity2 = 0;
                    // A child's own gravity moves it inside its line only for the exact values 16
                    // (center vertical), 17 (center) and 80 (bottom); the default -1 and any other
                    // value leave it at the line top.
                    boolean isVertical = Gravity.isVertical(lp.gravity);
                    if (isVertical)
                        switch (lp.gravity) {
                            case 16:
                            case 17:
                                gravity2 = ((layoutLineHeight - childHeight) - lp.topMargin) - lp.bottomMargin;
                                gravity2 /= 2;
                                break;

                            case 80:
                                gravity2 = ((layoutLineHeight - childHeight) - lp.topMargin) - lp.bottomMargin;
                                break;
                        }
                    // The child starts at the running x plus its left margin, and x then advances
                    // past both margins and the measured width.
                    int childLeft = layoutLineWidth + lp.leftMargin;
                    int childTop2 = childTop + lp.topMargin + gravity2 + offset;
                    child.layout(childLeft, childTop2, childLeft + childWidth, (gravity2 + (childTop + childHeight + lp.topMargin)) + offset);
                    layoutLineWidth += lp.leftMargin + childWidth + lp.rightMargin;
                }
            }

            childTop += layoutLineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first; the size computed below replaces its result through
        // setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int calculatedMaxLineWidth = 0;
        // childTop starts with both paddings so it ends as the total height; childLeft is the
        // current line's width and lineHeight its tallest child with margins.
        int childTop = getPaddingTop() + getPaddingBottom();
        int childLeft = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            boolean lastChild = i == childCount - 1;
            // A gone last child still has to close the final line, or that line's width and height
            // would be left out.
            if (child.getVisibility() == GONE) {
                if (lastChild) {
                    calculatedMaxLineWidth = Math.max(calculatedMaxLineWidth, childLeft);
                    childTop += lineHeight;
                }
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, childLeft, heightMeasureSpec, childTop);

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth;
            int childWidthMode;
            // This second measure, with specs taken from the child's own width and height, sets
            // the size used below. Example: a MATCH_PARENT child in a 300-wide content area with
            // 10 + 10 margins is measured at exactly 280.
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                childWidth = maxWidth - (lp.leftMargin + lp.rightMargin);
                childWidthMode = MeasureSpec.EXACTLY;
            } else if (lp.width >= 0) {
                childWidth = lp.width;
                childWidthMode = MeasureSpec.EXACTLY;
            } else {
                childWidth = maxWidth;
                childWidthMode = MeasureSpec.AT_MOST;
            }

            int childHeight;
            int childHeightMode;
            if (lp.height >= 0) {
                childHeight = lp.height;
                childHeightMode = MeasureSpec.EXACTLY;
            } else if (modeHeight == MeasureSpec.UNSPECIFIED) {
                childHeight = 0;
                childHeightMode = MeasureSpec.UNSPECIFIED;
            } else {
                childHeight = sizeHeight;
                childHeightMode = MeasureSpec.AT_MOST;
            }

            child.measure(MeasureSpec.makeMeasureSpec(childWidth, childWidthMode), MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));
            int childSize = (child.getMeasuredWidth() + lp.leftMargin) + lp.rightMargin;
            // Same wrap rule as onLayout. Example: content width 100, children 60 and 50 wide: the
            // second wraps, 60 becomes the widest line so far, and the new line starts at 50.
            if (childLeft + childSize > maxWidth) {
                calculatedMaxLineWidth = Math.max(calculatedMaxLineWidth, childLeft);
                childTop += lineHeight;

                int childSize2 = child.getMeasuredHeight() + lp.topMargin;
                lineHeight = childSize2 + lp.bottomMargin;
                childLeft = childSize;
            } else {
                childLeft += childSize;

                int childSize2 = child.getMeasuredHeight() + lp.topMargin;
                lineHeight = Math.max(lineHeight, childSize2 + lp.bottomMargin);
            }
            if (lastChild) {
                calculatedMaxLineWidth = Math.max(calculatedMaxLineWidth, childLeft);
                childTop += lineHeight;
            }
        }

        calculatedMaxLineWidth += getPaddingLeft() + getPaddingRight();
        // An EXACTLY spec keeps the parent's size; any other mode uses the widest line plus
        // padding and the summed height.
        int finalWidth = modeWidth != MeasureSpec.EXACTLY ? calculatedMaxLineWidth : MeasureSpec.getSize(widthMeasureSpec);
        int finalHeight = modeHeight != MeasureSpec.EXACTLY ? childTop : sizeHeight;
        setMeasuredDimension(finalWidth, finalHeight);
    }

    public static class LayoutParams
            extends android.view.ViewGroup.MarginLayoutParams {

        public int gravity;

        public LayoutParams(int width, int height) {
            super(width, height);
            // -1 means no gravity is set, so onLayout keeps the child at its line's top.
            gravity = -1;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            gravity = -1;
            android.content.res.TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ChatInfoLayout_Layout);
            try {
                // Reads the child's gravity from attribute index 0 of the layout styleable; a
                // missing value keeps -1.
                gravity = a.getInt(0, -1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams p) {
            super(p);
            gravity = -1;
        }
    }
}
