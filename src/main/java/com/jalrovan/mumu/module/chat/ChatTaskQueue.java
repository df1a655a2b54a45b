package com.jalrovan.mumu.module.chat;

import android.os.HandlerThread;

/**
 * The chat module's worker thread.
 */
class ChatTaskQueue extends HandlerThread {

    ChatTaskQueue() {
        super("chat-tasks");
    }
}
