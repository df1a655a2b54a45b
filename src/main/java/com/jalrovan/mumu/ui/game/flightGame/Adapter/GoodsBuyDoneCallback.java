/*
 * Final step of the goods buy-button chain, run once the loading dialog's 1000 delay ends, which
 * opens the payment list for the chosen item.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class GoodsBuyDoneCallback implements TaskCallback {

    final GoodsBuyPayCallback owner;
    private final GoodsItem item;

    GoodsBuyDoneCallback(GoodsBuyPayCallback owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute() {
        // The Context is reached through the owner links: pay callback, then click listener, then
        // adapter.
        ActivityNavigator.openPayList(owner.owner.owner.context, item);
    }
}
