/*
 * Runs after the price button's delay of 600: it switches the loading dialog to the redirect
 * message and schedules GoodsPriceDoneCallback after 1000, which opens the payment list for the
 * same item.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.TaskCallback;

class GoodsPricePayCallback implements TaskCallback {

    final GoodsPriceClickListener owner;
    private final GoodsItem item;

    GoodsPricePayCallback(GoodsPriceClickListener owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute() {
        LoadingDialog.updateMessage("正在跳转到支付页面");
        LoadingDialog.postDelayed(1000, new GoodsPriceDoneCallback(this, item));
    }
}
