package com.jalrovan.mumu.module.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ICoreService; each case reads arguments in declaration order.
 */
public abstract class CoreServiceStub extends Binder implements ICoreService {
    static final String DESCRIPTOR = "com.jalrovan.mumu.module.service.ICoreService";

    /**
     * Transaction codes are part of the wire contract with the proxy and must not be renumbered.
     */
    static final int TRANSACTION_setCallback = 1;
    static final int TRANSACTION_connect = 2;
    static final int TRANSACTION_disconnect = 3;
    static final int TRANSACTION_setLocation = 4;
    static final int TRANSACTION_setServerType = 5;

    public CoreServiceStub() {
        super();
        this.attachInterface(this, DESCRIPTOR);
    }

    public static ICoreService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // Same-process binders return the local stub rather than a proxy.
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof ICoreService))) {
            return ((ICoreService) iin);
        }
        return new CoreServiceProxy(obj);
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
            case TRANSACTION_setCallback: {
                // enforceInterface rejects parcels not written with this descriptor.
                data.enforceInterface(DESCRIPTOR);
                ICSCallback _arg0;
                // The callback binder is wrapped so later calls go through ICSCallbackProxy, or
                // straight to a local object.
                _arg0 = ICSCallbackStub.asInterface(data.readStrongBinder());
                this.setCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_connect: {
                data.enforceInterface(DESCRIPTOR);
                long _arg0;
                _arg0 = data.readLong();
                String _arg1;
                _arg1 = data.readString();
                this.connect(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_disconnect: {
                data.enforceInterface(DESCRIPTOR);
                this.disconnect();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setLocation: {
                data.enforceInterface(DESCRIPTOR);
                double _arg0;
                // Longitude is read first, then latitude, matching setLocation's parameter order.
                _arg0 = data.readDouble();
                double _arg1;
                _arg1 = data.readDouble();
                this.setLocation(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setServerType: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                this.setServerType(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
