/*
 * Sends any object's string form, with null becoming "null", to LogUtils.logInfo under "mumu_".
 */
package com.jalrovan.mumu.share;

import com.jalrovan.mumu.bean.log.LogUtils;

public class LogUtil {

    public static void logDebug(Object object) {
        LogUtils.logInfo("mumu_", "" + object);
    }
}
