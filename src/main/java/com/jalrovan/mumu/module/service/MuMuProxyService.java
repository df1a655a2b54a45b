/*
 * Binder interface that lets a client register a callback and send text messages to the service.
 */
package com.jalrovan.mumu.module.service;

import android.os.IInterface;

public interface MuMuProxyService extends IInterface {
    void registerCallback(IMuMuProxyCallback callback);
    void sendMessage(String msg);
}
