/*
 * Flows children left to right in rows with a 20 px gap, and wraps to a new row when a child would
 * reach the available width. onMeasure computes each child's rectangle and stores it in
 * childBounds, keyed by the child view. onLayout then places every child from that table, so
 * measuring must come before layout.
 */
package com.jalrovan.mumu.ui.chat.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Hashtable;

/**
 * 自定义左右对齐标签
 */
public class ChatLayout extends RelativeLayout {

    private int maxLines = 0; //最大行数（0为不限制行数）
    private Hashtable childBounds = new Hashtable(); //一个Bounds变量用以在onLayout响应时指定它，其坐标位置

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    /**
     * Returns the left edge of the child at absolute index startIndex that sits index places into
     * its row. It sums the widths of the earlier children in the row plus 20 for each one. For
     * example, in a row starting at child 3, measureLeft(2, 5) is width3 + width4 + 40.
     */
    public int measureLeft(int index, int startIndex) { //第index+1个子元素的left
        if (index <= 0)
            return 0;
        return measureLeft(index - 1, startIndex - 1) + getChildAt(startIndex - 1).getMeasuredWidth() + 20;
    }

    private int left;
    private int top;
    private int right;
    private int bottom;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int cCount = this.getChildCount();

        for (int i = 0; i < cCount; i++) { //此方法将在每个子View长度宽度等确定后调用;
            View cView = getChildAt(i);

            ChildBounds bounds = (ChildBounds) childBounds.get(cView);
            if (bounds != null) {
                cView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom); //摆放子View
            } else { //不应执行此else代码段，不然将出现错误
                Log.i("MyLayout", "error");
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children first, so their measured sizes are available
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int resWidth = MeasureSpec.getSize(widthMeasureSpec); //宽度被限定的实际宽度

        left = 0;
        right = 0;
        top = 0;
        bottom = 0;

        int rowsMeasure = 1; //共几行（行数从1开始）
        int cCount = getChildCount(); //子View数目

        int rowIndexStart = 0; //每一行的第一个子View在getChildAt()中的索引位
        int rowHeight = 0; //当前行中最高子View的高度
        int maxBottom = 0; //所有子View中最大的bottom

        for (int i = 0; i < cCount; i++) {
            ChildBounds bounds = new ChildBounds(this); //存取此子View的四个位置

            View cView = this.getChildAt(i);

            left = measureLeft(i - rowIndexStart, i);
            right = left + cView.getMeasuredWidth();

            // Example with 300 px available and widths 100, 120 and 90: the lefts are 0 and 120,
            // and the third child would end at 350. So it moves to a new row at left 0, with top
            // equal to the row height plus 20.
            if (right >= resWidth) { //如果此行放不下此View

                // When maxLines is reached the loop stops, so the remaining children get no bounds
                // from this pass.
                if (maxLines != 0 && rowsMeasure == maxLines)
                    break; //行数到达最大限定

                rowsMeasure++; //另起一行

                rowIndexStart = i;
                left = measureLeft(i - rowIndexStart, i);
                right = left + cView.getMeasuredWidth();
                // The next row moves down by the tallest child of the previous row plus a 20 px gap.
                top += rowHeight + 20;
                rowHeight = 0;
            }
            bottom = top + cView.getMeasuredHeight();
            rowHeight = Math.max(rowHeight, cView.getMeasuredHeight());
            maxBottom = Math.max(maxBottom, bottom);

            bounds.left = left;
            bounds.top = top;
            bounds.right = right;
            bounds.bottom = bottom;

            childBounds.put(cView, bounds);
        }

        //measured实际尺寸赋值
        setMeasuredDimension(resWidth, maxBottom);
    }
}
