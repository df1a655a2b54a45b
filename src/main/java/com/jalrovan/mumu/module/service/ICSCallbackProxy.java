package com.jalrovan.mumu.module.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of ICSCallback; writes arguments in the order ICSCallbackStub reads them.
 */
class ICSCallbackProxy implements ICSCallback {

    private IBinder remote;

    ICSCallbackProxy(IBinder remote) {

        this.remote = remote;
    }

    @Override
    public void onStatusChanged(int status, int errorCode, String desc) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICSCallbackStub.DESCRIPTOR);
            data.writeInt(status);
            data.writeInt(errorCode);
            data.writeString(desc);
            // Flag 0 makes a synchronous call, so the service thread waits for the client to
            // return.
            remote.transact(ICSCallbackStub.TRANSACTION_onStatusChanged, data, reply, 0);
            // Rethrows any exception the remote side reported through the reply.
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onMessageReceived(long uid, boolean team, String cmd, long time, String json) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICSCallbackStub.DESCRIPTOR);
            data.writeLong(uid);
            data.writeInt((team) ? 1 : 0);
            data.writeString(cmd);
            data.writeLong(time);
            data.writeString(json);
            remote.transact(ICSCallbackStub.TRANSACTION_onMessageReceived, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

}
