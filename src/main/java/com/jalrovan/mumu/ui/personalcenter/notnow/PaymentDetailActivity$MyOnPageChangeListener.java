/*
 * Slides the tab indicator image as the pager scrolls. When a page is selected it disables that
 * page's tab and enables the other one.
 */
package com.jalrovan.mumu.ui.personalcenter.notnow;

import android.graphics.Matrix;
import android.support.v4.view.ViewPager;

/**
 * ViewPager页面切换监听
 */
public class PaymentDetailActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final PaymentDetailActivity activity;
	int	step	= 0;

	public PaymentDetailActivity$MyOnPageChangeListener(PaymentDetailActivity activity) {
		super();
		this.activity = activity;
		// step is the distance between the indicator positions of adjacent tabs: the margin on
		// both sides plus the width. For example, offset 210 and width 120 give 540. initIndicator
		// must have set these fields before this runs.
		step = activity.indicatorOffset * 2 + activity.indicatorWidth;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

		// On page 0 the indicator moves from offset toward offset+step, and on page 1 it continues
		// from offset+step. An offset of 0.5 on page 0 places it at offset+step/2.
		Matrix matrix = new Matrix();

		switch (position) {
		case 0: {
			matrix.postTranslate(activity.indicatorOffset + step * offset, 0);
			break;
		}
		case 1: {
			matrix.postTranslate(activity.indicatorOffset + step + step * offset, 0);
			break;
		}
		}

		activity.indicator.setImageMatrix(matrix);
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			activity.tabIncome.setEnabled(false);
			activity.tabExpense.setEnabled(true);
		} else {
			activity.tabIncome.setEnabled(true);
			activity.tabExpense.setEnabled(false);
		}
	}

}
