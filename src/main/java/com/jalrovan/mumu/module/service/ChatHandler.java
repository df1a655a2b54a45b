package com.jalrovan.mumu.module.service;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the connect steps on the handler's looper, so retries can be delayed and cancelled.
 */
class ChatHandler extends Handler {

    final ChatClient client;

    ChatHandler(ChatClient client) {

        super();
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {

        // 0 requests a server key, 1 opens the socket; ChatClient posts these codes.
        switch (msg.what) {
            case 0:
                client.requestServerKey();
                break;
            case 1:
                client.connectTcpClient();
                break;
        }
    }
}
