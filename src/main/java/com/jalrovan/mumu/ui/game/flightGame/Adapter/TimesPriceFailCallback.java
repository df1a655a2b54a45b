/*
 * Failure step of the price-button purchase; execute does nothing, so the flow stops after the
 * failure message.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.share.TaskCallback;

class TimesPriceFailCallback implements TaskCallback {

    final TimesPriceResultListener owner;

    TimesPriceFailCallback(TimesPriceResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
    }
}
