package com.jalrovan.mumu.module.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of IMuMuProxyCallback.
 */
class MuMuProxyCallbackProxy implements IMuMuProxyCallback {

    private IBinder remote;

    MuMuProxyCallbackProxy(IBinder remote) {

        this.remote = remote;
    }

    @Override
    public void onProxyMessage(String json) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MuMuProxyCallbackStub.DESCRIPTOR);
            data.writeString(json);
            // Synchronous call; remote exceptions are rethrown by readException.
            remote.transact(MuMuProxyCallbackStub.TRANSACTION_onProxyMessage, data, reply, 0);
            reply.readException();
        } finally {
            // The parcels are recycled even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

}
