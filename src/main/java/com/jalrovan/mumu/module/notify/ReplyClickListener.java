/*
 * Reply button for a chat popup owned by a ChatCallback. It opens a private chat for the uid of
 * the owner's handler with the profile nickname, then removes the popup.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ReplyClickListener implements View.OnClickListener {

	private final UserProfile message;
	private final PopupNoticeView dialog;
	final ChatCallback owner;
	
	ReplyClickListener(ChatCallback owner, UserProfile message, PopupNoticeView dialog) {
		this.owner = owner;
		this.message = message;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Exceptions are swallowed; if navigation throws, the popup stays queued.
		try {
			ActivityNavigator.openPrivateChat(App.currentContext, owner.handler.getUid(), message.getNickname());
			PopupManager.trimNormalQueue().removePopup(dialog);
		} catch (Exception e) {}
	}

}
