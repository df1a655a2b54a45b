/*
 * Runs as the delayed task after a successful room join and starts ZoneChatRoomActivity with no
 * extras, so the room screen cannot learn which room was joined from this intent.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity;

class ChatRoomOpener implements TaskCallback {
    final ChatRoomCallback parent;
    private final Context context;

    ChatRoomOpener(ChatRoomCallback parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override public void execute() {
        Intent intent = new Intent(context, ZoneChatRoomActivity.class);
        context.startActivity(intent);
    }
}
