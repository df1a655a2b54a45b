/*
 * Runnable that ends a loading state in the chat room by dismissing the shared loading dialog and
 * then hiding the activity's status tip.
 */
package com.jalrovan.mumu.ui.zone.room;

import com.jalrovan.mumu.module.baseui.LoadingDialog;

class ChatLoadRunnable implements Runnable {

    final ZoneChatRoomActivity activity;

    ChatLoadRunnable(ZoneChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();

        activity.statusTipView.showTip("");
        activity.statusTipView.hideTip();
    }
}
