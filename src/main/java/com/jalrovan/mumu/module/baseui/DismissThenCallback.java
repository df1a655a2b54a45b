/*
 * Closes the shared loading dialog, then runs the wrapped task; a null task fails only after the
 * close.
 */
package com.jalrovan.mumu.module.baseui;

import com.jalrovan.mumu.share.TaskCallback;

class DismissThenCallback implements TaskCallback {
	
	private final TaskCallback callback;
	
	DismissThenCallback(TaskCallback taskCallback) {
		this.callback = taskCallback;
	}
	
	@Override
	public void execute() {
		LoadingDialog.dismiss();
		callback.execute();
	}
}
