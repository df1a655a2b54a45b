/*
 * First button of the TopicNotifyListener popup; it removes the popup from the normal queue
 * without navigating anywhere.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;

class ReadClickListener implements View.OnClickListener {

	private final PopupNoticeView dialog;
	final TopicNotifyListener owner;
	
	ReadClickListener(TopicNotifyListener owner, PopupNoticeView dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		PopupManager.trimNormalQueue().removePopup(dialog);
	}

}
