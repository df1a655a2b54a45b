package com.jalrovan.mumu.module.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ICSCallback; decodes parcels in the same field order ICSCallbackProxy writes
 * them.
 */
public abstract class ICSCallbackStub extends Binder implements ICSCallback {
    static final String DESCRIPTOR = "com.jalrovan.mumu.module.service.ICSCallback";

    /**
     * Transaction codes must match ICSCallbackProxy on both sides; renumbering breaks clients
     * built against the old values.
     */
    static final int TRANSACTION_onMessageReceived = 1;
    static final int TRANSACTION_onStatusChanged = 2;

    public ICSCallbackStub() {
        super();
        this.attachInterface(this, DESCRIPTOR);
    }

    public static ICSCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // Returns the local object directly for same-process callers, skipping parceling.
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof ICSCallback))) {
            return ((ICSCallback) iin);
        }
        return new ICSCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onMessageReceived: {
                data.enforceInterface(DESCRIPTOR);
                long _arg0;
                _arg0 = data.readLong();
                boolean _arg1;
                // Booleans travel as an int, with any nonzero value read as true.
                _arg1 = (0 != data.readInt());
                String _arg2;
                _arg2 = data.readString();
                long _arg3;
                _arg3 = data.readLong();
                String _arg4;
                _arg4 = data.readString();
                this.onMessageReceived(_arg0, _arg1, _arg2, _arg3, _arg4);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onStatusChanged: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                String _arg2;
                _arg2 = data.readString();
                this.onStatusChanged(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
