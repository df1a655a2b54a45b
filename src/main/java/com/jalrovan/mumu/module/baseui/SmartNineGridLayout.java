/*
 * Arranges child views in a grid of square cells whose shape depends on count: one row for up to
 * three, 2x2 for four, 2x3 for five or six, and 3x3 above that. relayout resizes the layout params
 * to fit and places the children directly with layout(), while onLayout is empty. setFixedSize
 * instead lets the first child fill a given size. Children at or past count are set to GONE.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SmartNineGridLayout extends ViewGroup {
    private int columns;//列数
    private int rows;//行数
    private int cellWidth;//子图片宽
    /**
     * Pixel gap between cells, also subtracted twice when the cell width is computed.
     */
    private int gap = 5;//间隔
    private int count = 0;

    public SmartNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cell width is the screen width less 80 dp and two gaps, divided by 3.5; a 1080 px
        // screen at density 3 gives (1080 - 240 - 10) / 3.5 = 237.
        cellWidth = (int) ((getScreenWidth(context) - dpToPx(context, 80) - gap * 2) / 3.5);
    }

    public SmartNineGridLayout(Context context) {
        super(context);
        cellWidth = (int) ((getScreenWidth(context) - dpToPx(context, 80) - gap * 2) / 3.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    public static int dpToPx(Context context, int dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; 5 dp at density
        // 1.5 gives 8.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5);
    }

    /**
     * Children are positioned by relayout and setFixedSize, not here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * Finds a child index's row and column by scanning the grid; an index outside rows x columns
     * leaves [0, 0].
     */
    private int[] positionOf(int child) {
        int[] result = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (i * columns + j == child) {
                    result[0] = i;
                    result[1] = j;
                    break;
                }
            }
        }
        return result;
    }


    public void setCount(int count) {
        this.count = count;
        relayout();
    }

    private void setGridSize(int count) {
        if (count <= 3) {
            rows = 1;
            columns = count;
        } else if (count <= 6) {
            rows = 2;
            columns = 3;
            // Four items form a 2x2 square instead of a 3-wide row with one item below.
            if (count == 4) {
                columns = 2;
            }
        } else {
            rows = 3;
            columns = 3;
        }
    }

    public void relayout() {
        // A count of 1 changes nothing here; setFixedSize is what sizes a single child.
        if (count == 1) {
            return;
        }

        setGridSize(count);
        int childWidth = cellWidth;//子图片宽
        ViewGroup.LayoutParams params = getLayoutParams();
        // The total size is the cells plus the gaps between them, so three columns of 100 px with
        // a gap of 5 give 310 px.
        params.width = columns * childWidth + gap * (columns - 1);
        params.height = rows * childWidth + gap * (rows - 1);
        setLayoutParams(params);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children below index count stay visible, and the rest are hidden.
            if (i < count) {
                int[] grid = positionOf(i);
                int l = (cellWidth + gap) * grid[1];
                int t = (childWidth + gap) * grid[0];
                int r = l + cellWidth;
                int b = t + childWidth;
                child.layout(l, t, r, b);
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * Gives the first child the full size and hides the rest; this needs layout params and at
     * least one child.
     */
    public void setFixedSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        getChildAt(0).layout(0, 0, width, height);
        for (int i =1;i<getChildCount();i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    public void setGap(int gap) {
        this.gap = gap;
        // Here the width is divided by 4 instead of 3.5, using integer division.
        cellWidth = (getScreenWidth(getContext()) - dpToPx(getContext(), 80) - gap * 2) / 4;
    }
}
