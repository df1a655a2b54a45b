// The start host's Application: brings up the stand-in API server (with its chat server) and points ServerConfig at them before the app's own App starts.
package com.jalrovan.mumu.stub;

import android.preference.PreferenceManager;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.config.ServerConfig;

import java.io.IOException;

/**
 * What a phone would hold when the app's process starts: the servers the app talks to, and for a
 * logged-in start (system property mumu.login=true) the session of an account made on the
 * stand-in, stored where App.restoreSession reads it. Then App.onCreate runs as it is.
 */
public class HostApp extends App {

    public static ApiServer api;

    /** The stand-in, started once for every test and start, with ServerConfig pointed at it. */
    public static synchronized ApiServer api() throws IOException {
        if (api == null) api = ApiServer.start();
        ServerConfig.serviceUrl = api.url();
        ServerConfig.vcodeUrl = api.url();
        return api;
    }

    @Override
    public void onCreate() {
        try {
            api();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A new process: nobody is logged in until restoreSession finds a session.
        loggedIn = false;
        uid = 0;
        loginInfo = "";
        if (Boolean.getBoolean("mumu.login")) {
            storeSession(api.store.addAccount("mumu" + System.nanoTime() % 100000, "123456"));
        }
        super.onCreate();
    }

    /**
     * The session a login leaves behind (Uid and Sid in the default preferences).
     */
    public void storeSession(Store.Account account) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putLong("Uid", account.uid).putString("Sid", account.sid).commit();
    }
}
