package com.jalrovan.mumu.ui.chat.item.model;

import android.content.Context;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * The fixed 通知中心 row of the message tab.
 */
public class NoticeMessageModel extends BaseMessageModel {

    public NoticeMessageModel(Context context, ChatMessage message) {
        super(context, message);
    }

    @Override
    public String getName() {
        return "通知中心";
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
