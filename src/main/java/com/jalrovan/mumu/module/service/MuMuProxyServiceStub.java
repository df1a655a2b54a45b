/*
 * Server-side binder dispatch for the proxy service. onTransact checks the interface token, reads
 * the arguments for the two calls and forwards them to the abstract implementation. The
 * transaction codes, the descriptor and the argument order must match whatever client proxy sends
 * these calls.
 */
package com.jalrovan.mumu.module.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MuMuProxyServiceStub extends Binder implements MuMuProxyService {
	private static final String DESCRIPTOR = "com.jalrovan.mumu.module.service.IMuMuProxyService";
	
	/** Construct the stub and attach it to the interface. */
    public MuMuProxyServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public IBinder asBinder() {
        return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the interface query with the descriptor, so a client can confirm which
            // interface it bound to.
            case INTERFACE_TRANSACTION: {
            	reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_registerCallback:
            case TRANSACTION_sendMessage:
            	// Rejects any parcel whose interface token differs from DESCRIPTOR before an
            	// argument is read.
            	data.enforceInterface(DESCRIPTOR);
            	break;
        }
        switch (code) {
            case TRANSACTION_registerCallback: {
                registerCallback(MuMuProxyCallbackStub.asInterface(data.readStrongBinder()));
                // Writes a success marker into the reply so the caller's exception check passes.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_sendMessage: {
                sendMessage(data.readString());
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * The codes run consecutively from FIRST_CALL_TRANSACTION: registerCallback is first and
     * sendMessage second.
     */
    static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_sendMessage = IBinder.FIRST_CALL_TRANSACTION + 1;
}
