/*
 * Delivers a further page of items through onMoreResult. Listeners are called in this order: the
 * optional passed-in set, the optional extra set, then owner.messageListeners; all get one shared
 * flag and list.
 */
package com.jalrovan.mumu.module.chat;

import java.util.List;
import java.util.Set;

class NotifySecondListeners implements Runnable {
    private final boolean flag;
    private final List items;
    private final Set firstListeners;
    private final Set secondListeners;
    final ChatManager owner;

    NotifySecondListeners(ChatManager chatManager, Set listeners, boolean success, List list, Set extraListeners) {
        owner = chatManager;
        firstListeners = listeners;
        flag = success;
        items = list;
        secondListeners = extraListeners;
    }

    @Override
    public void run() {
        // Each element is cast to LetterListener; messageListeners has no null check, unlike the
        // two passed-in sets.
        if (firstListeners != null) {
            for (Object listener : firstListeners) {
                ((LetterListener) listener).onMoreResult(flag, items);
            }
        }
        if (secondListeners != null) {
            for (Object listener : secondListeners) {
                ((LetterListener) listener).onMoreResult(flag, items);
            }
        }
        for (Object listener : owner.messageListeners) {
            ((LetterListener) listener).onMoreResult(flag, items);
        }
    }
}
