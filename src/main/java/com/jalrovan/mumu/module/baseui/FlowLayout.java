/*
 * Arranges children left to right in rows, moving a child to a new row when its right edge would
 * reach the available width. onMeasure computes each child's rectangle and stores it in
 * childBounds, keyed by the child view. onLayout only applies those stored rectangles, so it
 * depends on the framework measuring before it lays out. The measured height is the bottom edge of
 * the last child placed.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.bean.util.ViewUtils;

import java.util.Hashtable;

public class FlowLayout extends RelativeLayout {

    /**
     * item之间的间隔
     */
    public int spacing = ViewUtils.dpToPx(10);
    /**
     * 最大行数，0表示不限制
     */
    private int maxLines = 0;

    private Hashtable childBounds = new Hashtable();

    private int curLeft;
    private int curTop;
    private int curRight;
    private int curBottom;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Recurses one child back per step and adds that child's width plus spacing for each of the
     * start children just before end. Example: start 2 and end 5 give width(3) + width(4) + 2 ×
     * spacing; start 0 gives 0.
     */
    public int getChildOffset(int start, int end) {
        if (start > 0) {
            return getChildOffset(start - 1, end - 1)
                    + getChildAt(end - 1).getMeasuredWidth() + spacing;
        }

        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int num = getChildCount();
        for (int index = 0; index < num; index++) {
            View child = getChildAt(index);
            ChildBounds bounds = (ChildBounds) childBounds.get(child);
            if (bounds != null)
                child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            else
                Log.i("MyLayout", "error");
        }
    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        curLeft = 0;
        curRight = 0;
        curTop = 0;
        int lineFirstIndex = 0;
        curBottom = 0;
        int num = getChildCount();
        int lines = 1;

        for (int index = 0; index < num; index++) {
            ChildBounds bounds = new ChildBounds(this);
            View child = getChildAt(index);
            // A spec of 0 means UNSPECIFIED with size 0, so each child takes its natural size
            // whatever this layout's width is.
            child.measure(0, 0);

            curLeft = getChildOffset(index - lineFirstIndex, index);

            curRight = curLeft + child.getMeasuredWidth();

            // A wrapping child goes to x 0 on a new row, placed lower by this child's height plus
            // spacing. Once maxLines rows exist, the loop stops and later children get no new
            // bounds.
            if (curRight >= widthSize) {
                if (0 != maxLines && lines == maxLines) {
                    break;
                }
                curLeft = getChildOffset(index -  index, index);

                curRight = curLeft + child.getMeasuredWidth();
                curTop += getChildAt(index).getMeasuredHeight() + spacing;
                lineFirstIndex = index;
                ++lines;
            }

            curBottom = curTop + child.getMeasuredHeight();

            bounds.left = curLeft;
            bounds.top = curTop;
            bounds.right = curRight;
            bounds.bottom = curBottom;

            childBounds.put(child, bounds);
        }
        setMeasuredDimension(widthSize, curBottom);
    }

}
