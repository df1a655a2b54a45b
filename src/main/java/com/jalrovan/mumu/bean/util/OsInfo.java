package com.jalrovan.mumu.bean.util;

import android.os.Build;

public class OsInfo {

    /**
     * "xiaomi" on MIUI (its push service is used there), else the maker's name in lower case.
     */
    public static String getSystemName() {
        String miui = null;
        try {
            miui = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
        } catch (Exception ignored) {
        }
        if (miui != null && miui.length() > 0) {
            return "xiaomi";
        }
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }
}
