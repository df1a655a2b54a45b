/*
 * Receives the publish request result and, instead of handling it at once, schedules a result task
 * to process it after a delay of 400.
 */
package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class ZonePublishResponseListener implements ResultListener {

	final ZonePublishActivity activity;
	
	ZonePublishResponseListener(ZonePublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(Response response) {
		// The task reaches the activity through this listener's activity field.
		DelayUtil.runDelayed(new ZonePublishResultTask(this, response), 400);
	}

}
