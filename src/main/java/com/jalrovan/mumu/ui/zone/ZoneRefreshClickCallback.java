/*
 * Retry action for the topic list error state. It shows the loading view, then requests the topic
 * list again from the fragment's cursor with the "=" argument and the same topic listener.
 */
package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.ClickAction;

class ZoneRefreshClickCallback implements ClickAction {

	final ZoneTopicListCallback callback;
	
	ZoneRefreshClickCallback(ZoneTopicListCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onAction() {
		callback.fragment.statusLayout.showLoading();
		ModuleHub.getZoneModule().requestTopicList(callback.fragment.cursor, true, "=", 1, callback.fragment.topicListener);
	}

}
