/*
 * Handles a click on a times row's price button with the same flow as the buy button: it shows the
 * loading dialog, then after a delay of 600 passes the item to TimesPricePayCallback.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.view.View;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.DelayUtil;

class TimesPriceClickListener implements View.OnClickListener {

    final TimesListAdapter owner;
    private final GoodsItem item;

    TimesPriceClickListener(TimesListAdapter owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.show(owner.getContext(), "购买中");
        DelayUtil.runDelayed(new TimesPricePayCallback(this, item), 600);
    }
}
