/*
 * Runnable that asks the zone module for chat history with page argument 1, passing the held
 * activity along as the second argument.
 */
package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.bean.module.ModuleHub;

class ZoneChatHistoryLoadTask implements Runnable {

	final ZoneChatHistoryActivity activity;
	
	ZoneChatHistoryLoadTask(ZoneChatHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ModuleHub.getZoneModule().requestChatHistory(1, activity);
	}

}
