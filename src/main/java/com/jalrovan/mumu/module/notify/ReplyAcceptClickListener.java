/*
 * Right, or only, button of the GroupNotifyPush popup. It sends the button's command and data to
 * the notice module with the push's notify id and true, then removes the popup. It closes a queued
 * popup rather than the dialog that AcceptClickListener closes.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.module.command.data.CmdPacket;

class ReplyAcceptClickListener implements View.OnClickListener {

	final GroupNotifyPush owner;

	private final CmdPacket action;
	private final PopupNoticeView dialog;

	ReplyAcceptClickListener(GroupNotifyPush owner, CmdPacket action, PopupNoticeView dialog) {
		this.owner = owner;
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ModuleHub.getNoticeModule().dispatch(action.getCmd(), action.getData(), owner.target.notifyId, true);
		PopupManager.trimNormalQueue().removePopup(dialog);
	}

}
