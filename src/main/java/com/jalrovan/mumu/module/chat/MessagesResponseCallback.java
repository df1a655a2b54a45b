/*
 * Turns a server reply that holds a batch of messages into ChatMessage objects and hands them to
 * the manager under the request key. For each raw entry, the type name in its content object picks
 * the message class. The content is parsed into that object, which then gets the sender, id, raw
 * type and status zero. The list is sorted by id and dispatched as a success. Any exception
 * dispatches an empty list marked failed under the same key.
 */
package com.jalrovan.mumu.module.chat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.MessageType;

class MessagesResponseCallback implements ResultListener {
    private final String key;
    final ChatManager owner;

    MessagesResponseCallback(ChatManager chatManager, String requestKey) {
        owner = chatManager;
        key = requestKey;
    }

    @Override
    public void onResult(Response response) {
        try {
            JSONObject json = response.getJson();
            // A reply whose msgs field is absent or null dispatches nothing at all, so whoever
            // waits on this key gets no callback.
            if (!json.isNull("msgs")) {
                JSONArray rawArray = json.optJSONArray("msgs");
                List messages = new ArrayList<>();
                for (int i = 0; i < rawArray.length(); ++i) {
                    JSONObject rawMessage = rawArray.optJSONObject(i);
                    // A missing content object makes the loop throw; the catch below then reports
                    // the whole batch as failed.
                    JSONObject content = rawMessage.optJSONObject("content");
                    String rawType = content.optString("type");
                    long senderId = rawMessage.optLong("from");
                    long msgId = rawMessage.optLong("msgid");
                    MessageType type = MessageType.fromName(rawType);
                    // known types get their own message class, anything else the plain one
                    ChatMessage chatMessage;
                    if (type != null) {
                        // newInstance needs an accessible no-argument constructor on the
                        // registered class; if it throws, the catch reports the whole batch as
                        // failed.
                        chatMessage = (ChatMessage)type.messageClass.newInstance();
                    } else {
                        chatMessage = new ChatMessage();
                    }
                    chatMessage.parseContent(content.toString());
                    chatMessage.setSenderId(senderId);
                    chatMessage.setMsgId(msgId);
                    chatMessage.setType(rawType);
                    chatMessage.setStatus(0);
                    messages.add(chatMessage);
                }
                LetterSorter.sortById(messages);
                owner.dispatchMessageList(key, null, true, messages);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.dispatchMessageList(key, null, false, new ArrayList<>());
        }
    }
}
