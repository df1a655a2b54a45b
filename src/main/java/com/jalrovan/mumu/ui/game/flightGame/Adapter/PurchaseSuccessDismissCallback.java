/*
 * Success step of the buy-button purchase in TimesPurchaseResultListener: after the success
 * message's 1000 delay, it dismisses the shared HomeBuyTimeDialog instance.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;

class PurchaseSuccessDismissCallback implements TaskCallback {

    final TimesPurchaseResultListener owner;

    PurchaseSuccessDismissCallback(TimesPurchaseResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        HomeBuyTimeDialog.INSTANCE.dismiss();
    }
}
