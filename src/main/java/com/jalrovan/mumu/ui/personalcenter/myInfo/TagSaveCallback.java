/*
 * Closes its MyTagActivity when executed; MyTagActivity runs it 500 ms after a successful tag
 * save.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import com.jalrovan.mumu.share.TaskCallback;

class TagSaveCallback implements TaskCallback {

	final MyTagActivity activity;
	
	TagSaveCallback(MyTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.closeActivity();
	}

}
