/*
 * Runs removals on the chat layout from handler messages: what 0 asks the layout to drop its
 * oldest message, what 1 removes the first child of its message container if one exists, and other
 * codes do nothing.
 */
package com.jalrovan.mumu.module.msgview.chatview;

import android.os.Handler;
import android.os.Message;

import com.jalrovan.mumu.bean.log.LogUtils;

class ChatViewHandler extends Handler {

    final ChatViewLayout layout;

    ChatViewHandler(ChatViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                layout.removeOldestMessage();
                break;
            case 1:
                LogUtils.logAuto("");
                if (0 == layout.messageContainer.getChildCount()) {
                    return;
                }

                layout.messageContainer.removeViewAt(0);
                break;
        }
    }
}
