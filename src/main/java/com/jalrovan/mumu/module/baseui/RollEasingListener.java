/*
 * At the end of each easing run, removes the oldest added view from the roll view and adds the
 * next one, unless the roll is stopped or has no added views.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.View;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

class RollEasingListener implements BaseEasingMethod.EasingListener {
	
	final RollView rollView;
	
	RollEasingListener(RollView rollView) {
		this.rollView = rollView;
	}
	
	@Override
	public void on(float time, float value, float start, float end, float duration) {
		if (time == duration && rollView.addedViews.size() > 0
				&& !rollView.stopped) {
			rollView.removeView((View) rollView.addedViews.get(0));
			rollView.addedViews.remove(0);
			rollView.addNextView();
		}
	}

}
