/*
 * Runs after the buy button's delay of 600 and sends the purchase for the item's id, cast to int,
 * to the status module's buyPlane; TimesPurchaseResultListener handles the answer.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.TaskCallback;

class TimesBuyPayCheckCallback implements TaskCallback {

    final TimesBuyClickListener owner;
    private final GoodsItem item;

    TimesBuyPayCheckCallback(TimesBuyClickListener owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute() {
        ModuleHub.getStatusModule().buyPlane((int) item.getId(), new TimesPurchaseResultListener(this, item));
    }
}
