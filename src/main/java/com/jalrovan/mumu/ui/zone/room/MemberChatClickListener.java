/*
 * Click handler for a row in the member dialog that closes the dialog and opens a chat with the
 * row's member, using the adapter's chat view and the dialog's roomKey.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.view.View;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.center.profile.UserInfo;

class MemberChatClickListener implements View.OnClickListener {

    final ZoneRoomMemberAdapter adapter;
    private final UserInfo item;

    MemberChatClickListener(ZoneRoomMemberAdapter aThis, UserInfo userInfo) {
        adapter = aThis;
        item = userInfo;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the chat is opened; any exception from either step is logged
        // instead of reaching the click dispatcher.
        try {
            RoomMemberDialog.dismissDialog();
            ZoneChatRoomActivity.openChat(adapter.chatView,
                adapter.getContext(),
                item,
                adapter.roomDialog.roomKey);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }
}
