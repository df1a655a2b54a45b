/*
 * Bound Android service that keeps the chat core and push running in the background. onCreate
 * marks the app as service-only when no UI is running, subscribes to events, and starts
 * CoreServiceManager, location and push. It also binds the logged-in user. onEvent then handles
 * several events. Login or logout drives push binding and the TCP login or disconnect. Push
 * payloads become CoreServiceManager.onPushMessage calls. Locations are forwarded, and foreground
 * changes are reported to the server. A relogin notice from another device logs the user out.
 */
package com.jalrovan.mumu.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.push.PushHelper;
import com.jalrovan.mumu.module.utils.LocationInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.module.utils.lockscreen.LockScreenUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * core层对外提供的IPC服务。
 */
public class ChatService extends Service implements EventListener {
    /**
     * Created in onCreate and returned from every onBind.
     */
    private MuMuProxyServiceImpl binder = null;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logAuto("");

        // A running UI keeps AS_Run. Otherwise the state becomes AS_Service, which
        // NetStatusChangeReceiver and PushHelper.handleNotification check.
        if (AppState.AS_Run != App.appState) {
            App.appState = AppState.AS_Service;
        }

        EventBus.getInstance().register(EventType.MT_App_Login, this);
        EventBus.getInstance().register(EventType.MT_App_CoreService, this);
        EventBus.getInstance().register(EventType.MT_Util_Location, this);
        EventBus.getInstance().register(EventType.MT_Chat_System, this);
        EventBus.getInstance().register(EventType.MT_App_Forground, this);
        CoreServiceManager.getInstance().start();
        LocationMgr.getInstance().init();
        LocationMgr.getInstance().start();

        binder = new MuMuProxyServiceImpl();
        // initPush runs before registerAccount, so the SDK is registered before the alias or
        // account is bound.
        PushHelper.initPush();
        if (App.loggedIn) {
            PushHelper.registerAccount(App.uid + "");
        }

        EventBus.getInstance().register(EventType.MT_App_Push, this);

        PopupManager.trimNormalQueue().start();
        LockScreenUtil.init();
    }

    @Override
    public void onDestroy() {
        LocationMgr.getInstance().stop();
        // Drops this listener from every event type it registered for.
        EventBus.getInstance().unregister(this);
        LogUtils.logAuto("");

        super.onDestroy();
    }


    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder is handed a reference to itself on each bind.
        if (binder != null) binder.setInstance(binder);

        return binder;
    }

    @Override
    public void onEvent(EventType eventType, ValueHolder valueHolder) {
        switch (eventType) {
            case MT_App_CoreService:
                // The value is a Boolean. When it is true and login info exists, push type 2
                // (MiPush) or 0 (XG) is set before the TCP login.
                if ((Boolean) valueHolder.getValue() && !TextUtils.isEmpty(App.loginInfo)) {
                    CoreServiceManager.getInstance().setPushType(PushHelper.isXiaomi() ? 2 : 0);
                    CoreServiceManager.getInstance().login(App.uid, App.getLoginInfo());
                }
                break;
            case MT_App_Login: {
                boolean loginIn = (Boolean) valueHolder.getValue();
                if (loginIn) {
                    if (App.loggedIn) {
                        PushHelper.registerAccount(App.uid + "");
                        CoreServiceManager.getInstance().setPushType(PushHelper.isXiaomi() ? 2 : 0);
                        CoreServiceManager.getInstance().login(App.uid, App.getLoginInfo());
                    }
                } else {
                    // On logout, push aliases are cleared first, then the connection is dropped
                    // and the cached key-value store is wiped.
                    PushHelper.resetRegistration();
                    // 主动断掉TCP服务
                    CoreServiceManager.getInstance().disconnect();
                    KeyValueCache.clearAll();
                }
                break;
            }
            case MT_App_Push:
                String msg = (String) valueHolder.getValue();
                handleChatMessage(msg);
                break;
            case MT_App_Forground: {
                Map<String, Object> params = new LinkedHashMap<>();
                Boolean isForground = (Boolean) valueHolder.getValue();
                // true sends stat=1 and false sends stat=0. The request is sent with no callback.
                params.put("stat", isForground ? 1 : 0);
                ModuleHub.base.request(ServerApi.Foreground, params, null, null);
                break;
            }
            case MT_Util_Location: {
                LocationInfo locationInfo = (LocationInfo) valueHolder.getValue();
                if (null != locationInfo) {
                    CoreServiceManager.getInstance().updateLocation(locationInfo.latitude, locationInfo.longitude);
                }
                break;
            }
            case MT_Chat_System: {
                ChatMessage chatMessage = (ChatMessage) valueHolder.getValue();
                if (chatMessage == null) {
                    return;
                }

                JSONObject sysmsg = chatMessage.getJsonContent();
                // 在另一处登录
                if ("relogin".equals(sysmsg.optString("sys_type"))) {
                    // A relogin forces logout only when the message's imei is not this device's.
                    // The UI is told through MT_App_IMNotify with the value 2.
                    boolean sameDevice = ModuleHub.getAppModule().isLocalImei(sysmsg.optString("imei"));
                    if (!sameDevice) {
                        LogUtils.logAuto("imnotify : relogin");
                        if (App.loggedIn) {
                            App.logout();


                            valueHolder = new ValueHolder();
                            valueHolder.setValue(Integer.valueOf(2));
                            EventBus.getInstance().dispatch(EventType.MT_App_IMNotify, valueHolder);
                        }
                    }
                }
                break;
            }
        }
    }

    public void handleChatMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            long msgId = jsonObject.optLong("msgid");
            int group = jsonObject.optInt("group");
            String tagId = jsonObject.optString("tagid");
            long sender = jsonObject.optLong("sender");
            String content = jsonObject.optString("content");
            // Messages are dropped before login (uid 0) and when the sender is the user. Example:
            // {"msgid":5,"group":2,"sender":7} with uid 3 forwards msgId 5 as a group message from
            // 7. Missing fields default to 0 or "".
            if (App.uid == 0 || App.uid == sender) {
                return;
            }

            if (-1 != msgId) {
                CoreServiceManager.getInstance().onPushMessage(msgId, group == 2, tagId, sender, content);
            } else {
                CoreServiceManager.getInstance().onPushMessage(msgId, group == 2, tagId, sender, content);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }
}
