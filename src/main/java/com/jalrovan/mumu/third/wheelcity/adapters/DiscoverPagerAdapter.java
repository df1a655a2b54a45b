/*
 * Pages a ViewPager through a fixed list of prebuilt views. Each page's key object is the view
 * itself, so isViewFromObject reduces to an identity check.
 */
package com.jalrovan.mumu.third.wheelcity.adapters;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DiscoverPagerAdapter extends PagerAdapter {
	public List views;

	public DiscoverPagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.views.get(position));
		return;
	}

	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inserting at index 0 puts the page first among the container's children. The same view
		// is returned as its key.
		container.addView((View) views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
