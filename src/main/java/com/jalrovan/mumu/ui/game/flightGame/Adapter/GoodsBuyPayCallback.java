/*
 * Middle step of the buy-button chain, run after the click listener's delay of 600: it switches
 * the loading dialog to the redirect message and schedules GoodsBuyDoneCallback after 1000, which
 * opens the payment list for the same item.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.TaskCallback;

class GoodsBuyPayCallback implements TaskCallback {

    final GoodsBuyClickListener owner;
    private final GoodsItem item;

    GoodsBuyPayCallback(GoodsBuyClickListener owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute() {
        LoadingDialog.updateMessage("正在跳转到支付页面");
        LoadingDialog.postDelayed(1000, new GoodsBuyDoneCallback(this, item));
    }
}
