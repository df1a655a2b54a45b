/*
 * Keeps the chat dialog title in step with profile updates: a non-null profile whose uid matches
 * the dialog's user sets the title to its nickname, and other profiles are ignored.
 */
package com.jalrovan.mumu.ui.utils;

import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.item.InfoCallback;

/**
 * 用户信息更新时刷新标题昵称
 * 
 */
class ChatDialogMessageListener implements InfoCallback {
	final ChatDialog outer;

	ChatDialogMessageListener(ChatDialog outer) {
		this.outer = outer;
	}

	@Override
	public void onUserInfo(UserProfile userProfile) {
		if (userProfile == null) {
			return;
		} else if (outer.userId == userProfile.getUid()) {
			outer.setTitle(userProfile.getNickname());
		}
	}

}
