/*
 * Receives pushed chat messages and system notices, turns them into notification state, and routes
 * command strings to same-named methods of CommandRouter. Incoming messages go through
 * onMessageResult: certification actions are settled first, then a handler class found by action
 * is built reflectively and fed the message fields, and actions without a handler fall back to
 * showNotify. Notices are counted per type, collected by id and by sender name, and shown on the
 * lock screen through createView; reset empties all three and cancels shown notifications.
 * Commands arriving before the app is running are queued in order for pollQueued, and pendingTag
 * holds the uid of the chat on screen.
 */
package com.jalrovan.mumu.module.command;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrovan.mumu.bean.db.NotifyRecord;
import com.jalrovan.mumu.bean.db.ZoneRecord;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.jalrovan.mumu.module.chat.LetterListener;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.command.data.ChatListItem;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.module.command.data.PopupMessage;
import com.jalrovan.mumu.module.notify.GroupNotifyPush;
import com.jalrovan.mumu.module.notify.MessageHandler;
import com.jalrovan.mumu.module.notify.NotifyState;
import com.jalrovan.mumu.module.panel.ChatListPanel;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.utils.lockscreen.LockScreenListener;
import com.jalrovan.mumu.module.utils.lockscreen.LockScreenUtil;
import com.jalrovan.mumu.module.utils.lockscreen.LockScreenViewFactory;
import com.jalrovan.mumu.module.whisper.WhisperManager;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.notification.NotificationHelper;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MessageNotifier extends BaseModule implements EventListener, LetterListener, LockScreenViewFactory {
    /**
     * Bit masks tested by the isFlag helpers; a value matches when its bit is set, e.g. showType 5
     * (binary 101) passes isFlagOne and isFlagFour but not isFlagTwo.
     */
    private static int flagOne = 0x01;
    private static int flagTwo = 0x02;
    private static int flagFour = 0x04;
    private static int flagEight = 0x08;
    /**
     * Receiver of the reflective calls in dispatch; every public method named by a command must
     * take (String, long, boolean).
     */
    private CommandRouter cmd = new CommandRouter(this); //命令入口
    private ChatListPanel panel1;
    /**
     * FIFO queue of commands received before the app reached the running state; enqueue appends
     * and pollQueued takes from the front.
     */
    private List<CmdData> cmdDataList = new ArrayList<CmdData>();
    /**
     * Set each time the lock screen asks for a view; while it is null, stopPlayback and
     * resumePlayback do nothing.
     */
    private LockScreenListener lockScreen;

    /**
     * Uid of the chat on screen, or empty when none; compared with equals, so it must stay
     * non-null.
     */
    private String pendingTag = "";

    private String userId = "";


    /**
     * Keyed by notice type; totalCount sums the values and countKinds counts the keys.
     */
    private HashMap<String, Integer> notifyCount = new HashMap<String, Integer>(); //记录消息条数

    /**
     * Keyed by notice id; a non-empty map is what makes createView return a panel.
     */
    private HashMap<Integer, ChatListItem> notifyData = new HashMap<Integer, ChatListItem>(); //记录消息

    /**
     * A set, so a repeated name is listed once by describeNames.
     */
    private HashSet<Object> notifyName = new HashSet<Object>(); //消息名称列表


    /**
     * Must run before any message, IM status, foreground or system event reaches this object; it
     * also makes this the lock-screen view factory.
     */
    @Override
    public void initialize() {
        //注册消息回调
        ModuleHub.getPrivilegeModule().addListener(this);
        //监听IM的连接状态
        EventBus.getInstance().register(EventType.MT_App_IMStatus, this);
        //监听前台切换
        EventBus.getInstance().register(EventType.MT_App_Forground, this);
        //监听系统通知
        EventBus.getInstance().register(EventType.MT_Chat_System, this);

        LockScreenUtil.register(this);
    }

    @Override
    public void onEvent(EventType eventType, ValueHolder valueHolder) {
        switch (eventType) {
            case MT_App_IMStatus:
                // Only while running, and only for IM status type 0, are the queued zone records
                // walked.
                if (App.appState == AppState.AS_Run) {// 运行中的处理
                    //IM状态处理
                    if (((Bundle) valueHolder.getValue()).getInt("type") == 0) {
                        // Any failure while reading or removing records is logged and ends the
                        // loop, leaving the remaining records in the queue.
                        try {
                            List<ZoneRecord> records = ModuleHub.getZoneModule().getRecords();//获取队列
                            LogUtils.logAuto(getPendingTag());
                            LogUtils.logObject(records);
                            for (ZoneRecord record : records) {
                                ModuleHub.getZoneModule().removeByTag(record.getTag());
                                // Records whose tag equals the user id, or for which this removal
                                // call returns true, are skipped; only the rest are logged.
                                if (record.getTag().equals(getUserId()) || ModuleHub.getZoneModule().removeByTag(record.getTag())) {
                                    continue;
                                }
                                LogUtils.logObject(record);
                            }
                        } catch (Exception e) {
                            LogUtils.logThrowable(e);
                        }
                    }
                }
                break;
            case MT_App_Forground:
                // Coming to the foreground clears counts, stored notices and shown notifications.
                reset();
                break;
            case MT_Chat_System:
                ChatMessage chatMessage = (ChatMessage) valueHolder.getValue();
                // Only a non-empty sys_notify value is passed to showNotify.
                if (!chatMessage.getJson().optString("sys_notify").equals("")) {
                    showNotify(chatMessage.getJson().optString("sys_notify"));
                }
                break;
        }
    }

    /**
     * 设置锁屏界面显示的内容布局
     */
    @Override
    public View createView(LockScreenListener listener) {
        lockScreen = listener;
        View mChatListView = null;
        // Returns null when no notices are stored; the panel is built once on the application
        // context and only refreshed on later calls.
        if (notifyData.size() > 0) {
            if (panel1 == null) {
                panel1 = new ChatListPanel(App.appContext);
            } else {
                panel1.refresh();
            }
            mChatListView = panel1.getContentView();
        }
        return mChatListView;
    }

    /**
     * 将发来的命令加入队列
     */
    public void enqueue(CmdData cmdData) {
        cmdDataList.add(cmdData);
    }

    /**
     * 命令队列是否为空
     */
    public boolean hasNoQueued() {
        return cmdDataList.isEmpty();
    }

    /**
     * 从队列中获取并移除命令, 当命令不为空时移除
     */
    public CmdData pollQueued() {
        // Returns null on an empty queue instead of throwing; remove(0) keeps arrival order.
        return cmdDataList.isEmpty() ? null : cmdDataList.remove(0);
    }

    /**
     * 关闭锁屏界面并清空通知
     */
    public void stopPlayback() {
        // Without a lock-screen listener nothing happens, and notice state is not reset either.
        if (lockScreen != null) {
            lockScreen.finishActivity();
            reset();
        }
    }

    /**
     * 解锁屏幕
     */
    public void resumePlayback() {
        if (lockScreen != null) {
            lockScreen.unlockScreen();
        }
    }

    public static void postCmdNotify() {
        ValueHolder v = new ValueHolder();
        // Posts an empty MT_CMD_Notify event 1000 ms later.
        EventBus.getInstance().dispatchDelayed(EventType.MT_CMD_Notify, v, 1000);
    }

    /**
     * 是否开启夜间消息免打扰
     */
    public static Boolean isQuietHours() {
        // Quiet only when the setting is on (default ServerConfig.feature5) and the local hour is
        // outside 8 to 21: at 07:59 or 22:00 it returns true, at 08:00 or 21:59 false.
        if (ModuleHub.getMessageModule().getBoolean("setting_sleep_message", ServerConfig.feature5)) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour >= 8 && hour < 22) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }


    @Override
    public void onMoreResult(boolean success, List records) {

    }

    @Override
    public void onListResult(boolean success, List messages) {

    }


    public void addName(String name) {
        notifyName.add(name);
    }

    public void increment(String type) {
        // Starts a type at 1 and adds 1 per later call; two calls for "a" and one for "b" give
        // totalCount 3 and countKinds 2.
        if (notifyCount.containsKey(type)) {
            notifyCount.put(type, notifyCount.get(type) + 1);
        } else {
            notifyCount.put(type, 1);
        }
    }

    public int totalCount() {
        int total = 0;
        for (Iterator iterator = notifyCount.keySet().iterator(); iterator.hasNext(); ) {
            String type = (String) iterator.next();
            total += notifyCount.get(type);
        }
        return total;
    }

    public int countKinds() {
        return notifyCount.size();
    }

    public String describeNames() {
        // Initial capacity assumes about 16 characters per name; the builder grows when more are
        // needed.
        StringBuilder builder = new StringBuilder(notifyName.size() * 16);
        for (Iterator iterator = notifyName.iterator(); iterator.hasNext(); ) {
            Object entity = iterator.next();
            if (entity != MessageNotifier.this) {
                builder.append(entity);
            } else {
                builder.append("(this Collection)");
            }
            // Separator goes only between names, never after the last.
            if (iterator.hasNext()) {
                builder.append("、 ");
            }
        }
        // A single name is returned whole, however long.
        if (notifyName.size() == 1) {
            return builder.toString();
        }
        String s = builder.toString();
        // Joins of 15 or more characters keep their first 14 and get the count appended; with
        // names "aaaaa", "bbbbb", "ccccc" the join "aaaaa、 bbbbb、 ccccc" has 19 characters and
        // becomes "aaaaa、 bbbbb、 ...等3人". Shorter joins are returned unchanged.
        if (s.length() >= 15) {
            s = s.substring(0, 14);
            s = s + "...等" + notifyName.size() + "人";
        }
        return s;
    }

    public static boolean isFlagOne(int flag) {
        return (flagOne & flag) > 0;
    }

    public static boolean isFlagTwo(int flag) {
        return (flagTwo & flag) > 0;
    }

    public static boolean isFlagFour(int flag) {
        return (flagFour & flag) > 0;
    }

    public static boolean isFlagEight(int flag) {
        return (flagEight & flag) > 0;
    }

    @Override
    public void onMessageResult(boolean arg0, ChatMessage message) {
        // Messages sent by this user are dropped entirely.
        if (message.getFromUid() != App.uid) {     //不接收自己发送的回调消息

            // Copies the JSON type field onto the message before any handling.
            message.setType(message.getJson().optString("type"));
            WhisperManager.getInstance().onPicInvalid(message);
            // Certification actions are consumed here and never reach the handler lookup.
            if (!handleCertifyMessage(message)) {
                Class handlerClass = MessageType.findHandlerClass(message.getAction());
                // No handler for the action: the message is logged and a non-empty sys_notify goes
                // to showNotify.
                if (handlerClass == null) {
                    LogUtils.logObject(message);
                    if (!message.getJson().optString("sys_notify").equals("")) {
                        showNotify(message.getJson().optString("sys_notify"));
                    }
                } else {
                    //开关控制：消息通知
                    if (ModuleHub.getMessageModule().getBoolean("setting_message", ServerConfig.feature1)) {
                        try {
                            // A new handler per message through its no-argument constructor; a
                            // class that cannot be built or cast only has its exception printed.
                            MessageHandler handler = (MessageHandler) handlerClass.newInstance();
                            handler.setUid(message.getFromUid());
                            handler.setTitle(message.getTitle());
                            handler.setContent(message.getContent());
                            handler.setMode(message.getMode());
                            handler.parseData(message.getData());
                            handler.dispatch();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 认证信息广播
     *
     * @param message 消息体
     * @return true 已作为认证消息处理, false 非认证消息
     */
    private boolean handleCertifyMessage(ChatMessage message) {
        // ID card and phone certification messages are consumed without any action; only video
        // certification does work.
        if ("certify_idcard".equals(message.getAction()) || "certify_phone".equals(message.getAction())) {
            return true;
        } else if ("certify_video".equals(message.getAction())) {
            handleCertifyOrNotify(message);
            return true;
        }
        return false;
    }

    private void handleCertifyOrNotify(ChatMessage message) {
        // Prompts only when the message flag is set and a user is logged in; otherwise a non-empty
        // sys_notify is shown through the notice module.
        if (message.getJson().optBoolean("flag") && ModuleHub.getAppModule().isLoggedIn()) {
            int certifyLevel = message.getJson().optInt("certify_level");
            // Opening the dialog is wrapped in CertifyTask and handed to the event bus through
            // runNowOrPost.
            EventBus.getInstance().runNowOrPost(new CertifyTask(this, certifyLevel));
        } else {
            String notify = message.getJson().optString("sys_notify");
            if (notify != null && !"".equals(notify)) {
                ModuleHub.getNoticeModule().showNotify(notify);
            }
        }
    }

    //处理cmd指令
    public void handleJson(String json) {
        PopupMessage model = new PopupMessage();
        model.parseJson(json);
        // Runs the default button's command with uid 0 and chat false, so no unread entry is
        // marked.
        dispatch(model.getButtonOrDefault().getCmd(), model.getButtonOrDefault().getData(), 0, false);
    }


    public void openMainTab(List itemList) {
        new NotifyState();
        new Intent(App.appContext, MainActivity.class).putExtra("tag", 2);
    }


    public void dispatch(String event, String data, long uid, boolean chat) {
        // Any lock screen is closed and notice state cleared before the command runs, in either
        // branch.
        stopPlayback();
        reset();
        LogUtils.logAuto(event);
        LogUtils.logAuto(data);
        // Before the app is running, the command, data and uid are queued (the chat flag is not
        // kept) and the launch screen is opened.
        if (AppState.AS_Run != App.appState) {
            // 未运行时先缓存命令
            CmdData cmd = new CmdData();
            cmd.cmd = event;
            cmd.data = data;
            cmd.uid = uid;
            enqueue(cmd);
            ActivityNavigator.openLaunch(App.appContext);
        } else {
            try {
                LogUtils.logAuto(event);
                // A logged-out user is sent to the launch screen, but the command is still
                // invoked.
                if (!ModuleHub.getAppModule().isLoggedIn()) {
                    ActivityNavigator.openLaunch(App.appContext);
                }
                // 按命令名反射调用 CommandRouter 中的同名方法
                CommandRouter.class.getMethod(event, new Class[]{
                        String.class, long.class, boolean.class
                }).invoke(cmd, data, uid, chat);
                // Marks the sender's unread entry handled only for a non-zero uid and only when
                // the command returned without throwing.
                if (uid != 0)
                    ModuleHub.getUnreadModule().markHandled(uid);
            } catch (Exception e) {
                // An unknown command name (no matching method) or a throwing command ends here and
                // is only printed.
                e.printStackTrace();

            }
        }
    }

    /**
     * Looks up by notice id; null when none is stored.
     */
    public ChatListItem getItem(int type) {
        return notifyData.get(type);
    }

    public void reset() {
        // Cancels notification ids 1, 2 and 3, then empties counts, notices and names; pendingTag
        // is left as it is.
        NotificationHelper.cancelNotification(1);
        NotificationHelper.cancelNotification(2);
        NotificationHelper.cancelNotification(3);
        notifyCount.clear();
        notifyData.clear();
        notifyName.clear();
    }

    public String getPendingTag() {
        return pendingTag;
    }

    public void setPendingTag(String pendingTag) {
        this.pendingTag = pendingTag;
    }

    public void removePendingTag(String value) {
        // Clears only when the value matches, so leaving a chat that is no longer on screen does
        // not wipe a newer tag.
        if (pendingTag.equals(value)) {
            pendingTag = "";
        }
    }

    public void clearPendingTag(String value) {
        if (pendingTag.equals(value)) {
            this.pendingTag = "";
        }
    }

    public void showNotify(String json) {
        PopupMessage model = new PopupMessage();
        model.parseJson(json);


        NotifyRecord record = new NotifyRecord();
        // The record's user is the current user id only when the notice asks to be saved,
        // otherwise 0.
        record.setValues(model.getSaveFlag() == 1 ? ModuleHub.getAppModule().getUserId() : 0, model.getRawJson(), 1, 1, String.valueOf(model.getId()));
        //存入消息中心和消息表
        if (model.getSaveFlag() == 1) {
            ModuleHub.getUnreadModule().saveNotify(record);
        }
        //开关：消息通知
        if (ModuleHub.getMessageModule().getBoolean("setting_message", ServerConfig.feature1)) {
            // The lock-screen item is stored only for show types with bit 4 set while no user is
            // logged in; the lock screen is then enabled outside quiet hours.
            if (MessageNotifier.isFlagFour(model.getShowType()) && !ModuleHub.getAppModule().isLoggedIn()) {
                LogUtils.logObject(model);
                LogUtils.logObject(record);
                updateItem(record.notifyId, model.getId(), model.getButtonOrDefault() != null ? model.getButtonOrDefault().getCmd() : null, model.getButtonOrDefault() != null ? model.getButtonOrDefault().getData() : null, model.getTitle(), model.getContent());
                LockScreenUtil.setEnabled(!MessageNotifier.isQuietHours());
            }
            // The push is skipped while the flight game runs; a saved record stays stored.
            if (!FlightHomeActivity.gameRunning) {
                new GroupNotifyPush(model, record).execute();//推送
            }
        }
    }

    public void updateItem(long uid, int id, String cmd, String data, String title, String content) {

        // An existing item with the same id is reset and refilled in place, so each id keeps one
        // entry; otherwise a new item is added.
        if (notifyData.get(id) != null) {
            ChatListItem temp = notifyData.get(id);
            temp.reset();
            temp.update(uid, id, cmd, data, title, content);
        } else {
            ChatListItem tmp = new ChatListItem(uid, id, cmd, data, title, content);
            notifyData.put(id, tmp);

        }
    }

    public List getItems() {
        // Returns a new list, so callers can change it without touching the map; order follows the
        // HashMap, not arrival.
        return new ArrayList(notifyData.values());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /*
     * The names the notice handlers and screens call these members by.
     */

    /**
     * The chat on screen: notices of its messages are not shown.
     */
    public void enterChat(String uid) {
        setPendingTag(uid);
    }

    public void leaveChat(String uid) {
        clearPendingTag(uid);
    }

    /**
     * Sets the tag exactly as enterChat does.
     */
    public void markRead(String uid) {
        enterChat(uid);
    }

    /**
     * Clears the tag only if it matches, as leaveChat does.
     */
    public void removeView(String uid) {
        leaveChat(uid);
    }

    public String getCurrentChatUid() {
        return getPendingTag();
    }

    public String getCurrentTopic() {
        return getPendingTag();
    }

    public void addUnread(String type) {
        increment(type);
    }

    public int getUnreadCount() {
        return totalCount();
    }

    public int getContactCount() {
        return countKinds();
    }

    public String getLatestMessage() {
        return describeNames();
    }

    public ChatListItem getNotice(int type) {
        return getItem(type);
    }

    public void saveNotice(long uid, int id, String cmd, String data, String title, String content) {
        updateItem(uid, id, cmd, data, title, content);
    }

    public void queryItem(String url, int size, ResultListener callback, ResultListener failed) {
        loadImage(url, size, callback, failed);
    }

    /**
     * Same path as dispatch, including closing the lock screen and clearing notice state.
     */
    public void handleCommand(String event, String data, long uid, boolean chat) {
        dispatch(event, data, uid, chat);
    }
}
