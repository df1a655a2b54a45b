/*
 * Holds process-wide login, context and lifecycle state in static fields and sets them up when a
 * process starts. Once the process name is known, onCreate restores any saved session. Only the
 * process named after the package also loads remote config, starts the default logger and runs
 * module init level 1. ChatService is started at the end in every case. login and logout keep uid,
 * loginInfo and loggedIn in step and broadcast each change as MT_App_Login.
 */
package com.jalrovan.mumu.module.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.SystemUtils;
import com.jalrovan.mumu.module.service.ChatService;

public class App extends Application {
    public static volatile AppState appState = AppState.AS_Start;

    public static Context appContext = null;
    public static Context currentContext = null;
    public static Handler mainHandler = null;

    public static boolean loggedIn = false;
    public static boolean inForeground = false;

    public static long loginTime = 0;
    public static long uid = 0;
    public static String loginInfo = "";
    public static String deviceInfo = "";
    public static String deviceIdHash = "";

    public static int imageQuality = 70;

    /** After the account changed (a phone bound): my info again, so every screen shows it. */
    public static void refreshLoginState() {
        com.jalrovan.mumu.bean.module.ModuleHub.getCenterModule().loadMyInfo(null);
    }

    /**
     * A null context falls back to appContext, so currentContext stays non-null once onCreate has
     * set appContext.
     */
    public static void setContext(Context ctx) {
        if (null == ctx) {
            currentContext = appContext;
        } else {
            currentContext = ctx;
        }
    }

    /**
     * An empty or null session id clears the login; otherwise, for id 42 and key abc, loginInfo
     * becomes uid=42;key=abc. In both cases the result is logged, broadcast as a boolean and
     * returned.
     */
    public static boolean login(long id, String sessionId) {
        ValueHolder v = new ValueHolder();
        if (TextUtils.isEmpty(sessionId)) {
            App.uid = 0;
            loginInfo = "";
            loggedIn = false;
        } else {
            App.uid = id;
            loginInfo = "uid=" + App.uid + ";key=" + sessionId;
            loggedIn = true;
        }

        LogUtils.logAuto(loginInfo);
        v.setValue(loggedIn);
        EventBus.getInstance().dispatch(EventType.MT_App_Login, v);
        return loggedIn;
    }

    /**
     * Clears the in-memory login, then stores Uid -1 and a null Sid, so restoreSession finds no
     * session on the next start.
     */
    public static boolean logout(){
        login(0, "");
        ModuleHub.getMessageModule().putLong("Uid", -1L);
        ModuleHub.getMessageModule().putString("Sid", null);
        return true;
    }

    public static Context getContext() { return currentContext; }
    /**
     * Returns whichever part is non-empty, or both joined by a semicolon, such as
     * uid=42;key=abc;devid=... once deviceInfo is set.
     */
    public static String getLoginInfo() {
        if (TextUtils.isEmpty(loginInfo)) {
            return deviceInfo;
        } else if (TextUtils.isEmpty(deviceInfo)) {
            return loginInfo;
        } else {
            return loginInfo + ";" + deviceInfo;
        }
    }

    public void restoreSession() {
        // Level 0 comes first because the saved values are read through the message module; a
        // session is restored only when a uid other than -1 and a non-empty Sid were both saved.
        ModuleHub.initLevel(0);
        long savedUid = ModuleHub.getMessageModule().getLong("Uid", -1L);
        String savedSid = ModuleHub.getMessageModule().getString("Sid", "");
        if (savedUid != -1 && !TextUtils.isEmpty(savedSid)) {
            login(savedUid, savedSid);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appState = AppState.AS_Init;
        appContext = getApplicationContext();
        setContext(appContext);
        mainHandler = new Handler();

        // With a null process name both branches are skipped, so neither the session nor the
        // logger is set up.
        String curProcessName = SystemUtils.getProcessNameByPid(this, android.os.Process.myPid());
        if (curProcessName != null) {
            String mainProcessName = ModuleHub.getAppModule().getPackageName();
            if (curProcessName.equals(mainProcessName)) {
                restoreSession();
                ModuleHub.getMessageModule().loadRemoteConfig();
                LogUtils.initLogger("");
                ModuleHub.initLevel(1);
            } else {
                restoreSession();
                if (curProcessName.equals(mainProcessName + ":coreservice")) {
                    LogUtils.initLogger("coreservice");
                }
            }
        }

        startService(new Intent(this, ChatService.class));
    }
}
