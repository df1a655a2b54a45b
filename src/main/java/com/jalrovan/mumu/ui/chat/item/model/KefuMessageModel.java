package com.jalrovan.mumu.ui.chat.item.model;

import android.content.Context;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * The fixed 客服 row of the message tab.
 */
public class KefuMessageModel extends BaseMessageModel {

    public KefuMessageModel(Context context, ChatMessage message) {
        super(context, message);
    }

    @Override
    public String getName() {
        return context.getResources().getString(R.string.chat_kefu_name);
    }

    @Override
    public int getPriority() {
        return 3;
    }
}
