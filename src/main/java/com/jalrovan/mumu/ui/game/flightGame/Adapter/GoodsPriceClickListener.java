/*
 * Handles a click on a goods row's price button with the same flow as the buy button: it shows the
 * loading dialog, then after a delay of 600 passes the item to GoodsPricePayCallback.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.view.View;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.DelayUtil;

class GoodsPriceClickListener implements View.OnClickListener {

    final GoodsListAdapter owner;
    private final GoodsItem item;

    GoodsPriceClickListener(GoodsListAdapter owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.show(owner.getContext(), "购买中");
        DelayUtil.runDelayed(new GoodsPricePayCallback(this, item), 600);
    }
}
