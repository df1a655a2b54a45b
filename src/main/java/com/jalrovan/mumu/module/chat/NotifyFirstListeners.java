/*
 * Delivers a list result through onListResult. The optional passed-in set is notified first, then
 * the optional extra set, then the manager's messageListeners; every listener gets the same flag
 * and the same list object.
 */
package com.jalrovan.mumu.module.chat;

import java.util.List;
import java.util.Set;

class NotifyFirstListeners implements Runnable {
    private final boolean flag;
    private final List items;
    private final Set firstListeners;
    private final Set secondListeners;
    final ChatManager owner;

    NotifyFirstListeners(ChatManager chatManager, Set listeners, boolean success, List list, Set extraListeners) {
        owner = chatManager;
        firstListeners = listeners;
        flag = success;
        items = list;
        secondListeners = extraListeners;
    }

    @Override
    public void run() {
        // Null sets are skipped; a listener found in more than one set is called once per set it
        // belongs to.
        if (firstListeners != null) {
            for (Object listener : firstListeners) {
                ((LetterListener) listener).onListResult(flag, items);
            }
        }
        if (secondListeners != null) {
            for (Object listener : secondListeners) {
                ((LetterListener) listener).onListResult(flag, items);
            }
        }
        for (Object listener : owner.messageListeners) {
            ((LetterListener) listener).onListResult(flag, items);
        }
    }
}
