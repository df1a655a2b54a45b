package com.jalrovan.mumu.module.service;

/**
 * Receives chat messages with the same arguments as ICSCallback.
 */
public interface MessageListener {

    void onMessageReceived(long uid, boolean team, String cmd, long time, String json);
}
