/*
 * A ViewPager whose swipe paging can be turned off with setScrollable; paging is on by default.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomScrollViewPager extends ViewPager {

    boolean scrollable = true;
    
	public CustomScrollViewPager(Context context) {
		super(context);

	}
	
	public CustomScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When scrolling is off, both handlers return false, so the pager neither steals touches
		// from its children nor pages on drag.
		if (!scrollable) 
			return false;
		
		return super.onInterceptTouchEvent(event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!scrollable) 
			return false;
		
		return super.onTouchEvent(event);
	}
}
