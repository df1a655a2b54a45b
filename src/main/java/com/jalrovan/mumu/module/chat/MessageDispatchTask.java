/*
 * Delivers the result of one chat message to listeners and then records it. The run method first
 * gives the success flag and message to up to two optional listener sets, then to the manager's
 * own messageListeners. Next, if the message has a channel id, it saves the message in the chat
 * store and counts it unread. It then forwards any answered present to the discover module.
 * Finally, it passes any message from another user to notifyIncoming.
 */
package com.jalrovan.mumu.module.chat;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.MessageType;

import java.util.Set;

class MessageDispatchTask implements Runnable {
    private final boolean flag;
    private final ChatMessage message;
    private final Set firstListeners;
    private final Set secondListeners;
    final ChatManager owner;

    MessageDispatchTask(ChatManager chatManager, Set listeners, boolean success, ChatMessage chatMessage, Set extraListeners) {
        owner = chatManager;
        firstListeners = listeners;
        flag = success;
        message = chatMessage;
        secondListeners = extraListeners;
    }

    @Override
    public void run() {
        // Either passed-in set may be null and is then skipped, but owner.messageListeners is
        // iterated without a check, so it must not be null; every element is cast to
        // LetterListener.
        if (firstListeners != null) {
            for (Object listener : firstListeners) {
                ((LetterListener) listener).onMessageResult(flag, message);
            }
        }
        if (secondListeners != null) {
            for (Object listener : secondListeners) {
                ((LetterListener) listener).onMessageResult(flag, message);
            }
        }
        for (Object listener : owner.messageListeners) {
            ((LetterListener) listener).onMessageResult(flag, message);
        }

        // Messages without a channel id are not saved or counted unread.
        if (!TextUtils.isEmpty(message.getChannelId())) {
            owner.chatStore.saveMessage(message);
            // only messages from other users count as incoming
            if (App.uid != message.getSenderId()) {
                owner.chatStore.addUnread(message);
            }
        }
        // A present's result goes on once the server answered its send (status 1 sent, 2 refused),
        // under the id its callback was opened with: the whisper id when there is one.
        if (message.getStatus() == 1 || message.getStatus() == 2) {
            // For example, whisper id "w1" with channel "c1" uses "w1", while an empty whisper id
            // falls back to "c1".
            String key = TextUtils.isEmpty(message.getWhisperId()) ? message.getChannelId() : message.getWhisperId();
            MessageType type = MessageType.fromName(message.getType());
            // Unknown type names give null and are skipped, as are messages carrying any extra
            // text; types other than the two present kinds fall through the switch untouched.
            if (type != null && TextUtils.isEmpty(message.getExtra())) {
                switch (type) {
                    case give_present:
                        ModuleHub.getDiscoverModule().onChannelResult(message.getStatus() == 1, key, message);
                        break;
                    case thx_present:
                        ModuleHub.getDiscoverModule().onWhisperResult(message.getStatus() == 1, key, message);
                        break;
                }
            }
        }
        // This check sits outside the channel test, so an incoming message without a channel id is
        // still passed on here even though it was not saved.
        if (App.uid != message.getSenderId()) {
            owner.chatStore.notifyIncoming(message);
        }
    }
}
