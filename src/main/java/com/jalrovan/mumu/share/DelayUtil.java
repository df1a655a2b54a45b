/*
 * Runs a TaskCallback once, after delay milliseconds, on the calling thread's Looper.
 */
package com.jalrovan.mumu.share;

import android.os.Handler;

public class DelayUtil {

    public static void runDelayed(TaskCallback task, int delay) {
        new Handler().postDelayed(new DelayedRunner(task), delay);
    }

}
