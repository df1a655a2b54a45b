/*
 * Background countdown that posts the seconds left, one per second, to the activity's handler.
 */
package com.jalrovan.mumu.ui.login;

public class FindPwdCountdownThread extends Thread {
    private boolean stopped = false;
    final UserFindPwdAct activity;

    public FindPwdCountdownThread(UserFindPwdAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Sends 60 down to 0 as message codes, 61 messages in all; an interrupt during the sleep
        // ends the thread early.
        for (int i = 60; !this.stopped && i >= 0; i--) {
            try {
                Thread.sleep(1000);
                this.activity.handler.sendEmptyMessage(i);
            } catch (Exception e) {
                return;
            }
        }
    }
}
