package com.jalrovan.mumu.module.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callbacks from the service back to the bound client process.
 */
public interface ICSCallback extends IInterface {
    void onStatusChanged(int status, int errorCode, String desc) throws RemoteException;

    /**
     * For team messages, uid holds the packet id and time holds the command id.
     */
    void onMessageReceived(long uid, boolean team, String cmd, long time, String json) throws RemoteException;
}
