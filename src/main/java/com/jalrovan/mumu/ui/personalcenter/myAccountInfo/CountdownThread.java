/*
 * Counts down from 60 on a background thread at one tick per second, posting each remaining value
 * as the message code to a handler that redraws the resend button.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

public class CountdownThread extends Thread {
    final UsersBindPhone owner;
    private boolean stopped;
    /** The phone bind and update screens' handler, where there is no UsersBindPhone. */
    private android.os.Handler handler;

    public CountdownThread(PhoneBindAct screen) {
        this((UsersBindPhone) null);
        handler = screen.handler;
    }

    public CountdownThread(PhoneUpdateAct screen) {
        this((UsersBindPhone) null);
        handler = screen.handler;
    }

    public CountdownThread(UsersBindPhone usersBindPhone) {
        super();
        this.stopped = false;
        this.owner = usersBindPhone;
    }

    @Override
    public void run() {
        // Sends 61 messages, from 60 down to 0, the first after one second; the final 0 is the
        // tick that re-enables the button. An interrupt or any other exception ends the loop
        // early.
        int timeLeft = 60;
        while (!this.stopped && timeLeft >= 0) {
            try {
                Thread.sleep(1000L);
                (owner != null ? this.owner.countdownHandler : handler).sendEmptyMessage(timeLeft);
                --timeLeft;
            } catch (Exception e) {
                break;
            }
        }
    }
}
