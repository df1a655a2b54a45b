/*
 * Supplies version, channel, device and screen details to the app and tracks whether any activity
 * is visible. initialize needs App.appContext, which App.onCreate sets first. It reads package
 * data, resolves the channel and derives App.deviceIdHash and App.deviceInfo. Activity start and
 * stop calls adjust foregroundCount. The ForegroundTask and BackgroundTask objects, posted a
 * second later, read this object's count and timestamps and turn those changes into app-level
 * foreground and background events.
 */
package com.jalrovan.mumu.module.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.log.MMLogMgr;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.HashUtil;
import com.jalrovan.mumu.bean.util.NetworkState;
import com.jalrovan.mumu.ui.main.LaunchActivity;

public class AppInfoProvider implements AppInfo {

    private String versionCode = "";
    private String versionName = "";
    private String channelName = "";
    private String channelId = "";
    private String packageName = "";
    private String deviceId = "";
    private String subscriberId = "";
    private String hardwareId = "";

    private boolean logPath = false;
    /**
     * Package-private so the two tasks can read it; it counts visible activities and is clamped so
     * it never stays below zero.
     */
    int foregroundCount = 0;
    private long    lastForegroundTime = 0;
    /**
     * Read by ForegroundTask to ignore a return that comes within two seconds of leaving.
     */
    long    lastBackgroundTime = 0;
    /**
     * Channel parts taken from this package's own meta-data, unlike channelName and channelId,
     * which come from the first value ever stored.
     */
    private String defaultChannelName = "";
    private String defaultChannelId = "";

    private Runnable foregroundTask = new ForegroundTask(this);
    private Runnable backgroundTask = new BackgroundTask(this);

    /**
     * A stored UMENG_CHANNEL wins over the package value, and the package value is stored only
     * when nothing is saved yet. With 2000_35 saved and 3000_7 in the package, channelName and
     * channelId are 2000 and 35, while the defaults are 3000 and 7. A value without an underscore
     * gives 1000 for both parts.
     */
    private void parseUmengChannel(String umeng_channel) {
        if (TextUtils.isEmpty(umeng_channel)) {
            umeng_channel = "1000_1000";
        }
        String channel_value = ModuleHub.getMessageModule().getString("UMENG_CHANNEL", "");
        if (TextUtils.isEmpty(channel_value)) {
            ModuleHub.getMessageModule().putString("UMENG_CHANNEL", umeng_channel);
            channel_value = umeng_channel;
        }
        String[] channel_list = channel_value.split("_");
        if (channel_list.length >= 2) {
            channelName = channel_list[0];
            channelId  = channel_list[1];
        } else {
            channelName = "1000";
            channelId = "1000";
        }
        String[] default_channel_list = umeng_channel.split("_");
        if (default_channel_list.length >= 2) {
            defaultChannelName = default_channel_list[0];
            defaultChannelId  = default_channel_list[1];
        } else {
            defaultChannelName = "1000";
            defaultChannelId = "1000";
        }
    }

    @Override
    public void initialize() {

        PackageManager mPackageManager = App.appContext.getPackageManager();
        TelephonyManager telephonyManager = (TelephonyManager) App.appContext.getSystemService(Context.TELEPHONY_SERVICE);

        // If the package lookup fails, the fields not yet set keep their empty defaults.
        try {
            PackageInfo packageInfo = mPackageManager.getPackageInfo(App.appContext.getPackageName(), 0);

            versionCode = String.valueOf(packageInfo.versionCode);
            versionName = packageInfo.versionName;
            packageName = packageInfo.packageName;
            ApplicationInfo mApplicationInfo =  mPackageManager.getApplicationInfo(App.appContext.getPackageName(), PackageManager.GET_META_DATA);
            String umeng_channel = mApplicationInfo.metaData.getString("UMENG_CHANNEL");
            parseUmengChannel(umeng_channel);

            hardwareId = NetworkState.getHardwareId();
            deviceId = telephonyManager.getDeviceId();

            subscriberId = telephonyManager.getSubscriberId();
            // A null subscriber id becomes an empty string, so callers can compare it directly.
            subscriberId = (subscriberId == null) ? "" : subscriberId;

        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so the hash is built from whatever hardwareId and deviceId
        // hold and App.deviceInfo is set even when the lookup failed.
        App.deviceIdHash = HashUtil.hash(hardwareId + deviceId);
        App.deviceInfo = "devid=" + App.deviceIdHash;
        logPath = MMLogMgr.isDebugSignature(App.appContext);
    }

    /**
     * Each activity start or stop moves the count by one. Reaching zero schedules the background
     * check and reaching one schedules the foreground check, each a second later. The tasks
     * re-read the count when they run. For example, if the app leaves at t and returns at t+500,
     * the background check at t+1000 sees a count of one and sends nothing. The foreground check
     * at t+1500 finds only 1500 ms since leaving and also sends nothing.
     */
    @Override
    public void onActivityCountChanged(boolean foreground) {
        if (foreground) {
            foregroundCount = foregroundCount + 1;
            lastForegroundTime = System.currentTimeMillis();
        } else {
            foregroundCount = foregroundCount - 1;
            lastBackgroundTime = System.currentTimeMillis();
        }

        if (foregroundCount < 0)
            foregroundCount = 0;
        LogUtils.logAuto("count: " + foregroundCount + "; isForground: " + isForeground());

        if (foregroundCount == 0) {
            EventBus.getInstance().postDelayed(backgroundTask, 1000L);
        } else if (foregroundCount == 1) {
            EventBus.getInstance().postDelayed(foregroundTask, 1000L);
        }
    }

    @Override
    public boolean isDeviceId(String id) {
        // Returns false when either id is empty, so two empty ids never match.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(deviceId)) {
            return false;
        }
        return deviceId.equals(id);
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean isForeground() {
        // True only while App.inForeground is false and at least one activity is counted.
        return (!App.inForeground && 0 != foregroundCount);
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkState.isNetworkAvailable(App.appContext);
    }

    @Override
    public long getServerTime() {
        return ServerClock.now().getTimeInMillis();
    }

    /**
     * Measures the display once and caches the width in LaunchActivity.screenWidth; a value above
     * zero already stored there is returned as is, and getScreenHeight does the same for the
     * height.
     */
    @Override
    public int getScreenWidth() {
        if (LaunchActivity.screenWidth <= 0) {
            WindowManager wm = (WindowManager)App.appContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            LaunchActivity.screenWidth = dm.widthPixels;
        }
        return LaunchActivity.screenWidth;
    }

    @Override
    public int getScreenHeight() {
        if (LaunchActivity.screenHeight <= 0) {
            WindowManager wm = (WindowManager)App.appContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            LaunchActivity.screenHeight = dm.heightPixels;
        }
        return LaunchActivity.screenHeight;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getSubscriberId() {
        return subscriberId;
    }

    @Override
    public String getHardwareId() {
        return hardwareId;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public boolean isLogEnabled() {
        return logPath;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The channel of this install's package; getChannel keeps the first one ever seen.
     */
    @Override
    public String getSubChannel() {
        return defaultChannelName;
    }

    @Override
    public boolean isLoggedIn() {
        return App.loggedIn;
    }

    @Override
    public long getUid() {
        return App.uid;
    }
}
