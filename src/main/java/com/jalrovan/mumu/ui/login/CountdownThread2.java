package com.jalrovan.mumu.ui.login;

public class CountdownThread2 extends Thread {
    private boolean stopped = false;
    final UserFindPwdAct activity;

    public CountdownThread2(UserFindPwdAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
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
