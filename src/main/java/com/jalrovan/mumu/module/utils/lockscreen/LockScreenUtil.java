package com.jalrovan.mumu.module.utils.lockscreen;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.jalrovan.mumu.module.app.App;

/**
 * The lock-screen notice: a screen shown over the lock screen with what arrived while the phone
 * was locked. The notice module supplies its content; a notice that should show there enables it
 * for the next time the screen goes off.
 */
public class LockScreenUtil {

    private static LockScreenViewFactory factory = null;
    private static boolean enabled = false;
    private static BroadcastReceiver screenOff = null;
    private static KeyguardManager.KeyguardLock keyguardLock = null;

    public static void init() {
        if (screenOff == null) {
            screenOff = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (keyguardLock != null) {
                        keyguardLock.reenableKeyguard();
                    }
                    showLockScreen(enabled);
                }
            };
            App.appContext.registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }

    public static void register(LockScreenViewFactory viewFactory) {
        factory = viewFactory;
    }

    public static View createView(LockScreenListener listener) {
        return factory == null ? null : factory.createView(listener);
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void showLockScreen(boolean show) {
        if (show) {
            Intent intent = new Intent(App.appContext, LockScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        }
    }

    /**
     * Lets the user past the lock screen into the app.
     */
    public static void unlock() {
        KeyguardManager km = (KeyguardManager) App.appContext.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardLock == null) {
            keyguardLock = km.newKeyguardLock("mumu");
        }
        keyguardLock.disableKeyguard();
        enabled = false;
    }
}
