/*
 * Shows toasts across the app using the application context. Text messages go through a new thread
 * that posts to the main looper and reuse one shared Toast. Resource-id messages build a new Toast
 * on the calling thread.
 */
package com.jalrovan.mumu.bean.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalrovan.mumu.module.app.App;

public class ToastUtils {

    static Toast toast = null;
    static Object toastLock = new Object();
    /**
     * Bound to the main looper, so posted display work runs on the UI thread whichever thread
     * queued it.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final int id) {
        showToastWithDuration(id, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(final int id, final int duration) {
        Toast.makeText(App.appContext, id, duration).show();
    }

    public static void showText(final CharSequence sequence) {
        showTextWithDuration(sequence, Toast.LENGTH_SHORT);
    }

    public static void showTextWithDuration(final CharSequence sequence, final int duration) {
        new Thread(new ToastTask(sequence, duration)).start();
    }

    public static void showLongText(final CharSequence sequence) {
        showTextWithDuration(sequence, Toast.LENGTH_LONG);
    }
}
