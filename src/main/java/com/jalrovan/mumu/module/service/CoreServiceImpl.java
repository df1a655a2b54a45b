package com.jalrovan.mumu.module.service;

/**
 * Binder entry point; every call goes to the single ChatClient instance.
 */
public class CoreServiceImpl extends CoreServiceStub {

    @Override
    public void disconnect() {

        // Runs on a binder thread, not on the ChatHandler looper.
        ChatClient.getInstance().disconnect();
    }

    @Override
    public void setLocation(double longitude, double latitude) {

        ChatClient.getInstance().setLocation(longitude, latitude);
    }

    @Override
    public void setServerType(int serverType) {

        ChatClient.getInstance().setServerType(serverType);
    }

    @Override
    public void connect(long userId, String token) {

        ChatClient.getInstance().connect(userId, token);
    }

    @Override
    public void setCallback(ICSCallback cb) {

        ChatClient.getInstance().setCallback(cb);
    }
}
