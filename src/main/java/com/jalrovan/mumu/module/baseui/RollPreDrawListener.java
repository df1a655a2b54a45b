/*
 * Waits for the target view's first draw pass and unregisters itself so it runs once. It starts
 * the roll animation only if the target has height.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jalrovan.mumu.bean.log.LogUtils;

class RollPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	
	final RollView rollView;

	private final View target;

	RollPreDrawListener(RollView rollView, View target) {
		this.rollView = rollView;
		this.target = target;
	}
	
	@Override
	public boolean onPreDraw() {
		target.getViewTreeObserver().removeOnPreDrawListener(this);
		
		LogUtils.logInfo("RollView", target.getWidth()+"====1==="+target.getHeight());
		
		
		if (target.getHeight() > 0) {
			rollView.animateItems();
		}
		// Returning false cancels drawing for this pass.
		return false;
	}
	
}
