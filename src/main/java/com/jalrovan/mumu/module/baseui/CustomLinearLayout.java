/*
 * Answers vertical-scroll queries with the answer of the first ExListView among its descendants,
 * falls back to LinearLayout when there is none, and ignores children's disallow-intercept
 * requests.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 1 or -1 as the first ExListView found depth first can or cannot scroll in direction,
     * or 0 when none is found; groups are searched up to five levels deep, counting this layout as
     * the first.
     */
    private int findScrollState(ViewGroup viewGroup, int direction, int layers) {
        int result = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ExListView) {
                result = ((ExListView) child).canScrollVertically(direction) ? 1 : -1;
                break;
            }
            if (child instanceof ViewGroup && layers <= 4) {
                result = findScrollState((ViewGroup) child, direction, layers + 1);
                if (result != 0) {
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        int result = findScrollState(this, direction, 1);
        if (result == 1) {
            return true;
        } else if (result == -1) {
            return false;
        }
        return super.canScrollVertically(direction);
    }

	/**
	 * Does nothing, so a child's request neither changes this layout's interception nor reaches
	 * its ancestors.
	 */
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disableIntercept) {

    }
}
