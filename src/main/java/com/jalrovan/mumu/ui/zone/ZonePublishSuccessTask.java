/*
 * Runnable that dispatches the publish-success event with no payload on the event bus first, then
 * lets the activity react through onPublishSuccess.
 */
package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;

class ZonePublishSuccessTask implements Runnable {

	final ZonePublishActivity activity;
	
	ZonePublishSuccessTask(ZonePublishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		EventBus.getInstance().dispatch(EventType.MY_Zone_Publish_Success, (ValueHolder) null);
		activity.onPublishSuccess();
	}

}
