/*
 * Counts from 60 down to 0 on a background thread, sleeping one second before each step and
 * posting the remaining count as an empty message to the activity's handler, so 61 messages arrive
 * over about 61 seconds.
 */
package com.jalrovan.mumu.ui.login;

public class UserRegFourCountdownThread extends Thread {
    final UserRegFour activity;
    private boolean stopped = false;

    public UserRegFourCountdownThread(UserRegFour activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        int i = 60;
        try {
            while (true) {
                if ((stopped) || (i < 0))
                    break;
                Thread.sleep(1000L);
                activity.handler.sendEmptyMessage(i);
                i--;
            }
        } catch (Exception e) {
        }
    }
}
