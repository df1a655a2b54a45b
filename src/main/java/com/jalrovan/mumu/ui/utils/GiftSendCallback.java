package com.jalrovan.mumu.ui.utils;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.api.ChannelCallback;
import com.jalrovan.mumu.module.center.gift.GiftGoods;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * Shows the new balance only on a successful send; a failure is silent here.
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
            // The balance is the server's, pushed as it took the price (WhisperManager.handlePush).
            clickListener.adapter.dialog.balanceText.setText("余额：" + ModuleHub.getCenterModule().getMyInfo().getGoldcoin() + "金币");
            ToastUtils.showText("赠送成功");
        }
    }
}
