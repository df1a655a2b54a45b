/*
 * One sender entry in a pushed list: the sender uid, the avatar url returned by getResizedUrl with
 * 48, and the clip length.
 */
package com.jalrovan.mumu.module.service.command;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;

import java.util.HashMap;

class SenderInfo extends HashMap {
	final GameSession owner;
	
	SenderInfo(GameSession owner, VoiceMessage cm, UserProfile user) {
		this.owner = owner;
		
		put("uid", cm.getSenderUid());
		put("avatar", ModuleHub.base.getResizedUrl(user.getAvatar(), 48));
		put("time", cm.getLength());
	}
}
