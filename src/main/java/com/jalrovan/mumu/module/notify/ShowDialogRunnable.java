/*
 * Task that GroupNotifyPush posts through the event bus so that a single-button popup joins the
 * normal popup queue when the bus runs it.
 */
package com.jalrovan.mumu.module.notify;

import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;

class ShowDialogRunnable implements Runnable {

	final GroupNotifyPush owner;
	
	private final PopupNoticeView dialog;

	ShowDialogRunnable(GroupNotifyPush owner, PopupNoticeView dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		PopupManager.trimNormalQueue().addPopup(dialog);
	}

}
