/*
 * Handles the confirm button of the dialog built by GroupNotifyPush.showBanner. It closes the
 * dialog, then hands the button's command and data to the notice module along with the record's
 * notify id.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.command.data.CmdPacket;

class AcceptClickListener implements View.OnClickListener {

	final GroupNotifyPush owner;
	
	private final CmdPacket action;

	AcceptClickListener(GroupNotifyPush owner, CmdPacket action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
		ModuleHub.getNoticeModule().dispatch(action.getCmd(), action.getData(), owner.target.notifyId, true);
	}

}
