/*
 * Keeps the cycle view's index and dots in step with the selected page, and restarts auto scroll
 * once the pager returns to idle state 0.
 */
package com.jalrovan.mumu.module.baseui;

import android.support.v4.view.ViewPager;

import com.jalrovan.mumu.R;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final ImageCycleView cycleView;
	
	PageChangeListener(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (arg0 == 0) {
			// 开始自动翻页
			cycleView.startAutoScroll();
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		cycleView.currentIndex = arg0;
		// 设置小圆点为选中状态
		cycleView.dots[arg0].setBackgroundResource(R.drawable.ic_dot_focused);
		
		for (int i = 0; i < cycleView.dots.length; i++) {
			if (arg0 != i) {
				cycleView.dots[i].setBackgroundResource(R.drawable.ic_dot_normal);
			}
		}
	}

}
