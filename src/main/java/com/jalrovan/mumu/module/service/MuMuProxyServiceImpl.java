/*
 * Receives client calls from the binder stub, keeps one callback per calling process id and routes
 * text back to those callbacks. Each incoming message is parsed into a Request, and its handler
 * runs right away. Handlers answer through the static sendTo, which depends on setInstance having
 * been called first.
 */
package com.jalrovan.mumu.module.service;

import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.service.command.Request;

import java.util.HashMap;

public class MuMuProxyServiceImpl extends MuMuProxyServiceStub {
	/**
	 * Maps the caller's pid, boxed as an Integer, to its IMuMuProxyCallback.
	 */
	private HashMap callbacks = new HashMap(); 
	private HashMap extras = new HashMap();
	private static MuMuProxyServiceImpl instance = null;

	public static void sendTo(int pid, String msg) {
		synchronized (MuMuProxyServiceImpl.class) {
			try {
				// If no instance has been set, this throws; the exception is caught and logged,
				// and the message is lost.
				instance.deliver(pid, msg);
			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}
		}
	}
	
	public void deliver(int pid, String msg) {
		// A pid with no registered callback is skipped without error.
		IMuMuProxyCallback callback = (IMuMuProxyCallback) callbacks.get(pid);
		if (callback != null) {
			try {
				callback.onProxyMessage(msg);
			} catch (RemoteException e) {
				LogUtils.logThrowable(e);
			}
		}
	}
	
	@Override
	public void registerCallback(IMuMuProxyCallback callback) {
		LogUtils.logObject(callback);
		// Passing null unregisters the calling process.
		if (callback == null) {
			callbacks.remove(Binder.getCallingPid());
		} else {
			callbacks.put(Binder.getCallingPid(), callback);
		}
	}

    public void setInstance(MuMuProxyServiceImpl impl) {
    	synchronized (MuMuProxyServiceImpl.class) {
			instance = impl;
    	}
    }
    
	@Override
	public void sendMessage(String msg) {
		LogUtils.logAuto(msg);
		// Null or empty messages are ignored.
		if (!TextUtils.isEmpty(msg)) {
			Request r = new Request(getCallingPid());
			r.parseJson(msg);
			executeCommand(r);
		}
	}
	
	private void executeCommand(Request r) {
		if (null != r) {
			r.execute();
		}
	}
}
