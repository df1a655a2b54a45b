package com.jalrovan.mumu.ui.utils;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.api.ChannelCallback;
import com.jalrovan.mumu.module.center.gift.GiftGoods;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * Deducts the price locally only on a successful send; a failure is silent.
 */
class GiftSendCallback implements ChannelCallback {
    final GiftItemClickListener clickListener;
    private final GiftGoods gift;

    GiftSendCallback(GiftItemClickListener clickListener, GiftGoods gift) {
        this.clickListener = clickListener;
        this.gift = gift;
    }

    @Override
    public void onResult(boolean isSend, ChatMessage msg) {
        if (isSend) {
            // The local balance is reduced by the price without rereading it from the server, so
            // the two can drift apart.
            ModuleHub.getCenterModule().getMyInfo().setGoldcoin(ModuleHub.getCenterModule().getMyInfo().getGoldcoin() - gift.getPrice());
            clickListener.adapter.dialog.balanceText.setText("余额：" + ModuleHub.getCenterModule().getMyInfo().getGoldcoin() + "金币");
            ToastUtils.showText("赠送成功");
        }
    }
}
