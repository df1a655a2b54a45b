/*
 * Last step of the price-button chain, run when the loading dialog's 1000 delay ends, which opens
 * the payment list for the item.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class GoodsPriceDoneCallback implements TaskCallback {

    final GoodsPricePayCallback owner;
    private final GoodsItem item;

    GoodsPriceDoneCallback(GoodsPricePayCallback owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute() {
        // The Context comes from the adapter, three owner links up.
        ActivityNavigator.openPayList(owner.owner.owner.context, item);
    }
}
