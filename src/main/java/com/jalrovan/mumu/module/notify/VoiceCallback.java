/*
 * Announces a topic voice message once the sender's profile has loaded, unless the handler has
 * already alerted. In the foreground, when the topic is not the current one, it marks the topic as
 * new, dispatches MT_Zone_New_Notify and queues a popup whose buttons dismiss it or open the
 * topic. In the background it updates stored notice 100, triggers the lock screen and posts
 * notification id 2, whose intent carries a cmd_open_topic command. Either alert sets
 * handler.enabled.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.DetailListener;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.jalrovan.mumu.ui.notification.NotificationHelper;

class VoiceCallback implements DetailListener {
    final VoiceHandler handler;

    VoiceCallback(VoiceHandler handler1) {
        handler = handler1;
    }

    /**
     * 获取到用户资料后，提示话题消息：前台时弹窗，否则发通知.
     */
    @Override
    public void onDetailResult(boolean success, UserProfile userProfile) {
        if (!handler.enabled) {
            if (ModuleHub.getAppModule().isForeground()) {
                // When the user is already in this topic, nothing is shown and enabled stays
                // false.
                if (!handler.getTitle().equals(
                        ModuleHub.getNoticeModule().getCurrentTopic())) {
                    ModuleHub.getZoneModule().markNewTopic(handler.getTitle());
                    EventBus.getInstance().dispatch(EventType.MT_Zone_New_Notify, (ValueHolder) null);
                    PopupNoticeView dialog = new PopupNoticeView(App.appContext);
                    dialog.findViews();
                    dialog.bind("" + userProfile
                                    .getNickname(), "", userProfile.getAvatar(),
                            "", new TopicDismissListener(this, dialog), "", new
                            OpenTopicListener(this, dialog));
                    PopupManager.trimNormalQueue().addPopup(dialog);
                    handler.vibrate();
                    handler.enabled = true;
                }
            } else {
                if (ModuleHub.getNoticeModule()
                        .getNotice(100) != null) {
                    // An existing notice 100 is saved again with its count plus one in the text,
                    // so 4 gives 5 unread. This branch passes null command and data, while the
                    // first-time branch below stores cmd_open_topic with the sequence.
                    ModuleHub.getNoticeModule().saveNotice(0, 100, null, null, "",
                            "" + (ModuleHub.getNoticeModule()
                                    .getNotice(100).getCount() + 1)
                                    + "条未读圈子消息");
                } else {
                    ModuleHub
                            .getNoticeModule()
                            .saveNotice(0,
                                    100,
                                    "cmd_open_topic",
                                    "" + handler.sequence + "}",
                                    "", "收到1条未读圈子消息");
                }

                handler.lockScreen();
                Intent intent = new Intent(App.appContext,
                        LaunchActivity.class);
                // This CmdData rides on the notification intent; its command name matches
                // CommandRouter.cmd_open_topic.
                intent.putExtra("cmdData", new CmdData(
                        "cmd_open_topic", "" + handler.sequence + "}", 0));
                NotificationHelper.showNotification(
                        App.appContext, intent,
                        2, null, "",
                        String.format("",
                                userProfile.getNickname(), ""),
                        "" + userProfile.getNickname() + "", ModuleHub
                                .getAppModule().getNotifyFlags());
                handler.enabled = true;
            }
        }
    }
}
