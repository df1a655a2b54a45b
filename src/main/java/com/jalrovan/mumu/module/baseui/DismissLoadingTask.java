/*
 * A delayed task that closes the shared loading dialog.
 */
package com.jalrovan.mumu.module.baseui;

import com.jalrovan.mumu.share.TaskCallback;

class DismissLoadingTask implements TaskCallback {
	@Override
	public void execute() {
		LoadingDialog.dismiss();
	}
}
