// The start host's Application: brings up the stand-in API server (with its chat server) and points ServerConfig at them before the app's own App starts.
package com.jalrovan.mumu.stub;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.service.ChatClient;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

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

    /**
     * The test is over (Robolectric's tear-down): what the app left running ends here, as the end
     * of its process would end it, so that nothing of it reaches the next test once Robolectric has
     * cleared the loopers. Its chat sockets close (the one it uses and those it dropped on logging
     * in again), the HTTP requests under way finish, and its own threads (countdowns, toasts,
     * loaders) are stopped.
     */
    @Override
    public void onTerminate() {
        ChatClient.getInstance().disconnect();
        api.chat.hangUp();
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        try {
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                    && (requests.getActiveCount() > 0 || !requests.getQueue().isEmpty()); ) {
                Thread.sleep(10);
            }
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                String entry = t == Thread.currentThread() ? null : appEntry(t.getStackTrace());
                if (entry == null) continue;
                // A socket's threads end with its connection; an interrupted writer would send
                // the next packet of the queue all sockets share.
                if (!entry.startsWith("com.jalrovan.mumu.bean.net.Socket")) t.interrupt();
                t.join(1000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        super.onTerminate();
    }

    /**
     * The app's class a thread the app started itself runs, or null for other threads (the app's
     * loopers and the HTTP requests' pool among them).
     */
    private static String appEntry(StackTraceElement[] stack) {
        String entry = null;
        for (StackTraceElement f : stack) {
            String c = f.getClassName();
            if (c.startsWith("android.os.Looper") || c.startsWith("android.os.AsyncTask") || c.startsWith("com.jalrovan.mumu.stub.")) return null;
            if (c.startsWith("com.jalrovan.mumu.")) entry = c;
        }
        return entry;
    }
}
