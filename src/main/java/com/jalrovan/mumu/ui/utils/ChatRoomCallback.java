/*
 * Receives the result of joining a zone chat room. On success it closes the loading dialog and,
 * 400 ms later, starts the room screen through ChatRoomOpener. On failure it closes the dialog
 * after 500 ms and shows the server message. For code "9001" it also removes the room from the
 * zone module first.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class ChatRoomCallback implements ResultListener {
    /**
     * Holds the chat room id given to the constructor; on failure it is turned into a string as
     * the key for removeChatRoom.
     */
    private final long userId;
    private final Context context;

    ChatRoomCallback(long chatRoomId, Context context) {
        this.userId = chatRoomId;
        this.context = context;
    }

    @Override public void onResult(Response response) {
        if (response.isOk()) {
            // Opening the room is tied to the dialog closing, so the screen starts only after the
            // 400 ms close delay.
            LoadingDialog.closeLoadingThen(400, new ChatRoomOpener(this, context));
        } else {
            LoadingDialog.closeLoading(500);
            if ("9001".equals(response.getCode())) {
                ModuleHub.getZoneModule().removeChatRoom(userId + "");
            }
            ToastUtils.showText(response.getMessage());
        }
    }
}
