/*
 * Decides how to announce a private voice message once the sender's profile has loaded. Nothing
 * happens if the lookup failed, if the handler has already alerted, or if more unread messages
 * have arrived since the handler captured its count. In the foreground it queues a popup unless
 * the user is already chatting with the sender. In the background it updates stored notice 99,
 * triggers the lock screen and posts a system notification. The shared handler.enabled flag is set
 * once the popup or summary notification is shown, so later results for the same handler stay
 * silent.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.DetailListener;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.jalrovan.mumu.ui.notification.NotificationHelper;

class ChatCallback implements DetailListener {
    final VoiceHandler handler;
    private final int count;
    private final int contactCount;

    ChatCallback(VoiceHandler handler, int count, int contactCount) {
        this.handler = handler;
        this.count = count;
        this.contactCount = contactCount;
    }

    @Override
    public void onDetailResult(boolean success, UserProfile userProfile) {
        // count was captured in VoiceHandler.execute. For example, a captured 3 while the unread
        // count is now 4 means a newer message exists, and this result skips the alert.
        if (success && !handler.enabled
                && count >= ModuleHub.getNoticeModule()
                .getUnreadCount()) {
            if (ModuleHub.getAppModule().isForeground()) {
                // A uid of 0 never matches the open chat; otherwise the uid is compared as text
                // with getCurrentChatUid().
                if (handler.getUid() == 0
                        || !String.valueOf(handler.getUid()).equals(
                        ModuleHub.getNoticeModule()
                                .getCurrentChatUid())) {
                    PopupNoticeView dialog = new PopupNoticeView(App.appContext);
                    dialog.findViews();
                    dialog.bind(userProfile.getNickname(), "", userProfile
                                    .getAvatar(), "", new ChatDismissListener
                                    (this, dialog), "",
                            new ReplyClickListener(this, userProfile, dialog));
                    PopupManager.trimNormalQueue().addPopup(dialog);
                    handler.vibrate();
                    handler.enabled = true;
                }
            } else {
                int avatarSize = 100;
                if (ModuleHub.getNoticeModule().getNotice(99) != null) {
                    // An existing notice 99 is saved again with its count plus one as text, so 2
                    // becomes "3"; otherwise it is created with a fixed one-message text.
                    ModuleHub.getNoticeModule().saveNotice(0, 99, "cmd_open_chatlist", "",
                            ModuleHub.getNoticeModule().getLatestMessage(), "" + (ModuleHub
                                    .getNoticeModule().getNotice(99).getCount() +
                                    1) + "");
                } else {
                    ModuleHub.getNoticeModule().saveNotice(0, 99, "cmd_open_chatlist", "", ModuleHub.getNoticeModule().getLatestMessage(), "发来1条私信消息");
                }
                handler.lockScreen();
                // Several contacts get one summary notification that opens the chat list, with its
                // text formatted from contactCount and then count, for example 3 contacts and 5
                // messages.
                if (contactCount > 1) {
                    Intent intent = new Intent(App.appContext,
                            LaunchActivity.class);
                    intent.putExtra("cmdData",
                            new CmdData("cmd_open_chatlist", "", 0));
                    NotificationHelper.showNotification(
                            App.appContext, intent, 1, null,
                            "", String.format("有 %d 个联系人给你发送了%d条新消息", contactCount, count),
                            new StringBuilder(String.valueOf(userProfile.getNickname())).append("")
                                    .toString(),
                            ModuleHub.getAppModule().getNotifyFlags());
                    handler.enabled = true;
                } else {
                    // A single contact gets an intent that opens that chat, carrying {"uid":N} as
                    // the data that CommandRouter.cmd_open_chat reads. This branch does not set
                    // handler.enabled; the avatar is loaded at size 100 and the intent is handed
                    // to AvatarNotifyCallback.
                    final Intent intent = new Intent(App.appContext,
                            LaunchActivity.class);
                    intent.putExtra("cmdData", new CmdData(
                            "cmd_open_chat", "{\"uid\":" + userProfile.getUid() +
                            "}", 0));
                    ModuleHub
                            .getNoticeModule().loadImage(userProfile.getAvatar(), avatarSize,
                            new AvatarNotifyCallback
                                    (this, count, intent, userProfile), null);
                }
            }
        }
    }
}
