/*
 * Shows a toast on the main thread, reusing the one Toast held in ToastUtils. Access to that
 * shared instance is guarded by ToastUtils.toastLock. Later messages replace its text and duration
 * instead of creating a new toast each time.
 */
package com.jalrovan.mumu.bean.util;

import android.widget.Toast;

import com.jalrovan.mumu.module.app.App;

class ToastShowTask implements Runnable {
    private final CharSequence message;
    private final int duration;
    final ToastTask task;


    ToastShowTask(final ToastTask task,final CharSequence message,final int duration) {
        this.task = task;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        synchronized (ToastUtils.toastLock) {
            if (ToastUtils.toast != null) {
                ToastUtils.toast.setText(message);
                ToastUtils.toast.setDuration(duration);
            }
            else {
                ToastUtils.toast = Toast.makeText(App.appContext, message, duration);
            }
            ToastUtils.toast.show();
        }
    }

}
