package com.jalrovan.mumu.module.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of IMuMuProxyCallback.
 */
public abstract class MuMuProxyCallbackStub extends Binder implements IMuMuProxyCallback {
    static final String DESCRIPTOR = "com.jalrovan.mumu.module.service.IMuMuProxyCallback";

    /**
     * Must match the code MuMuProxyCallbackProxy sends.
     */
    static final int TRANSACTION_onProxyMessage = 1;

    public static IMuMuProxyCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // Same-process binders return the local object directly.
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof IMuMuProxyCallback))) {
            return ((IMuMuProxyCallback) iin);
        }
        return new MuMuProxyCallbackProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onProxyMessage: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                this.onProxyMessage(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
