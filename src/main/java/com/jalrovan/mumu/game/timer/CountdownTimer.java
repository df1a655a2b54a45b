package com.jalrovan.mumu.game.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts a puzzle round's seconds on the main thread from the moment it is made: each second the
 * callback hears the seconds played, and when the allowed seconds are used up, the end. A paused
 * timer keeps its count until it is resumed; a cancelled one says nothing more.
 */
public class CountdownTimer implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PuzzleCallback callback;
    private final long limit;
    private long elapsed;
    private boolean running;

    public CountdownTimer(long seconds, PuzzleCallback callback) {
        this.limit = seconds;
        this.callback = callback;
        resume();
    }

    @Override
    public void run() {
        if (!running) return;
        elapsed++;
        callback.onTimeUpdate(elapsed);
        if (elapsed >= limit) {
            cancel();
            callback.onCountdownEnd();
        } else {
            handler.postDelayed(this, 1000);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(this);
    }

    public void resume() {
        if (running || elapsed >= limit) return;
        running = true;
        handler.postDelayed(this, 1000);
    }

    public void cancel() {
        pause();
    }
}
