package com.jalrovan.mumu.module.service;

/**
 * Forwards incoming callbacks to the manager that registered it.
 */
class ICSCallbackAdapter extends ICSCallbackStub {

    final CoreServiceManager manager;

    ICSCallbackAdapter(CoreServiceManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onStatusChanged(int status, int errorCode, String desc) {
        // Runs on a binder thread; the manager must handle any thread switching itself.
        manager.onStatusChanged(status, errorCode, desc);
    }

    @Override
    public void onMessageReceived(long uid, boolean team, String cmd, long time, String json) {
        manager.onMessageReceived(uid, team, cmd, time, json);
    }
}
