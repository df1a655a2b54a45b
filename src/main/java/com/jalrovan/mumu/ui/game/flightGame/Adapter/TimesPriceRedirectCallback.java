/*
 * Redirect step of the price-button purchase, scheduled when buyPlane answers with code 9010,
 * which opens the payment list for the item.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class TimesPriceRedirectCallback implements TaskCallback {

    final TimesPriceResultListener owner;
    private final GoodsItem item;

    TimesPriceRedirectCallback(TimesPriceResultListener owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute() {
        // Four owner links lead back to the TimesListAdapter's Context.
        ActivityNavigator.openPayList(owner.owner.owner.owner.context, item);
    }
}
