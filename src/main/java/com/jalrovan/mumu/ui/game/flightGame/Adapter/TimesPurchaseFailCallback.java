package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.share.TaskCallback;

/**
 * No-op follow-up for a failed purchase.
 */
class TimesPurchaseFailCallback implements TaskCallback {

    final TimesPurchaseResultListener owner;

    TimesPurchaseFailCallback(TimesPurchaseResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
    }
}
