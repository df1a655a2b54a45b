/*
 * Receives the DataCenter results that ChatManager.onResult posted and turns each result code into
 * ChatManager calls. The what field holds the code, obj holds the success Boolean, and data holds
 * a Bundle whose keys depend on the code. Codes 4 and 7 hand a stored message to dispatchMessage,
 * and code 6 sends a voice or picture message. Codes 8 and 14 deliver sorted lists, code 9 answers
 * profile lookups, and codes 5, 11, 12 and 17 only notify listeners. Any other code is ignored.
 */
package com.jalrovan.mumu.module.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.MessageType;
import com.jalrovan.mumu.module.chat.message.PicMessage;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;

import java.util.List;

class MessageHandler extends Handler {

    final ChatManager manager;

    MessageHandler(ChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message m) {
        Bundle b = m.getData();
        // This unboxing throws if obj is missing; ChatManager.onResult always stores a Boolean
        // there.
        boolean success = (Boolean) m.obj;
        switch (m.what) {
            case 4:
                ChatMessage msg = (ChatMessage) b.getSerializable("message");
                // Listeners hear of the stored message first; it is sent only if storing
                // succeeded.
                manager.dispatchToListeners(msg.getChannelId(), msg.getWhisperId(), success, msg);
                if (success) {
                    manager.dispatchMessage(msg);
                }
                break;
            case 6:
                msg = (ChatMessage) b.getSerializable("message");
                // A message of any other type is not sent.
                if (MessageType.voice.toString().equals(msg.getType())) {
                    manager.sendVoiceMessage((VoiceMessage) msg, new VoiceSendCallback(this, msg));
                } else if (MessageType.pic.toString().equals(msg.getType())) {
                    manager.sendPicMessage((PicMessage) msg, new PicSendCallback(this, msg));
                }
                break;
            case 7:
                msg = (ChatMessage) b.getSerializable("message");
                manager.dispatchMessage(msg);
                break;
            case 5:
            case 11:
            case 12:
                // These codes only notify listeners of the message in the bundle.
                manager.dispatchFromBundle(b, success);
                break;
            case 9:
                if (success) {
                    // Example: with server time 10,000, a cached time of 9,500 passes because
                    // 10,000 < 10,100, so the listener gets the cached profile and is removed. A
                    // cached time of 9,000 or 0 counts as stale: the listener is kept and the
                    // server is asked.
                    UserProfile data = UserProfile.fromRawData( (MapHolder) b.getSerializable("queryProfile"));
                    // A profile cached less than 600 before now is still fresh.
                    if (manager.currentTime() < data.getTime() + 600 && data.getTime() > 0) {
                        manager.notifyQueryResult(true, true, data.getUid(), data);
                    } else {
                        manager.notifyQueryResult(false, true, data.getUid(), data);
                        manager.queryProfile(data.getUid());
                    }
                } else {
                    // On a miss the bundle carries only the user id, so the profile is fetched
                    // from the server.
                    final long uid = b.getLong("userid");
                    manager.queryProfile(uid);
                }
                break;
            case 8:
                List<ChatMessage> list = ChatMessage.fromList((List<MapHolder>) b.getSerializable("messageList"));
                // The list is sorted by time before delivery.
                LetterSorter.sortByTime(list);
                String tag = b.getString("channelID");
                String whisper = b.getString("whisperID");
                manager.dispatchMessageList(tag, whisper, success, list);
                break;
            // Same as code 8, but delivered through dispatchMessageListAsync.
            case 14:
                list = ChatMessage.fromList((List<MapHolder>) b.getSerializable("messageList"));
                LetterSorter.sortByTime(list);
                tag = b.getString("channelID");
                whisper = b.getString("whisperID");
                manager.dispatchMessageListAsync(tag, whisper, success, list);
                break;
            case 17:
                // Code 17 carries the message as a raw map under "msg", not as a serialized
                // ChatMessage.
                msg = ChatMessage.fromMap((MapHolder) b.getSerializable("msg"));
                manager.dispatchToListeners(msg.getChannelId(), msg.getWhisperId(), success, msg);
                break;
        }
    }
}
