/*
 * Actions a message view takes on a tapped message; MessageItemView calls them for content, avatar
 * and status taps.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

public interface MessageActionCallback {

    boolean onMessageSelected(final ChatMessage msg, boolean longClick);

    boolean onMessageCopy(final ChatMessage msg);

    boolean onMessageDelete(final ChatMessage msg);
}
