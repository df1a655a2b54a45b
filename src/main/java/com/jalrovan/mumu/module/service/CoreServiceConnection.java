package com.jalrovan.mumu.module.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;

class CoreServiceConnection implements ServiceConnection {

    final CoreServiceManager manager;

    CoreServiceConnection(CoreServiceManager manager) {

        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The service is taken and the callback registered only during a bind or rebind, so a
        // repeat connect does not register twice.
        if (CoreServiceManager.state == ConnectionState.BINDING ||
                CoreServiceManager.state == ConnectionState.REBINDING) {
            manager.service = CoreServiceStub.asInterface(service);
            manager.registerCallback();
            ValueHolder val = new ValueHolder();
            val.setValue(true);
            EventBus.getInstance().dispatch(EventType.MT_App_CoreService, val);
        }
        // Set even when no binding was pending.
        CoreServiceManager.state = ConnectionState.CONNECTED;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The binder is dropped on disconnect; callers must check for null before use.
        CoreServiceManager.state = ConnectionState.DISCONNECTED;
        manager.service = null;
    }
}
