/*
 * Redirect step of the buy-button purchase: when buyPlane answers with code 9010, it opens the
 * payment list for the item after the loading dialog's 1000 delay.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class TimesPayRedirectCallback implements TaskCallback {

    final TimesPurchaseResultListener owner;
    private final GoodsItem item;

    TimesPayRedirectCallback(TimesPurchaseResultListener owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute() {
        // Four owner links lead back to the TimesListAdapter's Context.
        ActivityNavigator.openPayList(owner.owner.owner.owner.context, item);
    }
}
