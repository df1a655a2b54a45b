/*
 * Success step of the price-button purchase in TimesPriceResultListener: after the success
 * message's 1000 delay, it dismisses the shared HomeBuyTimeDialog instance.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;

class TimesSuccessDismissCallback implements TaskCallback {

    final TimesPriceResultListener owner;

    TimesSuccessDismissCallback(TimesPriceResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        HomeBuyTimeDialog.INSTANCE.dismiss();
    }
}
