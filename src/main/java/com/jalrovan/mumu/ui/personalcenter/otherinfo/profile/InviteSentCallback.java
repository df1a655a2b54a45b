/*
 * Delayed task run after a successful photo invite; shows a dialog naming the shown user as the
 * invite's recipient, closed by InviteSentDismissListener.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.share.TaskCallback;

class InviteSentCallback implements TaskCallback {
	final PhotoInviteCallback callback;

	InviteSentCallback(PhotoInviteCallback callback) {
		this.callback = callback;
	}

	@Override
	public void execute() {
		DialogHelper.createDialog(callback.section.context, 0.3).setMessage("已向“" + callback.section.user.getNickName() + "”发出邀请消息\n对方上传照片后将通知你")
				.setFirstButton("好的", new InviteSentDismissListener(this));
	}
}
