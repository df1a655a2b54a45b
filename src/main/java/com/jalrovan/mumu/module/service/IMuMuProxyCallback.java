package com.jalrovan.mumu.module.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback carrying a single string message.
 */
public interface IMuMuProxyCallback extends IInterface {
    void onProxyMessage(String s) throws RemoteException;
}
