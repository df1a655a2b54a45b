/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each View is also its own key object,
 * so isViewFromObject compares by identity.
 */
package com.jalrovan.mumu.ui.personalcenter.notnow;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PaymentDetailActivity$MyViewPagerAdapter extends PagerAdapter {

	final PaymentDetailActivity activity;

	public PaymentDetailActivity$MyViewPagerAdapter(PaymentDetailActivity activity, List pages) {
		super();
		this.activity = activity;
		this.pages = pages;
	}

	private List	pages;

	@Override
	public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
		// Removes the page view at this position from the container.
		arg0.removeView((View) pages.get(arg1));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inserts the page at child index 0 of the container and returns the same View as its key.
		container.addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
