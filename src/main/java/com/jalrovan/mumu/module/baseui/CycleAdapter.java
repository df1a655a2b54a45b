/*
 * Pager adapter for the cycle view that shows one image per URL. Views the pager removes are kept
 * and handed out again before any new one is built. Each tap is passed to the item listener with
 * the page's position.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrovan.mumu.bean.module.ModuleHub;

import java.util.ArrayList;

class CycleAdapter extends PagerAdapter {
	final ImageCycleView cycleView;
	private ArrayList imageUrls = new ArrayList();
	private Context context;
	/**
	 * Filled by destroyItem and drained from the front by instantiateItem, so the number of live
	 * image views stays near what the pager keeps attached.
	 */
	private ArrayList recycled;
	ItemClickListener listener;
	
	public CycleAdapter(ImageCycleView cycleView, Context context, ArrayList imageUrls,
			ItemClickListener listener) {
		this.cycleView = cycleView;
		this.context = context;
		this.imageUrls = imageUrls;
		this.listener = listener;
		recycled = new ArrayList();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ImageView view = (ImageView) object;
		container.removeView(view);
		recycled.add(view);
	}
	
	@Override
	public int getCount() {
		return imageUrls.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		String url = (String) imageUrls.get(position);
		ImageView view;
		if (recycled.isEmpty()) {
			view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			// A reused view keeps the centre-crop scale type it was given when it was first built,
			// so it is not set again here.
			view = (ImageView) recycled.remove(0);
		}
		// A fresh listener is set on every bind, so a reused view reports its new position rather
		// than the one it had before.
		view.setOnClickListener(new PositionClickListener(this, position));
		view.setTag(url);
		container.addView(view);
		// 加载图片
		ModuleHub.base.display(view, url);

		return view;
	}
	
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
