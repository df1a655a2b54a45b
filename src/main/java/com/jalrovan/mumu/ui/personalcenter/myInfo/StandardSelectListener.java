/*
 * Receives a selection from an option list, stores the chosen note as MyStandardActivity's
 * initialValue and has the activity show it; the position is not used.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import com.jalrovan.mumu.ui.personalcenter.myInfo.adapter.ThoughtSelectCallback;

class StandardSelectListener implements ThoughtSelectCallback {
	final MyStandardActivity activity;

	StandardSelectListener(MyStandardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(String name, int position) {
		this.activity.initialValue = name;
		this.activity.applyInitialText();
	}
}
