/*
 * Stores app settings in the default SharedPreferences, reads values from sections of the remote
 * config JSON, and posts usage events to the server. Writes commit synchronously and, when notify
 * is set, dispatch MT_Cfg_Change carrying the key; setLong and setString never notify.
 * loadRemoteConfig fetches the config and ConfigLoadListener swaps it in on success, so
 * getJsonString returns defaults until then. recordRunCount reads, increments and stores the run
 * count and logs whether this is a first or a later run.
 */
package com.jalrovan.mumu.module.config;

import android.preference.PreferenceManager;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.App;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigManager implements ConfigStore {

    ConfigData config = new ConfigData();

    @Override
    public long getLong(String key, long defValue) {
        // Locks on the key String object itself, so two calls serialize only when they pass the
        // same instance; string literals are interned, so equal literal keys do share a lock.
        synchronized (key) {
            return PreferenceManager.getDefaultSharedPreferences(App.appContext).getLong(key, defValue);
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        synchronized (key) {
            return PreferenceManager.getDefaultSharedPreferences(App.appContext).getString(key, defaultValue);
        }
    }

    @Override
    public String getJsonString(String section, String key, String defaultValue){
        try {
            // A missing section makes optJSONObject return null and optString throw
            // NullPointerException; the catch logs it and the default below is returned.
            return config.json.optJSONObject(section).optString(key, defaultValue);
        }catch (Exception e){
            LogUtils.logThrowable(e);
        }
        return defaultValue;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void logEvent(int action, String data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("devid", App.deviceIdHash);
        map.put("data", data);
        map.put("action", action);
        map.put("channel", ModuleHub.getAppModule().getChannel());
        map.put("sub_channel", ModuleHub.getAppModule().getSubChannel());
        map.put("ver", ModuleHub.getAppModule().getVersion());
        map.put("platform", 2);
        // Both callbacks are null, so nothing observes whether the log post succeeded.
        ModuleHub.base.fetchPostWithoutCache(ServerApi.AppendLog, map, null, null);
    }

    public boolean putLong(String key, long value, boolean notify) {
        boolean result;
        synchronized (key) {
            // commit writes synchronously and reports success, which putLong returns; the change
            // notice is sent after the lock is released, whether or not the write succeeded.
            result = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit().putLong(key, value).commit();
        }
        notifyConfigChanged(key, notify);
        return result;
    }

    public boolean putString(String key, String value, boolean notify) {
        boolean result;
        synchronized (key) {
            result = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit().putString(key, value).commit();
        }
        notifyConfigChanged(key, notify);
        return result;
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        synchronized (key) {
            return PreferenceManager.getDefaultSharedPreferences(App.appContext).getBoolean(key, def);
        }
    }

    @Override
    public boolean putBoolean(String key, boolean value, boolean notify) {
        boolean result;
        synchronized (key) {
            result = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit().putBoolean(key, value).commit();
        }
        notifyConfigChanged(key, notify);
        return result;
    }

    /**
     * 加载配置信息.
     */
    @Override
    public void loadRemoteConfig() {
        // ConfigLoadListener stores the parsed result; no caller listener is passed, so nothing
        // else learns when loading ends.
        ModuleHub.base.fetchPostWithoutCache(ServerApi.getConfig, (Map) null, new ConfigLoadListener(this), null);

    }

    public void logEventShifted(int action, String data) {
        // Offsets the action by 1000 before logging; for example, action 1 is sent as 1001.
        logEvent(action + 1000, data);
    }

    public void notifyConfigChanged(String key, boolean notify) {
        // The ValueHolder carries the changed key so MT_Cfg_Change listeners can tell which
        // setting changed; with notify false nothing is dispatched.
        if (notify) {
            ValueHolder vh = new ValueHolder();
            vh.setValue(key);
            EventBus.getInstance().dispatch(EventType.MT_Cfg_Change, vh);
        }
    }

    @Override
    public boolean setLong(String key, long value) {
        // Writes without dispatching a change event.
        return putLong(key, value, false);
    }

    @Override
    public boolean setString(String key, String value) {
        return putString(key, value, false);
    }

    @Override
    public void recordRunCount() {
        // Worked example: a stored count of 0 becomes 1 and logs action 1 (sent as 1001); a stored
        // 4 becomes 5 and logs action 2 (sent as 1002).
        App.loginTime = getLong("App_runCount", 0);
        App.loginTime = App.loginTime + 1;
        logEventShifted(App.loginTime <= 1 ? 1 : 2, null);
        // Saved after logging and without a change event, so the next run reads the incremented
        // count.
        setLong("App_runCount", App.loginTime);
    }
}
