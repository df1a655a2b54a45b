/*
 * Pauses auto scrolling while a finger is on the cycle view and restarts it on release. Returning
 * false lets the pager still handle the touch.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.MotionEvent;
import android.view.View;

class CycleTouchListener implements View.OnTouchListener {
	
	final ImageCycleView cycleView;
	
	CycleTouchListener(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// 开始自动翻页
			cycleView.startAutoScroll();
			break;
		default:
			// 停止自动翻页
			cycleView.stopAutoScroll();
			break;
		}
		return false;
	}
}
