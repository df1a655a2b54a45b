package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.share.TaskCallback;

/**
 * Task callback whose execute performs no action, usable wherever a TaskCallback has to be
 * supplied.
 */
class ZoneEmptyCallback implements TaskCallback {

	final ZoneFragment fragment;
	
	ZoneEmptyCallback(ZoneFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void execute() {
	}

}
