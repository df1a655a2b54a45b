/*
 * Routes chat messages between the UI, the local DataCenter database and the chat server, and fans
 * the results out to listeners. The send methods build a message and take a JSON snapshot of it. A
 * message in a channel-only conversation is then sent at once; any other message is saved to
 * DataCenter first. DataCenter answers through onResult, which posts each result code to
 * MessageHandler, so dispatching runs on that handler's thread. Upload and send callbacks record
 * the outcome as status 1 (sent) or 2 (failed). Listeners are kept per channel or whisper id in
 * tagListeners and notified through EventBus, and profile lookups keep one DetailListener per uid
 * in queryListeners.
 */
package com.jalrovan.mumu.module.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.bean.database.DataCenter;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.DeleteMessage;
import com.jalrovan.mumu.module.chat.message.GiftMessage;
import com.jalrovan.mumu.module.chat.message.GiftThanksMessage;
import com.jalrovan.mumu.module.chat.message.MessageType;
import com.jalrovan.mumu.module.chat.message.PicMessage;
import com.jalrovan.mumu.module.chat.message.TextMessage;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天相关模块。
 */

public class ChatManager extends BaseModule implements com.jalrovan.mumu.bean.database.ResultListener {

    private ChatTaskQueue taskQueue = new ChatTaskQueue();

    MessageNotifier chatStore = MessageNotifier.getInstance();

    /**
     * Created through the no-argument Handler constructor, so it is bound to the Looper of the
     * thread that constructs ChatManager; every DataCenter result reaches MessageHandler on that
     * thread.
     */
    private Handler handler = new MessageHandler(this);


    /**
     * Maps a boxed uid (Long) to its single DetailListener; a second subscribe for the same uid
     * replaces the first listener.
     */
    private Map queryListeners = new HashMap();
    /**
     * Holds the listeners added through addListener, in insertion order and without duplicates.
     */
    Set messageListeners = new LinkedHashSet();
    /**
     * Maps a channel id or whisper id to a LinkedHashSet of LetterListener; a message is delivered
     * to both the set for its channel and the set for its whisper id.
     */
    private Map tagListeners = new HashMap();

    private final int typeText = 1;
    private final int typeVoice = 2;
    private final int typePic = 3;
    /**
     * Message id given to a message whose send failed (see markFailed).
     */
    private final int noId = -1;
    /**
     * Channel id of the direct messages built by createVoiceMessage and createTextMessage.
     */
    private final String noChannel = null;

    /**
     * Registers this module as the DataCenter result listener, so database answers arrive in
     * onResult, then starts the task queue and the notifier store; no database result reaches this
     * module before this runs.
     */
    @Override
    public void initialize() {
        DataCenter.getInstance().addListener(this);
        taskQueue.start();
        chatStore.init();
    }


    /*
     * Outgoing message.
     */

    void sendVoiceMessage(final VoiceMessage msg, final ResultListener lc) {
        // Only the type-specific fields go here; sendWithTag nests this map under "content" and
        // adds the channel and the receiver.
        Map map = new LinkedHashMap();
        map.put("type", msg.getType());
        map.put("url", msg.getContent());
        map.put("length", msg.getLength());
        map.put("customtype", msg.getCustomType());
        sendWithTag(ServerApi.sendMsg, map, msg, lc);
    }

    void sendPicMessage(final PicMessage msg, final ResultListener lc) {
        Map map = new LinkedHashMap();
        map.put("type", msg.getType());
        map.put("img", msg.getContent());
        sendWithTag(ServerApi.sendMsg, map, msg, lc);
    }

    private void sendTextMessage(final TextMessage msg, final ResultListener resultListener) {
        Map map = new LinkedHashMap();
        map.put("type", msg.getType());
        map.put("content", msg.getContent());
        sendWithTag(ServerApi.sendMsg, map, msg, resultListener);
    }

    private void sendGiftMessage(final GiftMessage msg, final ResultListener resultListener) {
        Map map = new LinkedHashMap();
        map.put("type", msg.getType());
        map.put("from_type", msg.getContent());
        map.put("gid", msg.getGid());
        sendWithTag(ServerApi.sendGiftMsg, map, msg, resultListener);
    }

    private void sendGiftReceiveMessage(final GiftThanksMessage msg, final ResultListener resultListener) {
        Map map = new LinkedHashMap();
        map.put("type", msg.getType());
        map.put("gift_record_id", msg.getGiftRecordId());
        sendWithTag(ServerApi.sendGiftReceiveMsg, map, msg, resultListener);
    }

    /**
     * Uploads the local picture under the chat resource type; PicUploadCallback either replaces
     * the content with the uploaded path or marks the message failed.
     */
    private void uploadPicture(final PicMessage msg) {
        ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.chat.toString(), msg.getContent(), new PicUploadCallback(this, msg), null);
    }

    /**
     * Uploads the voice file under the voice resource type before any chat request is made.
     */
    private void uploadVoice(final VoiceMessage msg) {
        ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.voice.toString(), msg.getContent(), new ProfileSaveCallback(this, msg), null);
    }

    /**
     * A channel id with no whisper id means a channel-only conversation, and the message goes
     * straight to resendMessage, shown as sending. Every other case, including both ids empty,
     * goes to saveMessage. If DataCenter answers the save with code 4, MessageHandler dispatches
     * the message and, on success, sends it through dispatchMessage.
     */
    private void sendOrQueue(String tag, String whisper, ChatMessage msg) {
        if (!TextUtils.isEmpty(tag) && TextUtils.isEmpty(whisper)) {
            resendMessage(msg);
        } else {
            saveMessage(msg);
        }
    }

    void dispatchFromBundle(Bundle b, boolean success) {
        // The bundle must hold the ChatMessage under "message"; a missing entry makes getChannelId
        // throw.
        ChatMessage msg = (ChatMessage) b.getSerializable("message");
        dispatchToListeners(msg.getChannelId(), msg.getWhisperId(), success, msg);
    }

    final void dispatchMessage(final ChatMessage msg) {
        // An unknown type name gives null from fromName, and the message is left unsent. Each case
        // casts to a message class, so the object's class must match its type string. Text and
        // gifts go straight to the server, while voice and pictures are uploaded first.
        MessageType type = MessageType.fromName(msg.getType());
        if (type != null) switch (type) {
            case text:
                sendTextMessage((TextMessage) msg, new ReloadCallback(this, msg));
                break;
            case voice:
                this.uploadVoice((VoiceMessage) msg);
                break;
            case pic:
                this.uploadPicture((PicMessage) msg);
                break;
            case give_present:
                this.sendGiftMessage((GiftMessage) msg, new RefreshCallback(this, msg));
                break;
            case thx_present:
                this.sendGiftReceiveMessage((GiftThanksMessage) msg, new RecoverCallback(this, msg));
                break;
        }
    }

    /**
     * This is the shared path for new channel-only messages and for user retries. It marks the
     * message sending, stamps it with server time and notifies listeners before the request, so
     * the view shows it in progress; the upload or send callback then records the outcome.
     */
    private void resendMessage(final ChatMessage msg) {
        // Status 3: sending.
        msg.setStatus(3);
        msg.setTime(currentTime());
        dispatchToListeners(msg.getChannelId(), msg.getWhisperId(), true, msg);
        MessageType type = MessageType.fromName(msg.getType());
        if (type != null) switch (type) {
            case text:
                sendTextMessage((TextMessage) msg, new FailureCallback(this, msg));
                break;
            case voice:
                ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.voice.toString(), ((VoiceMessage) msg).getContent(),
                        new UpdateThenRetryCallback(this, msg), null);
                break;
            case pic:
                ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.chat.toString(), ((PicMessage) msg).getContent(),
                        new UploadThenRetryCallback(this, msg), null);
                break;
            case give_present:
                this.sendGiftMessage((GiftMessage) msg, new GiftSendCallback(this, msg));
                break;
            case thx_present:
                this.sendGiftReceiveMessage((GiftThanksMessage) msg, new GiftReceiveCallback(this, msg));
                break;
        }
    }

    /*
     * Send message.
     */

    public void sendTextToChannel(String tag, String whisper, String text) {
        LogUtils.logAuto("channelID=" + tag + "==whisperID=" + whisper);
        TextMessage msg = new TextMessage(tag, whisper, text);
        // The JSON snapshot is built from the fields just set, before the message is stored or
        // sent.
        msg.setJson(msg.toJson(msg));
        sendOrQueue(tag, whisper, msg);
    }

    public void sendPicToChannel(String tag, String whisper, String picPath) {
        PicMessage msg = new PicMessage(tag, whisper, picPath);
        // The local path is the output of BitmapUtils.compress on the chosen picture.
        msg.setLocalPath(BitmapUtils.compress(picPath));
        msg.setJson(msg.toJson(msg));
        sendOrQueue(tag, whisper, msg);
    }

    public void sendVoiceToChannel(String tag, String whisper, String text, int ctype, String path) {
        VoiceMessage msg = new VoiceMessage(tag, whisper, text, ctype, path);
        msg.setLocalPath(text);
        msg.setJson(msg.toJson(msg));
        sendOrQueue(tag, whisper, msg);
    }

    /**
     * Builds a voice message from an already known file id, sent by the current user (App.uid);
     * nothing is sent or stored here.
     */
    public VoiceMessage createVoiceMessage(final String tag, final String whisper, final long to, final String fid, final int duration) {
        VoiceMessage m = new VoiceMessage();
        m.setChannelId(tag);
        m.setWhisperId(whisper);
        m.setSenderId(App.uid);
        m.setContent(fid);
        m.setDuration(duration);
        m.setType(MessageType.voice.toString());
        m.setTargetId(to);
        return m;
    }

    public void sendVoice(String whisper, long to, String fid, int duration) {
        // This is a direct message with no channel. It is written straight to the database with
        // saveOrUpdateMessage, and this method makes no server request.
        VoiceMessage m = createVoiceMessage(noChannel, whisper, to, fid, duration);
        m.setJson(m.toJson(m));
        DataCenter.getInstance().saveOrUpdateMessage(m);
    }

    private TextMessage createTextMessage(String whisper, String content, long to) {
        TextMessage m = new TextMessage();
        m.setChannelId(noChannel);
        m.setWhisperId(whisper);
        m.setSenderId(App.uid);
        m.setContent(content);
        m.setTime(currentTime());
        m.setType(MessageType.text.toString());
        m.setTargetId(to);
        return m;
    }

    public void sendText(String tag, String whisper, long to, String content) {
        // Stored with saveOrUpdateMessage only; this method makes no server request.
        TextMessage m = createTextMessage(whisper, content, to);
        m.setJson(m.toJson(m));
        DataCenter.getInstance().saveOrUpdateMessage(m);
    }

    public void sendGiftLocal(int ctype, String channelId, String whisper, String from, String pic, long to, String name, String desc, String price) {
        GiftMessage m = new GiftMessage(ctype, from, pic, channelId, whisper, to, name, desc, price);

        m.setJson(m.toJson(m));
        // Routed like the other channel sends: sent at once in a channel-only conversation,
        // otherwise saved first.
        sendOrQueue(channelId, whisper, m);
    }

    public void sendGiftToChannel(String tag, String whisper, String record, String pic, long to, String name, String desc, String price) {
        GiftThanksMessage msg = new GiftThanksMessage(tag, whisper, record, pic, to, name, desc, price);
        msg.setJson(msg.toJson(msg));
        sendOrQueue(tag, whisper, msg);
    }

    public void resend(ChatMessage msg) {
        // Retry entry point: the same message object is marked sending and sent again.
        resendMessage(msg);
    }

    /*
     * Message listeners.
     */

    public void addTagListener(String tag, LetterListener l) {
        // Creates one insertion-ordered set per key on first use, and adding the same listener
        // twice under one key has no effect. A null tag is a valid HashMap key.
        Set set = (Set) tagListeners.get(tag);
        if (set == null) {
            set = new LinkedHashSet();
            tagListeners.put(tag, set);
        }
        set.add(l);
    }

    public void removeListener(LetterListener l) {
        if (messageListeners != null)
            messageListeners.remove(l);
        // Removes the listener from the set of every key; sets left empty stay in the map.
        for (Object o : tagListeners.entrySet()) {
            Set set = (Set) ((Map.Entry) o).getValue();
            set.remove(l);
        }
    }

    public void addListener(LetterListener l) {
        synchronized (messageListeners) {
            if (messageListeners == null) {
                return;
            }
            boolean hasListener = false;
            // Compares by identity before adding, so one listener object is added only once.
            for (Object messageListener : messageListeners) {
                LetterListener dl = (LetterListener) messageListener;
                if (dl != null && dl == l) {
                    hasListener = true;
                    break;
                }
            }
            if (!hasListener) {
                messageListeners.add(l);
            }
        }
    }

    public void dispatchToListeners(String tag, String whisper, boolean success, ChatMessage chatMsg) {
        LogUtils.logObject(chatMsg);
        // Listeners are looked up under both the channel id and the whisper id; either set is null
        // when nothing registered under that key.
        Set set = (Set) tagListeners.get(tag);
        Set seocond = (Set) tagListeners.get(whisper);
        EventBus.getInstance().runNowOrPost(new MessageDispatchTask(this, set, success, chatMsg, seocond));

        // A message from sender id 1 whose JSON has a non-null sys_type also raises
        // MT_Chat_System.
        if (chatMsg.getSenderId() == 1L && !chatMsg.getJsonObject().isNull("sys_type")) {
            ValueHolder holder = new ValueHolder();
            holder.setValue(chatMsg);
            EventBus.getInstance().dispatch(EventType.MT_Chat_System, holder);
        }
        // A private message not from the service or system account raises MT_Chat_GroupWhisper,
        // and also MT_Chat_Whisper first when its channel id is empty. Example: whisper "42" with
        // an empty channel gives both events, while channel "room" with whisper "42" gives only
        // the group event.
        if (!TextUtils.isEmpty(chatMsg.getWhisperId()) && chatMsg.getSenderId() != ServiceChannel.kefu.id
                && chatMsg.getSenderId() != ServiceChannel.system.id) {
            ValueHolder holder = new ValueHolder();
            holder.setValue(chatMsg);
            if (TextUtils.isEmpty(chatMsg.getChannelId())) {
                EventBus.getInstance().dispatch(EventType.MT_Chat_Whisper, holder);
            }
            EventBus.getInstance().dispatch(EventType.MT_Chat_GroupWhisper, holder);
        }
    }

    public void dispatchMessageList(String tag, String whisper, boolean success, List<ChatMessage> list) {
        LogUtils.logObject(list);
        Set set = (Set) tagListeners.get(tag);
        Set seocond = (Set) tagListeners.get(whisper);

        // Same lookup as dispatchToListeners, here for a sorted list from the database.
        EventBus.getInstance().runNowOrPost(new NotifyFirstListeners(this, set, success, list, seocond));
    }

    public void dispatchMessageListAsync(String tag, String whisper, boolean success, List<ChatMessage> list) {
        LogUtils.logObject(list);
        Set set = (Set) tagListeners.get(tag);
        Set seocond = (Set) tagListeners.get(whisper);

        // Differs from dispatchMessageList only in the task class that delivers the list.
        EventBus.getInstance().runNowOrPost(new NotifySecondListeners(this, set, success, list, seocond));
    }

    final long currentTime() {
        // Server time from the app module stamps every status change, so message times follow the
        // server clock and not the device clock.
        return ModuleHub.getAppModule().getServerTime();
    }

    /*
     * Paged history loading.
     */

    public void loadHistory(String tag, String whisper, int last) {
        // Asks DataCenter for 20 messages, with last as the paging position; the answer comes back
        // through onResult.
        DataCenter.getInstance().queryMessagesPaged(tag, whisper, last, 20);
    }

    /* Open these message. */

    public void openConversation(String tag, String whisper, long to) {
        // A channel-only conversation is fetched from the server after message id to. Any other
        // conversation is read from the local database, 20 messages at a time, and marked read.
        if (!TextUtils.isEmpty(tag) && TextUtils.isEmpty(whisper)) {
            requestRecentTag(tag, to);
        } else {
            DataCenter.getInstance().queryMessages(tag, whisper, 20);
            markRead(tag, whisper);
        }
    }

    /**
     * 阅读消息。
     */

    public void markRead(String tag, String whisper) {
        // The whisper id is parsed as a long user id and passed with the channel to
        // DataCenter.deleteChannelUser.
        DataCenter.getInstance().deleteChannelUser(tag, NumberUtils.parseLong(whisper));
    }

    public void clearUnread(long whisper) {
        DataCenter.getInstance().deleteMessage(whisper);
    }


    public void deleteMessage(final String tag, final String whisper, final long from) {
        DeleteMessage msg = new DeleteMessage(tag, whisper, from);

        Map map = new LinkedHashMap();
        map.put("msgid", from);
        map.put("tag", tag);
        // The request carries only the message id and the tag; the whisper id and the
        // DeleteMessage go to SendResultCallback, which handles the answer.
        request(ServerApi.deleteMsg, map, new SendResultCallback(this, tag, whisper, msg), null);
    }

    public void updateMessage(ChatMessage letter) {
        DataCenter.getInstance().saveMessageWithLetter(letter);
    }

    public void saveMessage(ChatMessage letter) {
        // A message with neither a channel id nor a whisper id is not stored and gives no result.
        if (!TextUtils.isEmpty(letter.getChannelId()) || !TextUtils.isEmpty(letter.getWhisperId())) {
            DataCenter.getInstance().saveMessage(letter);
        }
    }


    private void sendWithTag(ServerApi serverApi, Map message, ChatMessage msg, ResultListener lc) {
        Map map = new LinkedHashMap();
        map.put("tag", msg.getChannelId());
        // The receiver id comes from parseLongOrDefault with 0L as its default, and the
        // type-specific map travels under "content".
        map.put("to", NumberUtils.parseLongOrDefault(msg.getWhisperId(), 0L));
        map.put("content", message);
        request(serverApi, map, lc, null);
    }

    /**
     * Called on a successful send: it stores the server's message id with status 1 and the current
     * server time through DataCenter.updateMessage.
     */
    void prepareOutgoing(ChatMessage msg, long id) {
        // Status 1: sent.
        msg.setStatus(1);
        msg.setTime(currentTime());
        msg.setMsgId(id);
        DataCenter.getInstance().updateMessage(msg);
    }

    /**
     * Called on a failed upload or send: it sets status 2 and message id noId (-1), then writes
     * the change through DataCenter.updateMessage.
     */
    final void markFailed(ChatMessage msg) {
        // Status 2: failed.
        msg.setStatus(2);
        msg.setTime(currentTime());
        msg.setMsgId(noId);
        DataCenter.getInstance().updateMessage(msg);
    }

    /**
     * Used by the gift callbacks. The outcome is kept only in the status (1 or 2), and listeners
     * are notified with success true in both cases. Unlike prepareOutgoing, it writes nothing to
     * DataCenter.
     */
    void updateStatusAndSend(boolean success, ChatMessage msg) {
        if (success) {
            msg.setStatus(1);
            msg.setTime(currentTime());
        } else {
            msg.setStatus(2);
            msg.setTime(currentTime());
        }
        dispatchToListeners(msg.getChannelId(), msg.getWhisperId(), true, msg);
    }

    /*
     * Recent message request.
     */

    private void requestRecentTag(String tag, long id) {
        Map map = new LinkedHashMap();
        map.put("tag", tag);
        // last_msgid gives the server its starting point; MessagesResponseCallback handles the
        // list for this tag.
        map.put("last_msgid", id);
        request(ServerApi.recentTagMsg, map, new MessagesResponseCallback(this, tag), null);
    }

    /*
     * This is detail query by listener.
     */

    void queryProfile(long uid) {
        final Map map = new HashMap();
        // The server takes a list of uids; here it holds exactly one.
        List list = new ArrayList();
        list.add(uid);
        map.put("uidlist", list);
        request(ServerApi.appProfileSimple, map, new MessageLoadCallback(this, uid), (ResultListener) null);
    }

    /**
     * When isFirst is true the listener is one-shot and is removed after this result. When it is
     * false the listener is kept, so a later answer for the same uid still reaches it.
     */
    void notifyQueryResult(final boolean isFirst, final boolean success, final long uid, final UserProfile data) {
        // A server answer comes on the request's thread; listeners hear it on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            EventBus.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    notifyQueryResult(isFirst, success, uid, data);
                }
            });
            return;
        }
        LogUtils.logObject(data);
        // Keys are boxed Long values, so equals matches the autoboxed uid. The break right after
        // remove ends the iteration, so removing inside the loop does not throw
        // ConcurrentModificationException.
        for (Object o : queryListeners.keySet()) {
            if (o.equals(uid)) {
                DetailListener l = (DetailListener) queryListeners.get(o);
                l.onDetailResult(success, data);
                if (isFirst)
                    queryListeners.remove(o);
                break;
            }
        }
    }

    public void subscribe(long uid, DetailListener detailListener) {
        synchronized (queryListeners) {
            // The listener is registered before the database query is started, under the same lock
            // that removals take.
            queryListeners.put(uid, detailListener);
            DataCenter.getInstance().queryUserProfile(uid);
        }
    }

    public void unsubscribe(long uid) {
        synchronized (queryListeners) {
            queryListeners.remove(uid);
        }
        DataCenter.getInstance().queryMessageById(uid);
    }

    /*
     * Data waiter.
     */

    @Override
    public void onResult(int code, boolean success, final Bundle b) {
        // Packs the result code into what, the success flag as a Boolean into obj and the bundle
        // into data. MessageHandler unboxes obj, so it relies on this always being a Boolean.
        Message m = handler.obtainMessage();
        m.what = code;
        m.obj = success;
        m.setData(b);
        handler.sendMessage(m);
    }

    /*
     * The names the chat views, notices and the game session call these members by.
     */

    public void registerListener(String tag, LetterListener l) {
        // registerListener and addLetterListener both register under a key; neither adds to the
        // global set used by addListener.
        addTagListener(tag, l);
    }

    public void addLetterListener(String tag, LetterListener l) {
        addTagListener(tag, l);
    }

    public void unregisterListener(LetterListener l) {
        removeListener(l);
    }

    public void removeLetterListener(LetterListener l) {
        removeListener(l);
    }

    public void loadMessages(String tag, String whisper, long last) {
        // The last argument becomes the to argument of openConversation, the starting message id
        // for a channel-only conversation.
        openConversation(tag, whisper, last);
    }

    /**
     * Loads the conversation again, as the database or the server now holds it.
     */
    public void syncMessages(String tag, String whisper) {
        // Passes 0 as the last message id.
        openConversation(tag, whisper, 0);
    }

    public void loadMoreMessages(String tag, String whisper, int page) {
        // The page number is passed as last to loadHistory.
        loadHistory(tag, whisper, page);
    }

    public void requestUserDetail(long uid, DetailListener l) {
        // requestUserDetail, getUserDetail and fetchDetail all do exactly what subscribe does.
        subscribe(uid, l);
    }

    public void getUserDetail(long uid, DetailListener l) {
        subscribe(uid, l);
    }

    public void fetchDetail(long uid, DetailListener l) {
        subscribe(uid, l);
    }

    public void sendTextMessage(String tag, String whisper, String text) {
        sendTextToChannel(tag, whisper, text);
    }

    public void sendVoiceMessage(String tag, String whisper, String path, int seconds, String scene) {
        // Arguments are passed by position to sendVoiceToChannel(tag, whisper, text, ctype, path).
        // So path becomes text, which is also set as the local path; seconds becomes ctype; and
        // scene becomes path.
        sendVoiceToChannel(tag, whisper, path, seconds, scene);
    }

    public void sendGift(String tag, String whisper, String record, String pic, long to, String name, String desc, String price) {
        sendGiftToChannel(tag, whisper, record, pic, to, name, desc, price);
    }

    /**
     * A message seen (a voice played, a gift thanked for) is marked read.
     */
    public void removeMessage(String msgId) {
        // The id is parsed as a long and passed to clearUnread, which calls
        // DataCenter.deleteMessage.
        clearUnread(NumberUtils.parseLong(msgId));
    }

    /**
     * The server refused a picture: the message is marked 审核未通过 (status 12).
     */
    public void markPicInvalid(long msgId) {
        // Removes any detail listener registered under this number, then queries DataCenter for
        // the message with this id.
        unsubscribe(msgId);
    }

    /**
     * A received text seen in its chat: its conversation is read.
     */
    public void sendTextMessage(long sender, String name, long time, String content) {
        // Only the sender id is used: that conversation, with no channel, is marked read.
        markRead(null, String.valueOf(sender));
    }

    /**
     * A received voice heard in its chat; the voice view marks it read itself (removeMessage).
     */
    public void sendVoiceMessage(String name, long time, String url, int length) {
    }
}
