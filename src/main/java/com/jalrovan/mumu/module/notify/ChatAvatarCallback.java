/*
 * Finishes the logged-out, single-sender branch of ChatNotifyListener. Once the sender's avatar
 * loads, it posts system notification 1 with the avatar compressed at quality 50 and the sender's
 * nickname, then sets the push's enabled flag.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.ui.notification.NotificationHelper;

class ChatAvatarCallback implements ResultListener {

	private final int count;
	private final Intent intent;
	private final UserProfile message;
	final ChatNotifyListener owner;

	ChatAvatarCallback(ChatNotifyListener owner, int count, Intent intent, UserProfile message) {
		this.owner = owner;
		this.count = count;
		this.intent = intent;
		this.message = message;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			// enabled on the owning TopicPush means a popup or notification already went out for
			// it, so nothing more is posted.
			if (owner.owner.enabled)
				return;
			// count is the notice total captured when the push was handled, and a larger current
			// total means newer messages came in. For example, count 2 against a total of 3 drops
			// the result.
			if (count >= ModuleHub.getNoticeModule().totalCount()) {
				NotificationHelper.showNotification(App.appContext, intent, 1, 
						BitmapUtils.compress((Bitmap)response.getBitmap(), 50),
						String.format("", message.getNickname(), count),
						"",
						message.getNickname() + "", ModuleHub.getAppModule().getNotifyFlags());
				owner.owner.enabled = true;
			}
		}
	}

}
