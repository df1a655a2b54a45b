package com.jalrovan.mumu.ui.chat.model.item;

import android.content.Context;

import com.jalrovan.mumu.module.message.model.ChatItemModel;

/**
 * The message centre's fixed row "新消息", above the conversations.
 */
public class NewMsgChatItem extends ChatItem {

    public NewMsgChatItem(Context context, ChatItemModel model) {
        super(context, model);
    }

    @Override
    public String getName() {
        return "新消息";
    }

    @Override
    public String getSummary() {
        return "给你发过消息的人";
    }

    @Override
    public int getPriority() {
        return 11;
    }
}
