/*
 * Easing listener that makes the fragment's hint view invisible once the animation reaches its
 * last frame.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

class ZoneHideEasingListener implements BaseEasingMethod.EasingListener {

	final ZoneFragment fragment;
	
	ZoneHideEasingListener(ZoneFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void on(float time, float value, float start, float end, float duration) {
		// Only the frame where elapsed time equals the full duration hides the hint; INVISIBLE
		// keeps the hint's layout space.
		if (time == duration) {
            fragment.hintView.setVisibility(View.INVISIBLE);
        }
	}

}
