package com.jalrovan.mumu.module.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Commands the bound client sends to the chat service.
 */
public interface ICoreService extends IInterface {
    void disconnect() throws RemoteException;

    void setLocation(double longitude, double latitude) throws RemoteException;

    void setServerType(int type) throws RemoteException;

    /**
     * An empty or null token disconnects instead of connecting.
     */
    void connect(long userId, String token) throws RemoteException;

    void setCallback(ICSCallback cb) throws RemoteException;
}
