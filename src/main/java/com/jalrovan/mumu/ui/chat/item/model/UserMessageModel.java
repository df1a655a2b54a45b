package com.jalrovan.mumu.ui.chat.item.model;

import android.content.Context;
import android.text.TextUtils;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * A conversation with another user, under the user's nickname.
 */
public class UserMessageModel extends BaseMessageModel {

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
