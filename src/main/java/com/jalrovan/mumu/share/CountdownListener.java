/*
 * Receives a countdown's ticks, with milliseconds left, and its end.
 */
package com.jalrovan.mumu.share;

public interface CountdownListener {
    void onFinish();

    void onTick(long millisUntilFinished);
}
