package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Puts messages in the order a conversation shows them, oldest first.
 */
class LetterSorter {

    static void sortByTime(List<ChatMessage> list) {
        Collections.sort(list, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage a, ChatMessage b) {
                return a.getTime() != b.getTime() ? Long.compare(a.getTime(), b.getTime())
                        : Long.compare(a.getLocalId(), b.getLocalId());
            }
        });
    }

    static void sortById(List<ChatMessage> list) {
        Collections.sort(list, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage a, ChatMessage b) {
                return Long.compare(a.getMsgId(), b.getMsgId());
            }
        });
    }
}
