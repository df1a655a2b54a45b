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
}
