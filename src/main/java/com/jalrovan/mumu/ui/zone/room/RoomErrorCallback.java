/*
 * Result listener for room operations where success needs no feedback: only a failed response
 * produces a toast with the server's message.
 */
package com.jalrovan.mumu.ui.zone.room;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * 操作失败时提示服务器返回的信息。
 */
class RoomErrorCallback implements ResultListener {

    final ZoneChatRoomActivity activity;

    RoomErrorCallback(ZoneChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (!response.isSuccess()) {
            ToastUtils.showText(response.getMessage());
        }
    }
}
