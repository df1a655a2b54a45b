/*
 * Posts the system notification for a chat message once an image request answers. It acts only
 * when the response is ok and parent.host.enabled is still false. The response data must be a
 * Bitmap, which is compressed with argument 50 and shown as the notification image. Setting
 * parent.host.enabled afterwards stops later callbacks for the same host from notifying again.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.ui.notification.NotificationHelper;

class NotifyCallback implements ResultListener {
    private final int count;

    private final Intent intent;

    private final UserProfile item;
    final ChatMessageListener parent;

    NotifyCallback(ChatMessageListener parent, int count, Intent intent, UserProfile item) {
        this.parent = parent;
        this.count = count;
        this.intent = intent;
        this.item = item;
    }

    @Override
    public void onResult(Response response) {

        if (!parent.host.enabled && response.isOk()) {
            if (!parent.host.enabled && (count >= ModuleHub.getNoticeModule().getUnreadCount() || !parent.host
                    .enabled)) {
                // Id 1 is the same notification id that ChatCallback uses for its multi-contact
                // summary.
                int id = 1;

                NotificationHelper.showNotification(
                        App.appContext, intent, id, BitmapUtils
                                .compress((Bitmap) response.getData(), 50),
                        String.format("", item.getNickname(), count), parent.host
                                .content2, item.getNickname() + ": " + parent.host
                                .content2, ModuleHub
                                .getAppModule().getNotifyFlags());

                parent.host.enabled = true;
            }
        }

    }
}
