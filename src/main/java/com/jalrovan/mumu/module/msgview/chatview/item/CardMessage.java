package com.jalrovan.mumu.module.msgview.chatview.item;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * A line the chat list shows itself (type custom_simple), with a card under it when showCard.
 */
public class CardMessage extends ChatMessage {

    public boolean showCard = false;
}
