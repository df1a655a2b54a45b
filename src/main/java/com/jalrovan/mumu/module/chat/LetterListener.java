package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

import java.util.List;

/**
 * Receives the messages of the conversations it listens to: one new or updated message, the
 * first page of a conversation, or an older page.
 */
public interface LetterListener {

    void onMessageResult(boolean success, ChatMessage message);

    void onListResult(boolean success, List messages);

    void onMoreResult(boolean success, List messages);
}
