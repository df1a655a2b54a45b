/*
 * A ViewPager that ignores touches while swipeEnabled is false, its initial value, so pages then
 * change only through setCurrentItem. Returning false from both touch methods leaves those events
 * to other views.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	private boolean swipeEnabled = false;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Only intercept events when swiping is enabled
		return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only handle swipes when swiping is enabled
		return swipeEnabled ? super.onTouchEvent(event) : false;
	}

	/**
	 * These overrides only delegate to ViewPager.
	 */
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
}
