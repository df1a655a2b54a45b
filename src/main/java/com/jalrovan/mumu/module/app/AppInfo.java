package com.jalrovan.mumu.module.app;

import com.jalrovan.mumu.bean.module.Initializable;

/**
 * This gives app and device facts plus the visible-activity count; initialize must run before the
 * getters return filled-in values.
 */
public interface AppInfo extends Initializable {
    void onActivityCountChanged(boolean foreground);

    boolean isDeviceId(String id);
    String  getVersionCode();
    String  getVersionName();
    String  getPackageName();

    boolean isForeground();
    boolean isNetworkAvailable();
    long    getServerTime();

    int     getScreenWidth();
    int     getScreenHeight();

    String getChannelName();
    String getDeviceId();
    String getSubscriberId();
    String getHardwareId();
    String getChannelId();
    boolean isLogEnabled();
    String getDeviceModel();
    String getManufacturer();
    String getOsVersion();
    String getSubChannel();
    boolean isLoggedIn();
    long getUid();

    // The names callers use for the members above.
    default String getVersion() { return getVersionCode(); }
    default String getChannel() { return getChannelName(); }
    default String getChannelSid() { return getChannelId(); }
    default String getImei() { return getDeviceId(); }
    default String getImsi() { return getSubscriberId(); }
    default String getMac() { return getHardwareId(); }
    default String getSysVersion() { return getOsVersion(); }
    default String getFactory() { return getManufacturer(); }
    default String getModel() { return getDeviceModel(); }
    default boolean isInForeground() { return isForeground(); }
    default boolean isLocalImei(String id) { return isDeviceId(id); }
    default void startModule(boolean foreground) { onActivityCountChanged(foreground); }
    default long getUserId() { return getUid(); }
    // What the older account screens pass along with a log-in or sign-up; none of it is sent.
    default String getPhone() { return ""; }
    default String getEmail() { return ""; }
    default int getShieldFlag() { return 0; }
    default int getTerminalType() { return 2; }
    default String getRegPlace() { return ""; }
    default long getCurrentTime() { return getServerTime(); }
    default boolean isActive() { return isForeground(); }
    /** The time a notification is stamped with. */
    default long getNotifyFlags() { return getServerTime(); }
    /** Popups show only while the app runs (not when only its services do). */
    default boolean isReady() { return App.appState == AppState.AS_Run; }
    /** The side margin, in pixels, of the scrolling notice strip. */
    default int getHorizontalMargin() { return getScreenWidth() / 32; }
    default int getPrivilegeModule() { return getScreenWidth(); }
}
