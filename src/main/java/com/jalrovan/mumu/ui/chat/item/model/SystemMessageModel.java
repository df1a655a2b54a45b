package com.jalrovan.mumu.ui.chat.item.model;

import android.content.Context;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * The fixed 活动中心 row of the message tab.
 */
public class SystemMessageModel extends BaseMessageModel {

    public SystemMessageModel(Context context, ChatMessage message) {
        super(context, message);
    }

    @Override
    public String getName() {
        return "活动中心";
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
