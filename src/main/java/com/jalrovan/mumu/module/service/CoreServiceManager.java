package com.jalrovan.mumu.module.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.database.DataCenter;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.MessageType;
import com.jalrovan.mumu.module.whisper.WhisperManager;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's side of the core service: binds CoreService (in its own process), hands it the
 * login, location and push type, and turns what it reports into app events and stored messages.
 */
public class CoreServiceManager {

    private static CoreServiceManager instance = new CoreServiceManager();

    static ConnectionState state = ConnectionState.NO_CONNECT;

    ICoreService service = null;

    private final CoreServiceConnection connection = new CoreServiceConnection(this);
    private final ICSCallbackAdapter callback = new ICSCallbackAdapter(this);

    /**
     * Ids of the messages taken in lately: the socket and a push may both bring the same message.
     */
    private final Set<Long> received = new LinkedHashSet<Long>();

    public static CoreServiceManager getInstance() {
        return instance;
    }

    public void start() {
        if (state != ConnectionState.BINDING && state != ConnectionState.CONNECTED) {
            state = state == ConnectionState.NO_CONNECT ? ConnectionState.BINDING : ConnectionState.REBINDING;
            Intent intent = new Intent(App.appContext, CoreService.class);
            App.appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /** Lets the core service go: unbound, and the next start binds it afresh. */
    public void stop() {
        if (state == ConnectionState.BINDING || state == ConnectionState.CONNECTED) {
            try {
                App.appContext.unbindService(connection);
            } catch (IllegalArgumentException e) {
                LogUtils.logThrowable(e);
            }
        }
        service = null;
        state = ConnectionState.NO_CONNECT;
    }

    void registerCallback() {
        try {
            service.setCallback(callback);
        } catch (RemoteException e) {
            LogUtils.logThrowable(e);
        }
    }

    public void login(long uid, String token) {
        try {
            if (service != null) {
                service.connect(uid, token);
            }
        } catch (RemoteException e) {
            LogUtils.logThrowable(e);
        }
    }

    public void disconnect() {
        try {
            if (service != null) {
                service.disconnect();
            }
        } catch (RemoteException e) {
            LogUtils.logThrowable(e);
        }
    }

    public void setPushType(int type) {
        try {
            if (service != null) {
                service.setServerType(type);
            }
        } catch (RemoteException e) {
            LogUtils.logThrowable(e);
        }
    }

    public void updateLocation(double latitude, double longitude) {
        try {
            if (service != null) {
                service.setLocation(longitude, latitude);
            }
        } catch (RemoteException e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * The connection status (0 logged in, 1 login failed, 2 connected, 3 disconnected, 4 key
     * received, 5 key refused) goes to the app as MT_App_IMStatus with the code under "type".
     */
    void onStatusChanged(int status, int errorCode, String desc) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);
        bundle.putInt("ecode", errorCode);
        bundle.putString("desc", desc);
        ValueHolder holder = new ValueHolder();
        holder.setValue(bundle);
        EventBus.getInstance().dispatch(EventType.MT_App_IMStatus, holder);
        // The key refused for an invalid account (errorFlag 1): signed out, and told so (MT_App_IMNotify 1).
        if (status == 5 && errorCode == 1 && App.loggedIn) {
            App.logout();
            ValueHolder notify = new ValueHolder();
            notify.setValue(Integer.valueOf(1));
            EventBus.getInstance().dispatch(EventType.MT_App_IMNotify, notify);
        }
    }

    /**
     * A message from the chat socket: msgid, whether it came to a team channel, the channel tag
     * (empty for a private message), the sender and the content json.
     */
    void onMessageReceived(long msgId, boolean team, String tag, long sender, String json) {
        onPushMessage(msgId, team, tag, sender, json);
    }

    /**
     * Stores a received message (unread) with its conversation; the database then hands it to
     * the message listeners.
     */
    public void onPushMessage(long msgId, boolean team, String tag, long sender, String json) {
        // No message id (-1): no message but the server's own data (余额变化, unread counts,
        // privileges, tags, honesty), for its dispatch port.
        if (msgId == -1) {
            try {
                WhisperManager.getInstance().handlePush(new JSONObject(json));
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
            return;
        }
        synchronized (received) {
            if (!received.add(msgId)) {
                return;
            }
            if (received.size() > 200) {
                received.remove(received.iterator().next());
            }
        }
        String typeName = "";
        try {
            typeName = new JSONObject(json).optString("type");
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        MessageType type = MessageType.fromName(typeName);
        ChatMessage message;
        try {
            message = type == null ? new ChatMessage() : (ChatMessage) type.messageClass.newInstance();
        } catch (Exception e) {
            message = new ChatMessage();
        }
        message.parse(json);
        message.setMsgId(msgId);
        message.setSenderId(sender);
        message.setTargetId(App.uid);
        message.setTeam(team);
        if (!TextUtils.isEmpty(tag)) {
            message.setChannelId(tag);
        }
        // A team message belongs to its channel only; anything else is a whisper with its sender.
        if (!team) {
            message.setWhisperId(sender);
        }
        // Unread until its conversation is opened, as it is stored.
        message.setStatus(10);
        if (message.getTime() == 0) {
            message.setTime(message.getCurrentTime());
        }
        DataCenter.getInstance().saveLetterMessage(message);
    }
}
