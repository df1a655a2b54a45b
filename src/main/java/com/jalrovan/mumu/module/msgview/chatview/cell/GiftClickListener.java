/*
 * Click handler for a gift message. It asks the privilege module to send the gift using the
 * message's fields, removes the message through the same module, then sets the message status to 0
 * and refreshes the chat list so the change is drawn.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.chat.message.GiftMessage;

/**
 * 礼物消息的点击事件：发送礼物并移除该消息。
 */
class GiftClickListener implements View.OnClickListener {

    final GiftDetailHolder adapter;
    private final String messageId;
    private final GiftMessage message;

    GiftClickListener(GiftDetailHolder adapter, String messageId, GiftMessage message) {
        this.adapter = adapter;
        // Passed to sendGift as its first argument; the removal below uses message.getMessageId()
        // rather than this value.
        this.messageId = messageId;
        this.message = message;
    }

    @Override
    public void onClick(View v) {

        //发送礼物
        ModuleHub.getPrivilegeModule().sendGift(
                messageId,
                String.valueOf(message.getSenderId()),
                message.getToNickname(),
                message.getFromNickname(),
                message.getGiftRecordId(),
                message.getGiftName(),
                message.getGiftInfo(),
                message.getGiftImg()
        );

        //移除消息
        ModuleHub.getPrivilegeModule().removeMessage(message.getMessageId());

        // Status is set before notifyDataSetChanged so the redraw sees the new value.
        message.setStatus(0);
        adapter.getChatInstance().listAdapter.notifyDataSetChanged();
    }
}
