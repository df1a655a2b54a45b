package com.jalrovan.mumu.module.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of ICoreService, used when the core service runs in another process; writes
 * arguments in the order CoreServiceStub reads them.
 */
class CoreServiceProxy implements ICoreService {

    private final IBinder remote;

    CoreServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void setCallback(ICSCallback cb) throws RemoteException {
        Parcel data = start();
        data.writeStrongBinder(cb == null ? null : cb.asBinder());
        call(CoreServiceStub.TRANSACTION_setCallback, data);
    }

    @Override
    public void connect(long userId, String token) throws RemoteException {
        Parcel data = start();
        data.writeLong(userId);
        data.writeString(token);
        call(CoreServiceStub.TRANSACTION_connect, data);
    }

    @Override
    public void disconnect() throws RemoteException {
        call(CoreServiceStub.TRANSACTION_disconnect, start());
    }

    @Override
    public void setLocation(double longitude, double latitude) throws RemoteException {
        Parcel data = start();
        data.writeDouble(longitude);
        data.writeDouble(latitude);
        call(CoreServiceStub.TRANSACTION_setLocation, data);
    }

    @Override
    public void setServerType(int type) throws RemoteException {
        Parcel data = start();
        data.writeInt(type);
        call(CoreServiceStub.TRANSACTION_setServerType, data);
    }

    private Parcel start() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CoreServiceStub.DESCRIPTOR);
        return data;
    }

    private void call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
