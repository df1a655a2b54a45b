/*
 * Reacts to a fetched profile for a topic push. When logged in, it records the topic, broadcasts a
 * zone notify event and queues a popup whose buttons either close it or open the topic. When
 * logged out, it updates notice item 100 and posts system notification 2, which opens the topic.
 * The push's enabled flag limits each push to one showing.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.module.chat.DetailListener;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.jalrovan.mumu.ui.notification.NotificationHelper;

class TopicNotifyListener implements DetailListener {

	final TopicPush owner;
	
	TopicNotifyListener(TopicPush owner) {
		this.owner = owner;
	}

	@Override
	public void onDetailResult(boolean success, UserProfile profile) {
		if (owner.enabled) {
			return;
		}

		if (ModuleHub.getAppModule().isLoggedIn()) {
			// No popup or zone update happens when the title equals the notice module's user id.
			if (owner.getTitle().equals(ModuleHub.getNoticeModule().getUserId()))
				return;
			
			ModuleHub.getZoneModule().addTopic(owner.getTitle());
			EventBus.getInstance().dispatch(EventType.MT_Zone_New_Notify, null);
			PopupNoticeView dialog = new PopupNoticeView(App.appContext);
			dialog.findViews();
			dialog.bind("" + profile.getNickname(), "", profile.getAvatar(),
						"", new ReadClickListener(this, dialog),
						"", new ClearClickListener(this, dialog));
			PopupManager.trimNormalQueue().addPopup(dialog);
			owner.vibrate();
			owner.enabled = true;
			return;
		}

		// An existing item 100 gets its unread count bumped by one, for example 2 becomes 3, and
		// null command and data. A new item carries the open-topic command so tapping it opens the
		// topic.
		if (ModuleHub.getNoticeModule().getItem(100) != null) {
			ModuleHub.getNoticeModule().updateItem(0, 100,
					null, // 不产生命令
					null, // 不产生命令数据
					"", ModuleHub.getNoticeModule().getItem(100).getCount() + 1 + "条未读圈子消息");
		} else {
			ModuleHub.getNoticeModule().updateItem(0, 100,
					"cmd_open_topic", // 主动打开圈子
					owner.userId + "}",
					"", "收到1条未读圈子消息");
		}

		owner.lockScreen();
		// The notification intent carries the same open-topic command and data as a newly created
		// item 100.
		Intent intent = new Intent(App.appContext, LaunchActivity.class);
		intent.putExtra("cmdData", new CmdData("cmd_open_topic", owner.userId + "}", 0));
		NotificationHelper.showNotification(App.appContext, intent, 2, null,
				"", 
				String.format("", profile.getNickname(), ""),
				profile.getNickname() + "", ModuleHub.getAppModule().getNotifyFlags());
		// Set after posting, so a second profile result for this push returns at the top.
		owner.enabled = true;
	}

}
