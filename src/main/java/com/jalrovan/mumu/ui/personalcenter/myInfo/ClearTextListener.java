/*
 * Clears the requirement input box on click and sends message 4385 so the counter handler shows
 * the full limit again.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener {

	final MyStandardActivity activity;
	
	private final EditText inputView;
	private final Handler countHandler;

	ClearTextListener(MyStandardActivity activity, EditText inputView, Handler countHandler) {
		this.activity = activity;
		this.inputView = inputView;
		this.countHandler = countHandler;
	}

	@Override
	public void onClick(View v) {
		inputView.setText("");
		// Queued after the clear, so it follows any count the text watcher sent during setText.
		countHandler.sendEmptyMessage(4385);
	}

}
