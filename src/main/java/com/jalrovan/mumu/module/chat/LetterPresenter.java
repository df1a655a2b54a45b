package com.jalrovan.mumu.module.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.database.DataCenter;
import com.jalrovan.mumu.bean.database.ResultListener;
import com.jalrovan.mumu.bean.db.NotifyDb;
import com.jalrovan.mumu.bean.db.NotifyRecord;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.Initializable;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.MessageType;
import com.jalrovan.mumu.module.chat.profile.UserProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 会话列表: the conversations kept in the local database (one fletter row per peer), each with
 * its last message and the number of messages still unread (status 10), newest first; and the
 * notification centre's notices with their unread count.
 */
public class LetterPresenter implements Initializable, ResultListener, EventListener, DetailListener {

    private static final String RECENT_SQL = "select *, (select count(*) from fmessage where fmessage.whisperID = fletter.userid"
            + " and fmessage.status = 10) as num from fletter order by last_time desc";

    private List<ChatMessage> recent = new ArrayList<ChatMessage>();
    private final Set<Long> asked = new HashSet<Long>();

    @Override
    public void initialize() {
        DataCenter.getInstance().addListener(this);
        EventBus.getInstance().register(EventType.MT_App_Login, this);
        reload();
    }

    private void reload() {
        if (App.uid != 0) {
            DataCenter.getInstance().queryLetters(RECENT_SQL);
        }
    }

    public synchronized List<ChatMessage> getRecentMessages() {
        return new ArrayList<ChatMessage>(recent);
    }

    /**
     * Runs on the database thread. A conversation list answers code 1; every write to the
     * conversations or their messages asks for the list again.
     */
    @Override
    public void onResult(int code, boolean success, Bundle bundle) {
        if (code == 1) {
            List<MapHolder> rows = (List<MapHolder>) bundle.getSerializable("query_letterlist");
            List<ChatMessage> list = new ArrayList<ChatMessage>();
            for (MapHolder row : rows) {
                ChatMessage m = fromLetter(row.getMap());
                list.add(m);
                long uid = NumberUtils.parseLong(m.getWhisperId());
                // A peer without a name in its row has its profile asked for once.
                if (TextUtils.isEmpty(m.getNickname()) && asked.add(uid)) {
                    ModuleHub.getPrivilegeModule().subscribe(uid, this);
                }
            }
            synchronized (this) {
                recent = list;
            }
            EventBus.getInstance().dispatch(EventType.User_List_Msg_Change, new ValueHolder());
        } else if (code == 3 || code == 4 || code == 7 || code == 12 || code == 13 || code == 15 || code == 16
                || code == 18 || code == 19 || code == 21) {
            reload();
        }
    }

    private static ChatMessage fromLetter(Map row) {
        String userid = String.valueOf(row.get("userid"));
        MessageType type = MessageType.fromName((String) row.get("last_type"));
        if (type != null) {
            try {
                return (ChatMessage) type.messageClass.getConstructor(String.class, Map.class).newInstance(userid, row);
            } catch (Exception e) {
                // a type without the summary constructor shows as a plain message
            }
        }
        return new ChatMessage(userid, row);
    }

    @Override
    public void onDetailResult(boolean success, UserProfile profile) {
        // A profile from the server is also written into its conversation on the way; one from
        // the profile cache is written here. Either write (code 3) reloads the list.
        if (success && !TextUtils.isEmpty(profile.getNickname())) {
            DataCenter.getInstance().updateUserInfo(profile.getUid(), profile.getAvatar(), profile.getNickname(),
                    profile.getAboutMe(), profile.getVip());
        }
    }

    @Override
    public void onEvent(EventType type, ValueHolder value) {
        if ((Boolean) value.getValue()) {
            reload();
        } else {
            synchronized (this) {
                recent = new ArrayList<ChatMessage>();
            }
        }
    }

    public void deleteConversation(long uid) {
        DataCenter.getInstance().deleteUserProfile(uid);
    }

    public void markAllRead() {
        DataCenter.getInstance().clearAllData();
    }

    public void clearAll() {
        DataCenter.getInstance().clearLetters();
    }

    /*
     * The notification centre.
     */

    public void saveNotify(NotifyRecord record) {
        NotifyDb.getInstance().insert(record);
        EventBus.getInstance().dispatch(EventType.MT_Chat_Update_User_List_Change, new ValueHolder());
    }

    public ArrayList getNotifies(int offset) {
        return NotifyDb.getInstance().list(App.uid, offset, 10);
    }

    public int getNoticeUnreadCount() {
        return NotifyDb.getInstance().countUnread(App.uid);
    }

    public void markRead(long notifyId) {
        NotifyDb.getInstance().markRead(notifyId);
    }

    /**
     * A command from a tapped notice carries the notice's id.
     */
    public void markHandled(long notifyId) {
        markRead(notifyId);
    }

    public void clearUnread() {
        NotifyDb.getInstance().markAllRead(App.uid);
        EventBus.getInstance().dispatch(EventType.MT_Chat_Update_User_List_Change, new ValueHolder());
    }

    public void clearNotice() {
        clearUnread();
    }
}
