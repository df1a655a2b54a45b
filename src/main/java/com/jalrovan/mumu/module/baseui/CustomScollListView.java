/*
 * A ListView that measures itself tall enough for all its rows, so it can sit inside a scrolling
 * parent.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomScollListView extends ListView {

	public CustomScollListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 // The size is the largest value a MeasureSpec can hold, with AT_MOST, so the list reports
		 // its full content height.
		 int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		    setFocusable(false);
		    super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
