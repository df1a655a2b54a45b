/*
 * Click handler for one member in the chat room: tapping your own entry shows a tip, while tapping
 * any other member opens a chat with them through ZoneChatRoomActivity.openChat.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.view.View;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.center.profile.UserInfo;

class MemberActionClickListener implements View.OnClickListener {
    final ZoneChatRoomActivity activity;
    private final UserInfo item;

    MemberActionClickListener(ZoneChatRoomActivity activity, UserInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The member's uid is compared with App.uid; a match means the user tapped their own
        // entry, which has no action.
        if (item.getuId() == App.uid) {
            activity.statusTipView.showTip("不能对自己操作。");
        } else {
            // The zone data's tag is passed in the same position where the member dialog passes
            // its roomKey.
            ZoneChatRoomActivity.openChat(activity.chatViewLayout, activity, item, activity.zoneData.getTag());
        }
    }
}
