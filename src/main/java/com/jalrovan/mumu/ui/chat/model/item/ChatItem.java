package com.jalrovan.mumu.ui.chat.model.item;

import android.content.Context;

import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.message.model.ChatItemModel;
import com.jalrovan.mumu.ui.chat.item.model.BaseMessageModel;

/**
 * A row of the message centre: a conversation (from its last message) or a fixed row (from its
 * model alone), known by its model's id.
 */
public abstract class ChatItem extends BaseMessageModel {
    private final ChatItemModel model;

    protected ChatItem(Context context, ChatMessage message) {
        super(context, message);
        model = new ChatItemModel(message);
    }

    protected ChatItem(Context context, ChatItemModel model) {
        super(context);
        this.model = model;
        setUnreadCount(model.getUnreadCount());
    }

    public long getModelId() {
        return NumberUtils.parseLong(model.getId());
    }

    @Override
    public long getId() {
        return getModelId();
    }

    public ChatItemModel getChatModel() {
        return model;
    }
}
