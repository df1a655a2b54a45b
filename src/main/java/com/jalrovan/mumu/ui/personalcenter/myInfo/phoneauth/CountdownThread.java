/*
 * Background thread that posts the remaining seconds to the activity's handler once a second.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

/**
 * 倒计时线程
 */
public class CountdownThread extends Thread {
    final PhoneAuthCodeActivity activity;
    private boolean stopped = false; // 是否停止

    public CountdownThread(PhoneAuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int countdown = 60;
        while (!stopped) {
            if (countdown < 0)
                break;
            try {
                Thread.sleep(1000);
                // The message's what is the count before the decrement: 60, 59, ..., 0. At -1 the
                // loop breaks, so 61 messages arrive over about 61 seconds.
                activity.handler.sendEmptyMessage(countdown--);
            } catch (Exception e) {
                break;
            }
        }
    }
}
