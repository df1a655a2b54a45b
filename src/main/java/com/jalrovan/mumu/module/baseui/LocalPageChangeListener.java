/*
 * Records the selected page as the browser's current position, which delete relies on, and moves
 * the focused dot to that page. Scroll callbacks are ignored.
 */
package com.jalrovan.mumu.module.baseui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jalrovan.mumu.R;

class LocalPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final ImageBrowser browser;
	
	LocalPageChangeListener(ImageBrowser browser) {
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
		// With no dots, as for a single image, this loop does nothing.
		for (int i = 0; i < browser.indicatorViews.size(); i++) {
			((TextView) browser.indicatorViews.get(i))
					.setBackgroundResource(i == arg0 ? R.drawable.ic_dot_focused
							: R.drawable.ic_dot_normal);
		}
	}
}
