/*
 * Runnable that finishes closing a zone room: it dismisses the loading dialog, broadcasts
 * MY_Zone_Close with no payload on the app event bus, and only then closes the activity.
 */
package com.jalrovan.mumu.ui.zone.room;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class CloseRoomRunnable implements Runnable {

    final ZoneChatRoomActivity activity;

    CloseRoomRunnable(ZoneChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();

        // 通知专区房间已关闭
        EventBus.getInstance().dispatch(EventType.MY_Zone_Close, (ValueHolder) null);

        activity.closeActivity();
    }
}
