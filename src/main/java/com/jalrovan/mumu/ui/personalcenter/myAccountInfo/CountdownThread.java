package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

/**
 * Posts 61 ticks to the handler, one per second, with values 60 down to 0; stopped is never set,
 * so only an exception ends it early.
 */
public class CountdownThread extends Thread {
    final UsersBindPhone owner;
    private boolean stopped;

    public CountdownThread(UsersBindPhone usersBindPhone) {
        super();
        this.stopped = false;
        this.owner = usersBindPhone;
    }

    @Override
    public void run() {
        int timeLeft = 60;
        while (!this.stopped && timeLeft >= 0) {
            try {
                Thread.sleep(1000L);
                // The first tick arrives after one full second, so the label keeps its old text
                // until then.
                this.owner.countdownHandler.sendEmptyMessage(timeLeft);
                --timeLeft;
            } catch (Exception e) {
                break;
            }
        }
    }
}
