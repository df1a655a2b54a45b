/*
 * Connects one chat session to the views in a ChatInstance and to the privilege module, which
 * loads, syncs and resends messages. openSession records the target and primes the profile cache,
 * then registers for results. onListResult, onMoreResult and onMessageResult pass each message
 * through acceptMessage before it reaches the list adapter; fixed-part messages go to the layout's
 * top container instead. Sender profiles sit in a per-uid cache that fills lazily, and each new
 * entry posts a ChatRefreshTask to redraw. setInstance must come before any call that reads the
 * views, and detach undoes what register set up.
 */
package com.jalrovan.mumu.module.msgview.chatview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.chat.LetterListener;
import com.jalrovan.mumu.module.growth.GrowthIdGenerator;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.DeleteMessage;
import com.jalrovan.mumu.module.chat.message.InfoMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.item.CardMessage;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatDataListener;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatListAdapter;
import com.jalrovan.mumu.module.msgview.chatview.item.InfoCallback;
import com.jalrovan.mumu.module.msgview.chatview.item.MessageActionCallback;
import com.jalrovan.mumu.module.msgview.chatview.item.TextCallback;
import com.jalrovan.mumu.module.msgview.chatview.panel.ChatBar;
import com.jalrovan.mumu.module.msgview.chatview.panel.ChatInputBar;
import com.jalrovan.mumu.module.msgview.chatview.panel.EmojiPanel;
import com.jalrovan.mumu.module.msgview.chatview.panel.ToolPanel;
import com.jalrovan.mumu.ui.personalcenter.action.ProfileAction;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds one chat session, either live by name or private by user id, to the views held in
 * ChatInstance, and feeds the message results into the list.
 */
public class ChatAdapter implements EventListener, PullRefreshListener,
        LetterListener, MessageActionCallback {
    /**
     * Holds profiles by user id. cacheProfile and getCachedMessage fill it, and views read it when
     * they bind. Only the first profile stored for a uid is kept.
     */
    private Map<Long, UserProfile> messageCache = new HashMap<Long, UserProfile>();

    /**
     * Set by openSession. A live session holds the channel in targetName with targetId null; a
     * private one holds the user id text in targetId with targetName null.
     */
    private boolean live = false;
    private String targetName = "";
    private String targetId = "";
    /**
     * The expiredTime given to openSession. In a live session onListResult also uses it as the uid
     * of the info row.
     */
    private long sessionTime = 0L;

    /**
     * True between register and detach. detach does nothing while it is false, and onEvent
     * forwards only while it is true.
     */
    private boolean attached = false;
    private boolean autoScroll = true; // 是否自动滚动至最底部。

    /**
     * Optional hook. It gets the first chance to build a view, can hide messages through
     * shouldShow, and is told about every list and item result.
     */
    private ChatDataListener filter = null;
    private MessageActionCallback listener = null;
    private TextCallback inputCallback = null;
    /**
     * ChatRefreshTask tells it about each newly cached profile.
     */
    InfoCallback refreshCallback = null;

    private ChatInstance instance = null;
    /**
     * A (message, view) pair from attachPending whose bindContent has not yet returned true.
     * ChatRefreshTask retries it when a profile arrives. Only one pair is held, so a newer one
     * replaces it.
     */
    Pair pendingPair = null;

    /**
     * 安全的判断是否为本人。
     */
    public static boolean isSelf(long id) {
        return App.uid == id;
    }

    /**
     * A private session, where targetName is null or empty, listens by targetId; otherwise it
     * listens by targetName. Only live sessions subscribe to IM status events, and detach
     * unregisters from them only when live. The load is started last, after the listener is in
     * place.
     */
    private void register() {
        LogUtils.logAuto(LogUtils.dump(this));
        if (TextUtils.isEmpty(targetName)) {
            ModuleHub.getPrivilegeModule().registerListener(targetId, this);
        } else {
            ModuleHub.getPrivilegeModule().registerListener(targetName, this);
        }
        attached = true;

        if (isLive()) {
            EventBus.getInstance().register(EventType.MT_App_IMStatus, this);
        }
        ModuleHub.getPrivilegeModule().loadMessages(targetName, targetId, 0L);
    }

    /**
     * 创建项目View。
     */
    public BaseMessageView createView(BaseMessageView oldView,
                                      ChatMessage m, ChatInstance instance, boolean debug) {
        BaseMessageView v = null;

        // Views are chosen in this order: one built by the filter, then oldView reused unchanged,
        // then a new instance of the class mapped from the message type. A null message gives
        // null.
        if (m != null) {
            if (filter != null) {
                v = filter.createView(oldView, m, instance, debug);
            }
            if (v != null) {
                return v;
            }

            if (oldView != null) {
                return oldView;
            }

            Class<? extends BaseMessageView> clazz = ChatMessageType
                    .classOf(m.getMsgType());
            // Any failure is printed and yields null, including a type with no mapped class or a
            // throwing constructor. attachPending skips a null view.
            try {
                // Every message view class must declare a (Context, ChatInstance,
                // boolean) constructor; if it doesn't, this returns null.
                Constructor<? extends BaseMessageView> c = clazz
                        .getDeclaredConstructor(Context.class, ChatInstance.class, boolean.class);
                v = c.newInstance(App.appContext, instance, debug);
                // refresh runs only on a newly built view; reused views and filter-built views are
                // returned without it.
                v.refresh();
            } catch (Exception e) {
                e.printStackTrace();
                v = null;
            }
        }
        return v;
    }

    /**
     * The page index uses integer division. With 45 rows listed, 45 / 20 = 2, the same page as
     * with 40 rows.
     */
    @Override
    public void onRefresh() {
        // Pages hold 20 messages: the next page is the one after those listed.
        ModuleHub.getPrivilegeModule().loadMoreMessages(targetName, targetId, getInstance().listAdapter.getCount() / 20);
    }

    public void updateRange(int emptyWords, int allWords) {
        getInstance().inputBar.updateRange(emptyWords, allWords);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Collapses the input bar and moves no list position. ChatViewLayout calls it when a touch
     * starts in the top area.
     */
    public void scrollToBottom() {
        getInstance().inputBar.collapse();
    }

    public void sendImage() {
        // Limits the emoji panel to a single action, the image one.
        ArrayList types = new ArrayList();
        types.add(ProfileAction.IMG);
        getInstance().emojiPanel.setActions(types);
    }

    /**
     * Opens a private session keyed by the decimal text of the id. Failures are logged, not
     * thrown.
     */
    public void loadHistory(long id) {
        try {
            loadTarget(String.valueOf(id));
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public void loadTarget(String name) {
        openSession(false, name, 0L);
    }

    public void loadLive(String name) {
        loadLive(name, 0L);
    }

    public void loadLive(String name, long expiredTime) {
        openSession(true, name, expiredTime);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /**
     * Any exception is logged and the message is not added, for example one from a null instance
     * before setInstance.
     */
    public void upsert(ChatMessage message) {
        try {
            getInstance().listAdapter.upsert(message);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public void upsertCard(CardMessage message) {
        try {
            getInstance().listAdapter.addCard(message);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * This callback and the two after it forward to the listener from setListener, and report
     * false when none is set.
     */
    @Override
    public boolean onMessageCopy(ChatMessage m) {
        if (listener != null) {
            return listener.onMessageCopy(m);
        } else {
            return false;
        }
    }

    @Override
    public boolean onMessageDelete(ChatMessage m) {
        if (listener != null) {
            return listener.onMessageDelete(m);
        } else {
            return false;
        }
    }

    @Override
    public boolean onMessageSelected(ChatMessage m, boolean selected) {
        if (listener != null) {
            return listener.onMessageSelected(m, selected);
        } else {
            return false;
        }
    }

    public void setListener(MessageActionCallback listener) {
        this.listener = listener;
    }

    public void setFilter(ChatDataListener filter) {
        this.filter = filter;
    }

    public void setInstance(ChatInstance instance) {
        this.instance = instance;
    }

    public void setInputCallback(TextCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    public void setRefreshCallback(InfoCallback callback) {
        this.refreshCallback = callback;
    }

    /***
     * EventListener implementation for MT_App_IMStatus.
     */
    @Override
    public void onEvent(EventType type, ValueHolder data) {
        // This runs only in live sessions, for MT_App_IMStatus, and the value must be a Bundle. A
        // "type" of 0, which a missing key also reads as, passes the channel name to the input
        // callback. It does so only while attached.
        Bundle bundle = (Bundle) data.getValue();
        int p = bundle.getInt("type");

        if (p == 0) {
            LogUtils.logAuto("" + attached);
            if (inputCallback != null && attached) {
                inputCallback.onText(targetName);
            }
        }
    }

    /**
     * The pair is stored before binding, so a bind that returns false leaves it for
     * ChatRefreshTask to retry. Success clears the pair and shows the view in the layout's top
     * container. This method shares the adapter lock with the cache methods.
     */
    public synchronized void attachPending(ChatMessage m,
                                           BaseMessageView pair2) {
        if (pair2 != null) {
            pendingPair = new Pair(m, pair2);
            if (pair2.bindContent(m, getCachedMessage(m.getSenderUid()))) {
                pendingPair = null;
                getInstance().layout.addMessage(pair2);
            }
        }
    }

    /**
     * Only a uid not yet cached is stored; a second profile for the same uid is ignored, so
     * entries are never replaced here. A new entry hands a ChatRefreshTask to the event bus.
     */
    public synchronized void cacheProfile(UserProfile userProfile) {
        if (userProfile == null)
            return;
        UserProfile old = messageCache.get(userProfile.getUid());
        if (old == null) {
            LogUtils.logObject(userProfile);

            messageCache.put(userProfile.getUid(), userProfile);
            ChatRefreshTask task = new ChatRefreshTask(this, userProfile);
            EventBus.getInstance().runNowOrPost(task);
        }
    }

    /**
     * The cache is checked first. For the current user, a profile is built from the center
     * module's UserDetail and cached without a redraw task. Otherwise, or when that detail is
     * null, a request is sent and null is returned. The reply reaches cacheProfile through
     * ChatDataCallback, and every miss sends its own request.
     */
    public synchronized UserProfile getCachedMessage(long uid) {
        UserProfile info = messageCache.get(uid);
        if (info != null) return info;

        if (uid == App.uid) {
            UserDetail d = ModuleHub.getCenterModule().getUserDetail();
            if (d != null) {
                info = new UserProfile();
                info.copyFromUserInfo(d);
                messageCache.put(uid, info);
                return info;
            }
        }
        ModuleHub.getPrivilegeModule().requestUserDetail(uid, new ChatDataCallback(this));
        return info;
    }

    public boolean acceptMessage(ChatMessage m) {
        if (m == null)
            return false;
        if (filter != null) {
            if (!filter.shouldShow(m))
                return false;
        }

        // The part type is written onto the message as a side effect, before any type check.
        ChatMessageType type = ChatMessageType.fromName(m.getMsgType());
        m.setPartType(type.getPartType());

        switch (type.getPartType()) {
            // Fixed-part messages are shown through attachPending in the top container and never
            // enter the list, so false comes back even when a view was built.
            case CPT_Fixed:
                BaseMessageView v = createView(null, m, instance, m.isDebug());
                attachPending(m, v);
                return false;
        }

        // Any other type is listed only if it has a view class.
        Class<? extends BaseMessageView> clazz = type.getMessageClass();
        return clazz != null;
    }

    /**
     * A second call does nothing because attached is already false. ChatViewLayout calls this when
     * it leaves the window.
     */
    public void detach() {
        if (attached) {
            attached = false;
            if (isLive()) {
                EventBus.getInstance().unregister(this);
            }
            ModuleHub.getPrivilegeModule().unregisterListener(this);
        }
    }

    @Override
    public void onMessageResult(boolean result, ChatMessage item) {
        LogUtils.logAuto(LogUtils.dump(item));

        boolean showInLetter = false;
        if (result) {
            // A message with time 0 gets the server time before it is shown.
            if (item.getTime() == 0L) {
                item.setTime(ModuleHub.getAppModule().getServerTime());
            }

            showInLetter = acceptMessage(item);
            if (showInLetter) {
                getInstance().listAdapter.upsert(item);
                scrollListToEnd();
            } else {
                ChatMessageType type = ChatMessageType.fromName(item.getMsgType());
                if (ChatMessageType.CMT_del_msg == type) {
                    getInstance().listAdapter.removeMessage((DeleteMessage) item);
                }
            }

            // A message with no server id yet triggers a sync for this target.
            if (item.getServerId() == 0L) {
                ModuleHub.getPrivilegeModule().syncMessages(targetName, targetId);
            }
        }

        // The filter hears every result, failures included, and gets showInLetter false for those.
        if (filter != null) {
            filter.onItemUpdated(result, item, showInLetter);
        }
    }

    /**
     * 开启一个会话。
     */
    public void openSession(boolean live, String name, long expiredTime) {
        // setInstance must come first, because the input bar is read below.
        this.live = live;
        this.sessionTime = expiredTime;

        if (live) {
            targetName = name;
            targetId = null;
        } else {
            targetName = null;
            targetId = name;
            // Primes the profile cache so the peer's profile may be ready when rows bind. Live
            // sessions skip this, since they have no user id.
            getCachedMessage(getTargetUid());
        }

        getInstance().inputBar.onSessionOpened();
        register();
    }

    @Override
    public void onListResult(boolean result, List messages) {

        LogUtils.logAuto(LogUtils.dump(messages));
        List<ChatMessage> list = new ArrayList<ChatMessage>();

        if (result) {
            for (ChatMessage message : (List<ChatMessage>) messages) {
                if (acceptMessage(message)) {
                    list.add(message);
                }
            }
        }
        // Fewer than 5 accepted rows get an info row at the top. For example, 3 accepted messages
        // in a private chat get the peer's InfoMessage at index 0, making 4 rows. Live sessions
        // use sessionTime as the uid. A uid of 0 adds nothing, and for the current user
        // createEmptyMessage gives null, which acceptMessage rejects.
        if (list.size() < 5) {
            long uid = 0L;
            if (isLive()) {
                uid = getSessionTime();
            } else {
                uid = getTargetUid();
            }

            InfoMessage message = createEmptyMessage(uid);
            if (uid != 0L) {
                if (acceptMessage(message)) {
                    list.add(0, message);
                }
            }
        }
        // The list is replaced, not merged. The filter still gets the raw, unfiltered messages.
        getInstance().listAdapter.setList(list);
        scrollListToEnd();

        if (filter != null) {
            filter.onListLoaded(result, messages);
        }
    }

    /**
     * Returns null for the current user. Otherwise the message gets a fresh id and a user-info
     * request. MessageLoadCallback later copies the profile into this same object and upserts it.
     */
    public InfoMessage createEmptyMessage(long uid) {
        InfoMessage message;
        if (uid == App.uid) {
            message = null;
        } else {
            long mid = GrowthIdGenerator.getInstance().nextGrowthId();
            message = new InfoMessage(targetName, String.valueOf(uid));
            message.setSenderUid(uid);
            message.setMsgId(mid);

            ModuleHub.getCenterModule().requestUserInfo(
                    new MessageLoadCallback(this, message), uid);
        }
        return message;
    }

    public void setInputText(String text) {
        if (text == null)
            text = "";

        getInstance().inputBar.setText(text);
    }

    @Override
    public void onMoreResult(boolean result, List items) {
        LogUtils.logAuto(LogUtils.dump(items));

        getInstance().listView.stopRefresh();
        if (result) {
            // A page of fewer than 20 means no older messages remain, so pull loading is turned
            // off.
            if (items.size() < 20) {
                getInstance().listView.setPullLoadEnable(false);
            }

            List<ChatMessage> list = new ArrayList<ChatMessage>();
            for (ChatMessage item : (List<ChatMessage>) items) {
                if (acceptMessage(item)) {
                    list.add(item);
                }
            }
            // Accepted older messages go before the current rows. Selecting index added keeps the
            // former first row in view: with 12 added, that row now sits at 12.
            int added = list.size();
            if (getInstance().listAdapter.getList() != null) {
                list.addAll(getInstance().listAdapter.getList());
            }
            getInstance().listAdapter.setList(list);
            if (getInstance().listView != null) {
                getInstance().listView.setSelection(added);
            }
        }

        if (filter != null) {
            filter.onListAdded(result, items);
        }
    }

    public boolean isLive() {
        return live;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Parses targetId. A null id in a live session, or non-numeric text, is logged and gives 0.
     */
    public Long getTargetUid() {
        long uid = 0L;
        try {
            uid = Long.valueOf(getTargetId());
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return uid;
    }

    public long getSessionTime() {
        return sessionTime;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public ChatInstance getInstance() {
        return instance;
    }

    /**
     * Selects the position equal to the item count, one past the last index, so the list shows its
     * end.
     */
    public void scrollListToEnd() {
        if (getInstance().listView != null) {
            getInstance().listView.setSelection(getInstance().listView.getCount());
        }
    }

    /*
     * The names the chat screens and message views call these members by.
     */

    private boolean kefuMode = false;

    public void setWhisperId(long uid) {
        loadHistory(uid);
    }

    /**
     * The uid is stored as the session time, and onListResult then uses it as the info row's uid.
     */
    public void bindRoom(String tag, long uid) {
        loadLive(tag, uid);
    }

    public void setChatTag(String tag) {
        loadLive(tag);
    }

    public void setChatDataListener(ChatDataListener filter) {
        setFilter(filter);
    }

    public void setMessageActionCallback(MessageActionCallback callback) {
        setListener(callback);
    }

    public void setInfoCallback(InfoCallback callback) {
        setRefreshCallback(callback);
    }

    public void setTextCallback(TextCallback callback) {
        setInputCallback(callback);
    }

    public void setPeerProfile(UserProfile profile) {
        cacheProfile(profile);
    }

    public void setTargetProfile(UserProfile profile) {
        cacheProfile(profile);
    }

    public void setChatUid(long uid) {
        loadHistory(uid);
    }

    public void setMessageListener(InfoCallback callback) {
        setRefreshCallback(callback);
    }

    public void setFilterListener(MessageActionCallback callback) {
        setListener(callback);
    }

    public ChatInstance getChatPanel() {
        return getInstance();
    }

    public void enableServiceMode() {
        enableKefuMode();
    }

    public UserProfile getProfile(long uid) {
        return getCachedMessage(uid);
    }

    public UserProfile findUser(long uid) {
        return getCachedMessage(uid);
    }

    public void addMessage(ChatMessage message) {
        upsert(message);
    }

    public void insertText(String text) {
        setInputText(text);
    }

    public ChatInstance getChatInstance() {
        return getInstance();
    }

    public void release() {
        detach();
    }

    public void releaseChat() {
        detach();
    }

    /**
     * A customer-service chat keeps every message: none of them can be deleted.
     */
    public void enableKefuMode() {
        kefuMode = true;
    }

    /**
     * Stays true until enableKefuMode is called; nothing here sets it back.
     */
    public boolean canDelete() {
        return !kefuMode;
    }

    /**
     * The channel a reply from this chat goes to (none in a private chat).
     */
    public String getSenderId() {
        return targetName;
    }

    /**
     * The private chat's user id text, or null in a live session.
     */
    public String getReceiverId() {
        return targetId;
    }

    /**
     * The long-click flag is passed on as the selected flag.
     */
    public boolean onMessageClick(ChatMessage m, boolean longClick) {
        return onMessageSelected(m, longClick);
    }

    /**
     * Forwarded to the listener as a copy action.
     */
    public boolean onAvatarClick(ChatMessage m) {
        return onMessageCopy(m);
    }

    /**
     * A tap on the status under a message: unless the screen handles it, a message of this
     * user's that failed is sent again.
     */
    public boolean onStatusClick(ChatMessage m) {
        // The listener's delete handler gets the tap first, and a true result stops the resend.
        if (onMessageDelete(m)) {
            return true;
        }
        if (isSelf(m.getSenderId()) && m.getStatus() == 2) {
            ModuleHub.getPrivilegeModule().resend(m);
            return true;
        }
        return false;
    }

    /**
     * Holds the views of one chat screen. ChatViewLayout.init fills it, and the panel constructors
     * store themselves in it.
     */
    public static class ChatInstance {
        public Context context = null;
        public com.jalrovan.mumu.module.msgview.chatview.ChatAdapter adapter = null;
        public ChatInputBar inputBar = null;
        public EmojiPanel emojiPanel = null;
        public ToolPanel toolPanel = null;

        public ChatViewLayout layout = null;
        public ChatListAdapter listAdapter = null;

        public ChatBar nameBar = null;//名称条
        public ChatBar functionBar = null;//功能条
        public ExListView listView = null;
    }
}
