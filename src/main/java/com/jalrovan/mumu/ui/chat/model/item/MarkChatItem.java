package com.jalrovan.mumu.ui.chat.model.item;

import android.content.Context;

import com.jalrovan.mumu.module.message.model.ChatItemModel;

/**
 * The message centre's fixed row "我标记的人", above the conversations.
 */
public class MarkChatItem extends ChatItem {

    public MarkChatItem(Context context, ChatItemModel model) {
        super(context, model);
    }

    @Override
    public String getName() {
        return "我标记的人";
    }

    @Override
    public String getSummary() {
        return "标记过的人都在这里";
    }

    @Override
    public int getPriority() {
        return 13;
    }
}
