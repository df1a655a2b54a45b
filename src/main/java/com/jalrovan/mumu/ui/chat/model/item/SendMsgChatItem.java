package com.jalrovan.mumu.ui.chat.model.item;

import android.content.Context;

import com.jalrovan.mumu.module.message.model.ChatItemModel;

/**
 * The message centre's fixed row "发送消息", above the conversations.
 */
public class SendMsgChatItem extends ChatItem {

    public SendMsgChatItem(Context context, ChatItemModel model) {
        super(context, model);
    }

    @Override
    public String getName() {
        return "发送消息";
    }

    @Override
    public String getSummary() {
        return "给关注的人发消息";
    }

    @Override
    public int getPriority() {
        return 12;
    }
}
