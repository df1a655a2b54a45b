package com.jalrovan.mumu.ui.chat.item.model;

import android.content.Context;
import android.text.TextUtils;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.ui.chat.model.item.ChatItem;

/**
 * A conversation with another user, under the user's nickname.
 */
public class UserMessageModel extends ChatItem {

    public UserMessageModel(Context context, ChatMessage message) {
        super(context, message);
    }

    @Override
    public String getName() {
        String name = getNickname();
        return TextUtils.isEmpty(name) ? getSourceMessage().getWhisperId() : name;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
