/*
 * Task callback that requests a topic page at the fragment's current cursor with the "+" argument
 * and reports to the fragment's topic listener.
 */
package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.bean.module.ModuleHub;

class ZoneIncreaseCallback implements TaskCallback {

	final ZoneFragment fragment;
	
	ZoneIncreaseCallback(ZoneFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void execute() {
		ModuleHub.getZoneModule().requestTopicPage(fragment.cursor, "+", 1, fragment.topicListener);
	}

}
