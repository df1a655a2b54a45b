package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

/**
 * Drives the header height animation frame by frame.
 */
class ZoneScrollEasingListener implements BaseEasingMethod.EasingListener {

	final ZoneFragment fragment;
	
	ZoneScrollEasingListener(ZoneFragment fragment){
		this.fragment = fragment;
	}
	
	// Resize the header to the animated height and move the sliding view along with it
    @Override
	public void on(float time, float value, float from, float to, float total) {
        fragment.headerView.getLayoutParams().height = (int) value;
        fragment.headerView.requestLayout();
        // Sliding view offset follows the header height minus the tab height.
        com.nineoldandroids.view.ViewHelper.setTranslationY(fragment.slidingView, value - fragment.tabView.getHeight());
    }

}
