/*
 * Click handler bound to a GroupNotifyPush popup. It marks the push's notify record read when the
 * record has a nonzero id, then removes the popup from the normal popup queue.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;

class CancelClickListener implements View.OnClickListener {

	final GroupNotifyPush owner;
	
	private final PopupNoticeView dialog;

	CancelClickListener(GroupNotifyPush owner, PopupNoticeView dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A notify id of zero means there is no record to mark, so only the popup is removed.
		if (owner.target.notifyId != 0) {
			ModuleHub.getUnreadModule().markRead(owner.target.notifyId);
		}
		PopupManager.trimNormalQueue().removePopup(dialog);
	}

}
