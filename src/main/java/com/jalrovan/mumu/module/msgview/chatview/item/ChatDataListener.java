/*
 * Callbacks for a chat list: deciding whether a message shows, building or reusing its view from a
 * possibly recycled one, and reacting to list loads, item updates and appends.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;

import java.util.List;

public interface ChatDataListener {

    boolean shouldShow(ChatMessage msg);

    BaseMessageView createView(BaseMessageView convertView, ChatMessage msg, ChatInstance chatInstance, boolean isSelf);

    void onListLoaded(boolean isFromSelf, List datas);

    void onItemUpdated(boolean isFromSelf, ChatMessage msg, boolean needScroll);

    void onListAdded(boolean isFromSelf, List datas);
}
