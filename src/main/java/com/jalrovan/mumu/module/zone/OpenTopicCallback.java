package com.jalrovan.mumu.module.zone;

import android.app.Activity;
import android.content.Intent;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * Shows the room openTopic joined (named, so that the module does not build on the chat screens), or
 * what the server answered.
 */
class OpenTopicCallback implements ResultListener {
    private final Activity activity;

    OpenTopicCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            activity.startActivity(new Intent().setClassName(activity, "com.jalrovan.mumu.ui.zone.room.ZoneChatRoomActivity"));
        } else {
            ToastUtils.showText(response.getMessage());
        }
    }
}
