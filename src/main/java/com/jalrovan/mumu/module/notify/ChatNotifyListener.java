/*
 * Reacts to a fetched sender profile for a private-chat push from TopicPush. When logged in, it
 * queues an in-app popup with a close button and a reply button. When logged out, it updates
 * notice item 99 and posts a system notification. That notification is either a many-senders
 * summary posted directly or, for one sender, posted by ChatAvatarCallback after the avatar loads.
 * The push's enabled flag is checked first and set after showing, so one push never shows twice.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.module.chat.DetailListener;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.jalrovan.mumu.ui.notification.NotificationHelper;

class ChatNotifyListener implements DetailListener {

	/**
	 * count is the notice total and senderCount is the countKinds value, both read right after
	 * TopicPush.execute incremented this sender's counter.
	 */
	private final int count;
	private final int senderCount;
	final TopicPush owner;
	
	ChatNotifyListener(TopicPush owner, int count, int senderCount) {
		this.owner = owner;
		this.count = count;
		this.senderCount = senderCount;
	}

	@Override
	public void onDetailResult(boolean success, UserProfile profile) {
		if (!success) {
			return;
		}
		if (owner.enabled) {
			return;
		}

		// Drops results for stale pushes: if more messages were counted after this one, its
		// captured count is lower than the current total.
		if (count < ModuleHub.getNoticeModule().totalCount()) {
			return;
		}

		if (ModuleHub.getAppModule().isLoggedIn()) {
			// No popup appears when the sender's uid, as a decimal string, equals the pending tag;
			// a uid of 0 is never compared.
			if ((owner.getUid() != 0) && (String.valueOf(owner.getUid()).equals(ModuleHub.getNoticeModule().getPendingTag()))) {
				return;
			}

			PopupNoticeView dialog = new PopupNoticeView(App.appContext);
			dialog.findViews();
			dialog.bind(profile.getNickname(), "", profile.getAvatar(),
						"", new MarkReadClickListener(this, dialog),
						"", new ChatReplyClickListener(this, profile, dialog));
			PopupManager.trimNormalQueue().addPopup(dialog);
			owner.vibrate();
			owner.enabled = true;
			return;
		}

		// Item 99 is the chat-list entry. An existing entry gets its count bumped by one, so 4
		// becomes "5". Otherwise the entry starts with a text saying one private message was sent.
		if (ModuleHub.getNoticeModule().getItem(99) != null) {
			ModuleHub.getNoticeModule().updateItem(0, 99,
					"cmd_open_chatlist", "",
					ModuleHub.getNoticeModule().describeNames(),
					ModuleHub.getNoticeModule().getItem(99).getCount() + 1 + "");
		} else {
			ModuleHub.getNoticeModule().updateItem(0, 99,
					"cmd_open_chatlist", "",
					ModuleHub.getNoticeModule().describeNames(),
					"发来1条私信消息");
		}
		owner.lockScreen();

		// 二人及以上则提示多人，单人则显示头像和名称
		if (senderCount > 1) {
			Intent intent = new Intent(App.appContext, LaunchActivity.class);
			intent.putExtra("cmdData", new CmdData("cmd_open_chatlist", "", 0));
			// This is a summary notification with no large icon, and its text fills in the sender
			// and message counts, for example 3 contacts and 7 messages.
			NotificationHelper.showNotification(App.appContext, intent, 1, null,
					"",
					String.format("有 %d 个联系人给你发送了%d条新消息", senderCount, count),
					profile.getNickname() + "", ModuleHub.getAppModule().getNotifyFlags());
			owner.enabled = true;
			return;
		}
		
		// For one sender, the intent opens that chat with a JSON uid payload. The notification
		// waits for the avatar query, so enabled is set in ChatAvatarCallback rather than here.
		Intent intent = new Intent(App.appContext, LaunchActivity.class);
		intent.putExtra("cmdData", new CmdData("cmd_open_chat",
				"{\"uid\":" + profile.getUid() + "}", 0));
		ModuleHub.getNoticeModule().queryItem(profile.getAvatar(), 100,
				new ChatAvatarCallback(this, count, intent, profile), null);
	}
	
}
