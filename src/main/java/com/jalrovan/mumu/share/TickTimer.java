/*
 * A CountDownTimer whose ticks and finish go to the owning CountdownHelper's listener. The
 * listener is read fresh on each call, so a replaced listener takes over at once and a null one
 * skips the call.
 */
package com.jalrovan.mumu.share;

import android.os.CountDownTimer;

class TickTimer extends CountDownTimer {

    final CountdownHelper owner;

    TickTimer(CountdownHelper countdownHelper, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = countdownHelper;
    }

    @Override
    public void onFinish() {
        if (owner.listener != null) {
            owner.listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (owner.listener != null) {
            owner.listener.onTick(millisUntilFinished);
        }
    }
}
