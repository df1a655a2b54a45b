/*
 * Task callback that re-enables publishing by setting the activity flag before refreshing, so the
 * refresh reads the new value.
 */
package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.share.TaskCallback;

class ZonePublishEnabledTask implements TaskCallback {

	final ZonePublishActivity activity;
	
	ZonePublishEnabledTask(ZonePublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.publishEnabled = true;
		activity.refreshPublishState();
	}

}
