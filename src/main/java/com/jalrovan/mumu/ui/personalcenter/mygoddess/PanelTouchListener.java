/*
 * Forwards touches on the pager container to the goddess ViewPager, so touches anywhere on the
 * container drive paging; the return value reports whether the pager consumed the event.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener {
	final RecommendGoddessPanel panel;

	PanelTouchListener(RecommendGoddessPanel recommendGoddessPanel) {
		panel = recommendGoddessPanel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return panel.goddessPager.dispatchTouchEvent(event);
	}
}
