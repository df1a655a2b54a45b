package com.jalrovan.mumu.module.msgview.popup;

import android.content.Context;

import com.jalrovan.mumu.module.baseui.BaseView;

public abstract class PopupBaseView extends BaseView{

	/**
	 * Never set to true here, so every popup takes the normal, auto-hiding path unless a subclass
	 * overrides isSticky.
	 */
	private boolean sticky = false;

	public PopupBaseView(Context context) {
		super(context);
	}

	public boolean isSticky() {
		return sticky;
	}

	/**
	 * Looks up the popup's views; called once its layout is set.
	 */
	public abstract void findViews();
}
