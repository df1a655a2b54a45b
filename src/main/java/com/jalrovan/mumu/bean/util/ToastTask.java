/*
 * Runs on a background thread and only hands the message to the main-thread handler as a
 * ToastShowTask, which does the display.
 */
package com.jalrovan.mumu.bean.util;

class ToastTask implements Runnable {

    private final CharSequence message;
    private final int duration;

    ToastTask(final CharSequence message, final int duration) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtils.mainHandler.post(new ToastShowTask(this, message, duration));
    }

}
