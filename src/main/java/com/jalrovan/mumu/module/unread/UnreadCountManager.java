package com.jalrovan.mumu.module.unread;

import android.view.View;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.App;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 未读数模块: the counts behind the app's badges, from getUnread and the server's pushed "unread"
 * object ({"fans":2, "unread_event":"http://..."}). Each changed count dispatches MT_Unread_change
 * with its label and updates the badges bound to it.
 */
public class UnreadCountManager extends BaseModule implements EventListener, ResultListener {

    /**
     * label → UnreadTabState, one for every UnreadTabType.
     */
    public static final Map stateMap = new HashMap();

    static {
        for (UnreadTabType type : UnreadTabType.values()) {
            stateMap.put(type.label, new UnreadTabState(type));
        }
    }

    private final WeakHashMap<View, UnreadTabType> badges = new WeakHashMap<View, UnreadTabType>();

    @Override
    public void initialize() {
        EventBus.getInstance().register(EventType.MT_App_Login, this);
        refresh();
    }

    /**
     * 刷新未读数
     */
    public void refresh() {
        if (App.loggedIn) {
            fetchWithoutCache(ServerApi.getUnread, null, null, this);
        }
    }

    /**
     * getUnread answers every count there is: what it leaves out is 0.
     */
    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            resetCounts();
            updateUnread(response.getJson().toString());
        }
    }

    @Override
    public void onEvent(EventType type, ValueHolder value) {
        if ((Boolean) value.getValue()) {
            refresh();
        } else {
            resetCounts();
            recount();
        }
    }

    private static void resetCounts() {
        for (Object state : stateMap.values()) {
            ((UnreadTabState) state).unreadCount = 0;
        }
    }

    /**
     * Takes the counts the object names; the others keep theirs.
     */
    public void updateUnread(String unread) {
        try {
            JSONObject json = new JSONObject(unread);
            for (UnreadTabType type : UnreadTabType.values()) {
                if (!json.isNull(type.key)) {
                    ModuleHub.getMessageModule().putString(type.key, json.optString(type.key));
                }
                if (json.has(type.label)) {
                    getState(type).unreadCount = json.optInt(type.label);
                }
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        recount();
    }

    /**
     * The user has seen what the badge announced: its count drops to 0, here and on the server.
     */
    public void clearUnread(UnreadTabType type) {
        getState(type).unreadCount = 0;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type.label);
        fetchPostWithoutCache(ServerApi.clearUnread, params, null, null);
        recount();
    }

    /**
     * Every badge goes: each count, here and on the server, and the chats' unread messages.
     */
    public void clearAllBadges() {
        for (UnreadTabType type : UnreadTabType.values()) {
            if (getState(type).unreadCount > 0) {
                clearUnread(type);
            }
        }
        ModuleHub.getUnreadModule().markAllRead();
    }

    /**
     * The text the server sent along with a count, under the type's key.
     */
    public String getString(String key) {
        return ModuleHub.getMessageModule().getString(key, "");
    }

    /**
     * Shows the badge now and keeps it following the type's count.
     */
    public void bindBadge(UnreadTabType type, View badge) {
        if (badge == null) return;
        badges.put(badge, type);
        showUnreadBadge(type, badge);
    }

    /**
     * Shows the badge while the type, or anything beneath it, has something unread.
     */
    public void showUnreadBadge(UnreadTabType type, View badge) {
        if (badge == null) return;
        badge.setVisibility(getState(type).totalCount > 0 ? View.VISIBLE : View.GONE);
    }

    public int getUnreadCount(UnreadTabType type) {
        return getState(type).totalCount;
    }

    public int getCount(UnreadTabType type) {
        return getUnreadCount(type);
    }

    private static UnreadTabState getState(UnreadTabType type) {
        return (UnreadTabState) stateMap.get(type.label);
    }

    /**
     * Adds each count to its parents' totals, then tells of every total that changed.
     */
    private void recount() {
        Map<UnreadTabType, Integer> totals = new HashMap<UnreadTabType, Integer>();
        for (UnreadTabType type : UnreadTabType.values()) {
            for (UnreadTabType t = type; t != null; t = t.parent) {
                Integer total = totals.get(t);
                totals.put(t, (total == null ? 0 : total) + getState(type).unreadCount);
            }
        }
        for (UnreadTabType type : UnreadTabType.values()) {
            UnreadTabState state = getState(type);
            if (state.totalCount != totals.get(type)) {
                state.totalCount = totals.get(type);
                ValueHolder v = new ValueHolder();
                v.setValue(type.label);
                EventBus.getInstance().dispatch(EventType.MT_Unread_change, v);
            }
        }
        for (Map.Entry<View, UnreadTabType> badge : badges.entrySet()) {
            showUnreadBadge(badge.getValue(), badge.getKey());
        }
    }
}
