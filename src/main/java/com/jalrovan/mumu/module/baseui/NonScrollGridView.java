/*
 * A GridView measured against an almost unlimited AT_MOST height, so it expands to show every row.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NonScrollGridView extends GridView {
	public NonScrollGridView(Context context) {
		super(context);
	}

	public NonScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NonScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, measureSpec);
		// Focusability is cleared on every measure pass, so the grid is not focusable once it has
		// been measured.
		this.setFocusable(false); 
	}
}
