/*
 * Touch listener that returns false for every event, so the touch is not consumed and normal view
 * handling goes on.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.MotionEvent;
import android.view.View;

class ZoneNoopTouchListener implements View.OnTouchListener {

	final ZoneFragment fragment;
	
	ZoneNoopTouchListener(ZoneFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
