package com.jalrovan.mumu.ui.chat.model.item;

import android.content.Context;

import com.jalrovan.mumu.module.message.model.ChatItemModel;

/**
 * The message centre's fixed row "其它消息", above the conversations.
 */
public class OtherMsgChatItem extends ChatItem {

    public OtherMsgChatItem(Context context, ChatItemModel model) {
        super(context, model);
    }

    @Override
    public String getName() {
        return "其它消息";
    }

    @Override
    public String getSummary() {
        return "系统通知、评论和问题反馈";
    }

    @Override
    public int getPriority() {
        return 10;
    }
}
