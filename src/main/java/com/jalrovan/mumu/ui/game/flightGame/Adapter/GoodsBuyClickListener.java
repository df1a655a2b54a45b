/*
 * Handles a click on a goods row's buy button: it shows the loading dialog, then after a delay of
 * 600 passes the row's item to GoodsBuyPayCallback, which carries the flow on toward the payment
 * page.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.view.View;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.DelayUtil;

class GoodsBuyClickListener implements View.OnClickListener {

    final GoodsListAdapter owner;
    private final GoodsItem item;

    GoodsBuyClickListener(GoodsListAdapter owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.show(owner.getContext(), "购买中");
        DelayUtil.runDelayed(new GoodsBuyPayCallback(this, item), 600);
    }
}
