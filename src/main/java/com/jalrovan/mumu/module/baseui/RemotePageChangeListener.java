/*
 * Keeps the browser's current position in step with the selected remote image and repaints the
 * dots so only that index is focused.
 */
package com.jalrovan.mumu.module.baseui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jalrovan.mumu.R;

class RemotePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final ImageBrowser browser;
	
	RemotePageChangeListener(ImageBrowser browser) {
		this.browser = browser;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		browser.currentPosition = arg0;
		// Dot i matches page i because dots and pages are both built in path order.
		for (int i = 0; i < browser.indicatorViews.size(); i++) {
			((TextView) browser.indicatorViews.get(i))
					.setBackgroundResource(i == arg0 ? R.drawable.ic_dot_focused
							: R.drawable.ic_dot_normal);
		}
	}
}
