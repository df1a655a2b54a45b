/*
 * Counts down to a deadline measured against ServerClock.now() in one-second ticks. TickTimer
 * passes each tick and the finish to whatever listener the helper holds at that moment. start
 * cancels any earlier timer first, so only one runs at a time.
 */
package com.jalrovan.mumu.share;

import android.os.CountDownTimer;

import com.jalrovan.mumu.module.app.ServerClock;

import java.util.Calendar;

public class CountdownHelper {

    private Calendar deadline = Calendar.getInstance();
    CountdownListener listener;
    private CountDownTimer timer;

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setDeadline(Calendar deadline) {
        this.deadline = deadline;
    }

    public void start(Calendar deadline) {
        if (timer != null) {
            timer.cancel();
        }
        int seconds = secondsUntil(deadline);
        timer = new TickTimer(this, seconds * 1000, 1000L);
        timer.start();
    }

    /**
     * The difference is truncated toward zero, so a deadline 2.5 s ahead gives 2 and a 2000 ms
     * timer. Null gives 0, and a passed deadline gives zero or less.
     */
    public int secondsUntil(Calendar deadline) {
        return deadline == null ?
                0 :
                (int) ((deadline.getTimeInMillis() - ServerClock.now().getTimeInMillis()) / 1000);
    }
}
