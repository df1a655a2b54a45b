/*
 * Handles the buyPlane answer for the price-button purchase: it updates the loading dialog's text
 * and schedules one follow-up after 1000, chosen by the result.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.pay.GoodsItem;

class TimesPriceResultListener implements ResultListener {

    final TimesPricePayCallback owner;
    private final GoodsItem item;

    TimesPriceResultListener(TimesPricePayCallback owner, GoodsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onResult(Response response) {
        // Success is checked before the code, so a success response goes to the dismiss step
        // whatever its code. Any failure other than 9010 ends in the failure step, which does
        // nothing.
        if (response.isSuccess()) {
            LoadingDialog.updateMessage("购买成功");
            LoadingDialog.postDelayed(1000, new TimesSuccessDismissCallback(this));
        } else if ("9010".equals(response.getCode())) {
            // this result code sends the user to the payment page
            LoadingDialog.updateMessage("正在跳转到支付页面");
            LoadingDialog.postDelayed(1000, new TimesPriceRedirectCallback(this, item));
        } else {
            LoadingDialog.updateMessage("购买失败");
            LoadingDialog.postDelayed(1000, new TimesPriceFailCallback(this));
        }
    }
}
