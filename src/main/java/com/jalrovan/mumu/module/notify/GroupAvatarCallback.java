/*
 * Completes the logged-out path of GroupNotifyPush. When the image query succeeds, it posts system
 * notification 3 with the image compressed at quality 50 and the push's title and content. The
 * title and content are also joined by a space for the third text.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.ui.notification.NotificationHelper;

class GroupAvatarCallback implements ResultListener {

	final GroupNotifyPush owner;
	
	private final Intent intent;

	GroupAvatarCallback(GroupNotifyPush owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	public void onResult(Response response) {
		// On failure nothing is posted, so the push produces no notification.
		if (response.isSuccess()) {
			NotificationHelper.showNotification(App.appContext, intent, 3,
					BitmapUtils.compress((Bitmap)response.getBitmap(), 50),
					owner.info.getTitle(), owner.info.getContent(),
					owner.info.getTitle() + " " + owner.info.getContent(), ModuleHub.getAppModule().getNotifyFlags());
		}
	}

}
