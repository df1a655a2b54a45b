/*
 * Shows the remaining character count for the partner-requirements input. Each message's what
 * value is the number to display, except 4385, which resets the display to the full limit.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class CountdownHandler extends Handler {

	final MyStandardActivity activity;
	
	private final TextView countView;
	/**
	 * Full character allowance shown after a clear; the requirements screen passes 40.
	 */
	private final int limit;

	CountdownHandler(MyStandardActivity activity, TextView countView, int limit) {
		this.activity = activity;
		this.countView = countView;
		this.limit = limit;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 4385 is sent when the input was cleared; otherwise what is the remaining count
		if (msg.what == 4385) {
			countView.setText("" + limit);
		} else {
			// For example, what = 25 shows "25".
			countView.setText("" + msg.what);
		}
	}

}
